// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.extractor): nothing is extracted by the stand-in.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
