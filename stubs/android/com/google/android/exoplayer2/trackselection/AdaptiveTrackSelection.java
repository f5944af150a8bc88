// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.trackselection): only its Factory is used.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        /**
         * The meter is ignored; ExoPlayer's factory uses it to adapt track choice.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
