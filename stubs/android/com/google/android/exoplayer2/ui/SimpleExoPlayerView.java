// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.ui): an empty view that layouts can inflate and
// that remembers the player attached to it. It draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // The player is only stored; ExoPlayer's view also attaches its video surface and shows
        // playback controls for it.
        this.player = player;
    }
}
