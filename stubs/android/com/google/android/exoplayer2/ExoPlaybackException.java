// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2): type passed to onPlayerError.
package com.google.android.exoplayer2;

/**
 * ExoPlayer's exception carries a type and a cause; this one carries neither.
 */
public final class ExoPlaybackException extends Exception {
    private static final long serialVersionUID = 1L;
}
