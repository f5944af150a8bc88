// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.trackselection): accepted by ExoPlayerFactory,
// selects nothing.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    /**
     * The factory is ignored; ExoPlayer's selector uses it to create selections.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
