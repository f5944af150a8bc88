/*
 * Keeps the bookkeeping for one MP4 track. Each written sample is appended to samples as an offset
 * and size pair, and video key frames are also recorded in syncSamples. Durations accumulate from
 * the gaps between consecutive presentation times.
 */
package com.rsa.digitalguru.VideoCompressor;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayList;

/**
 * One track (audio or video) of the MP4 that Mp4Movie collects: its format and, for every encoded
 * sample written to the file, the sample's file offset and size, its duration in the track's time
 * scale and whether it is a sync (key) frame. Video uses the usual 90 kHz time scale, audio its
 * sample rate.
 */
@TargetApi(16)
public class Track {
    private int trackId;
    private MediaFormat format;
    private boolean isAudio;
    private int timeScale;
    private ArrayList<long[]> samples = new ArrayList<>();
    private ArrayList<Long> sampleDurations = new ArrayList<>();
    private ArrayList<Integer> syncSamples = new ArrayList<>();
    private long duration = 0;
    private long lastPresentationTimeUs = -1;

    public Track(int trackId, MediaFormat format, boolean isAudio) {
        this.trackId = trackId;
        this.format = format;
        this.isAudio = isAudio;
        if (isAudio) {
            // With the sample rate as time scale, one tick is one audio sample period.
            timeScale = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        } else {
            timeScale = 90000;
        }
    }

    /**
     * Records one sample written at offset. The previous sample's duration is the gap between the
     * two presentation times, converted to the time scale and rounded.
     */
    public void addSample(long offset, MediaCodec.BufferInfo bufferInfo) {
        // Offset and size are stored as a two-element long array, with the size widened from int.
        samples.add(new long[]{offset, bufferInfo.size});
        if (!isAudio && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {
            // sample numbers in an MP4 sync table start at 1
            syncSamples.add(samples.size());
        }
        // The first sample has nothing to measure against, so sampleDurations always holds one
        // entry fewer than samples.
        if (lastPresentationTimeUs >= 0) {
            // Converts microseconds to ticks, adding half a tick before dividing so the result
            // rounds to nearest: a 33333 us gap at 90000 gives (33333 * 90000 + 500000) / 1000000
            // = 3000, and a 23220 us gap at 44100 gives 1024.
            long delta = ((bufferInfo.presentationTimeUs - lastPresentationTimeUs) * timeScale + 500000L) / 1000000L;
            sampleDurations.add(delta);
            duration += delta;
        }
        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
    }
}
