/*
 * Collects what an MP4 output needs: its tracks, frame size, rotation matrix and a cache file.
 * Tracks are added first, each getting the next index. Samples are then routed to a track by that
 * index, along with their byte offset and codec buffer info. The class only stores these values,
 * and getTracks returns the live list.
 */
package com.rsa.digitalguru.VideoCompressor;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.googlecode.mp4parser.util.Matrix;

import java.io.File;
import java.util.ArrayList;

@TargetApi(16)
public class Mp4Movie {
    private File cacheFile;
    private int height;
    private Matrix matrix = Matrix.ROTATE_0;
    private ArrayList<Track> tracks = new ArrayList();
    private int width;

    public void addSample(int trackIndex, long offset, MediaCodec.BufferInfo bufferInfo) {
        // An index outside the track list drops the sample without throwing.
        if (trackIndex >= 0 && trackIndex < this.tracks.size()) {
            this.tracks.get(trackIndex).addSample(offset, bufferInfo);
        }
    }

    /**
     * The new track's id equals its list index, so the value returned here is the index later
     * passed to addSample; the first track gets 0.
     */
    public int addTrack(MediaFormat mediaFormat, boolean isAudio) {
        this.tracks.add(new Track(this.tracks.size(), mediaFormat, isAudio));
        return this.tracks.size() - 1;
    }

    public File getCacheFile() {
        return this.cacheFile;
    }

    public int getHeight() {
        return this.height;
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public ArrayList<Track> getTracks() {
        return this.tracks;
    }

    public int getWidth() {
        return this.width;
    }

    public void setCacheFile(File file) {
        this.cacheFile = file;
    }

    /**
     * Only 0, 90, 180 and 270 map to a matrix. Any other angle, such as 45, keeps the previous
     * matrix, which starts as ROTATE_0.
     */
    public void setRotation(int angle) {
        if (angle == 0) {
            this.matrix = Matrix.ROTATE_0;
        } else if (angle == 90) {
            this.matrix = Matrix.ROTATE_90;
        } else if (angle == 180) {
            this.matrix = Matrix.ROTATE_180;
        } else if (angle == 270) {
            this.matrix = Matrix.ROTATE_270;
        }
    }

    public void setSize(int w, int h) {
        this.width = w;
        this.height = h;
    }
}
