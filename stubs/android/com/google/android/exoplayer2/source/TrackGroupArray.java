// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.source): type passed to onTracksChanged.
package com.google.android.exoplayer2.source;

/**
 * ExoPlayer's TrackGroupArray holds the track groups and their count; this one is empty.
 */
public final class TrackGroupArray {
}
