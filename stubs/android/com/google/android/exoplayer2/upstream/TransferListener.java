// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream): type accepted by DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
