// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream): the stand-in player reads no data, so
// this factory holds nothing; it only fills the ExtractorMediaSource argument.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }
}
