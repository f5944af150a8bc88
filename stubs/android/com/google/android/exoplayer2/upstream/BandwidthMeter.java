// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream): type accepted by AdaptiveTrackSelection.Factory.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
