// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2): type passed to onTimelineChanged; the app only
// creates a Window, which carries nothing here.
package com.google.android.exoplayer2;

/**
 * ExoPlayer's Timeline is abstract and describes windows and periods; this one is concrete and
 * empty.
 */
public class Timeline {

    public static final class Window {
        public Window() {
        }
    }
}
