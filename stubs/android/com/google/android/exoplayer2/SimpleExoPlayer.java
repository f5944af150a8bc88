// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2): a player that decodes nothing. It keeps
// playWhenReady, the playback state, the position and the duration, and tells its listeners about state
// changes on the main thread. While playing, the position is worked out from the elapsed clock time when
// asked; when it reaches a known duration the player moves to STATE_ENDED.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    /** Reported by getDuration while the length of the media is not known. */
    private static final long UNKNOWN_DURATION = 0;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final Runnable reachEnd = this::onReachedEnd;

    private boolean playWhenReady;
    private int state = Player.STATE_IDLE;
    private long durationMs = UNKNOWN_DURATION;
    /** Position at anchorRealtimeMs; while playing, time since the anchor is added to it. */
    private long anchorPositionMs;
    private long anchorRealtimeMs;
    private boolean released;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.EventListener listener) {
        if (!released && listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        freezePosition();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        notifyStateChanged();
    }

    /**
     * Takes the media's duration from its file when MediaMetadataRetriever can read it (otherwise it
     * stays unknown, reported as 0), starts from position 0 and becomes READY.
     */
    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        durationMs = UNKNOWN_DURATION;
        if (mediaSource instanceof ExtractorMediaSource) {
            durationMs = readDurationMs(((ExtractorMediaSource) mediaSource).getUri());
        }
        anchorPositionMs = 0;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        // ExoPlayer first reports STATE_BUFFERING and reaches READY only once media has loaded;
        // here READY comes at once, with no buffering step.
        state = Player.STATE_READY;
        scheduleEnd();
        notifyStateChanged();
    }

    /** Moves to the given position, kept between 0 and the duration when that is known. */
    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        long target = Math.max(0, positionMs);
        if (durationMs > 0) {
            target = Math.min(target, durationMs);
        }
        anchorPositionMs = target;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        if (state == Player.STATE_ENDED && (durationMs <= 0 || target < durationMs)) {
            state = Player.STATE_READY;
            notifyStateChanged();
        }
        // Listeners hear nothing of the seek itself here; ExoPlayer reports a seek through
        // onPositionDiscontinuity and onSeekProcessed.
        scheduleEnd();
    }

    public long getDuration() {
        // ExoPlayer reports C.TIME_UNSET for an unknown duration; this stub reports 0, so callers
        // cannot tell unknown from empty media.
        return durationMs;
    }

    public long getCurrentPosition() {
        long position = anchorPositionMs;
        if (isAdvancing()) {
            position += SystemClock.elapsedRealtime() - anchorRealtimeMs;
        }
        if (durationMs > 0) {
            position = Math.min(position, durationMs);
        }
        return position;
    }

    /** Stops the clock and drops the listeners; later calls change nothing. */
    public void release() {
        if (released) {
            return;
        }
        freezePosition();
        released = true;
        state = Player.STATE_IDLE;
        mainHandler.removeCallbacks(reachEnd);
        listeners.clear();
    }

    // ---- internals ----

    private boolean isAdvancing() {
        return !released && playWhenReady && state == Player.STATE_READY;
    }

    /** Stores the current position as the new anchor, so later clock time starts counting from now. */
    private void freezePosition() {
        anchorPositionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    /** Arranges for onReachedEnd to run when a playing position reaches the known duration. */
    private void scheduleEnd() {
        mainHandler.removeCallbacks(reachEnd);
        if (isAdvancing() && durationMs > 0) {
            long remaining = Math.max(0, durationMs - getCurrentPosition());
            mainHandler.postDelayed(reachEnd, remaining);
        }
    }

    private void onReachedEnd() {
        if (!isAdvancing() || durationMs <= 0) {
            return;
        }
        long remaining = durationMs - getCurrentPosition();
        if (remaining > 0) {
            // Woken early (clock and handler disagree slightly): wait for the rest.
            mainHandler.postDelayed(reachEnd, remaining);
            return;
        }
        anchorPositionMs = durationMs;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        state = Player.STATE_ENDED;
        notifyStateChanged();
    }

    /**
     * Tells listeners on the main thread, with the values as they are now. Listeners added before the
     * post runs are told as well, as with a player that reports from its own looper.
     */
    private void notifyStateChanged() {
        final boolean reportedPlayWhenReady = playWhenReady;
        final int reportedState = state;
        mainHandler.post(() -> {
            if (released) {
                return;
            }
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                // Only onPlayerStateChanged is ever sent; ExoPlayer also calls the timeline,
                // tracks, loading, error and other listener methods.
                listener.onPlayerStateChanged(reportedPlayWhenReady, reportedState);
            }
        });
    }

    private long readDurationMs(Uri uri) {
        if (uri == null || !isLocal(uri)) {
            return UNKNOWN_DURATION;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value == null) {
                return UNKNOWN_DURATION;
            }
            long duration = Long.parseLong(value.trim());
            return duration > 0 ? duration : UNKNOWN_DURATION;
        } catch (RuntimeException e) {
            return UNKNOWN_DURATION;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    /** Only files on the device are probed; a network address would block the calling thread. */
    private static boolean isLocal(Uri uri) {
        String scheme = uri.getScheme();
        return scheme == null || "file".equals(scheme) || "content".equals(scheme)
                || "android.resource".equals(scheme);
    }
}
