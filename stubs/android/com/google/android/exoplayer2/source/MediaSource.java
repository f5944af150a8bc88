// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.source): what SimpleExoPlayer.prepare accepts.
package com.google.android.exoplayer2.source;

/**
 * ExoPlayer's MediaSource declares prepareSource and other methods; this one declares none.
 */
public interface MediaSource {
}
