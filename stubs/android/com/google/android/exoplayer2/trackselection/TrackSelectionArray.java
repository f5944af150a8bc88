// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.trackselection): type passed to onTracksChanged.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
