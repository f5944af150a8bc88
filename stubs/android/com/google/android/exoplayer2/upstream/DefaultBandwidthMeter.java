// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream): measures nothing. It is also a
// TransferListener because the app casts it to one.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    public DefaultBandwidthMeter() {
    }
}
