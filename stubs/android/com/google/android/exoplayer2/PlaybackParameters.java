// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2): type passed to onPlaybackParametersChanged.
package com.google.android.exoplayer2;

/**
 * ExoPlayer's PlaybackParameters holds speed and pitch; this one holds nothing.
 */
public final class PlaybackParameters {
}
