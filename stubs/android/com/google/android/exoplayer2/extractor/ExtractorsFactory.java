// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.extractor): type accepted by ExtractorMediaSource.
package com.google.android.exoplayer2.extractor;

/**
 * ExoPlayer's ExtractorsFactory declares createExtractors; this interface declares nothing.
 */
public interface ExtractorsFactory {
}
