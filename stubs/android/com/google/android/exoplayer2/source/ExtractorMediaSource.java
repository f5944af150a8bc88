// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.source): a media file given by its Uri. It
// loads nothing; it keeps the Uri so the player can read the file's duration.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    /** Type of the optional listener argument; the stand-in never calls it. */
    public interface EventListener {
    }

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                ExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        // The factories, handler and listener are dropped; ExoPlayer loads media through them and
        // reports to the listener.
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
