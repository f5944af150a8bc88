/*
 * Drives a MediaPlayer from a small control screen. The player is prepared asynchronously in
 * onCreate. onPrepared sizes the seek bar to the duration and starts playback, unless the activity
 * is in the background, in which case startWhenResumed defers playback to onResume. A handler loop
 * refreshes the bar and the time label every half second. The prepared flag keeps that loop and
 * the seek listener off the player until preparation succeeds and again after an error or release.
 */
package com.rsa.digitalguru.mediaPlayer;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;

import java.util.Locale;

/**
 * Plays one mp3 course content with android.media.MediaPlayer: a play/pause button, a seek bar
 * and the elapsed / total time. The "audio_url" extra is either a local file path (downloaded
 * content) or a remote URL (streamed). Sibling of Videoplayer; back simply returns to the list.
 */
public class AudioPlayer extends Activity {
    MediaPlayer mediaPlayer;
    Button playButton;
    SeekBar seekBar;
    TextView timeText;
    String audioUrl;
    /**
     * True only between a successful prepare and an error or release, and it guards every position
     * read and every seek.
     */
    boolean prepared = false;
    boolean paused = false;
    /**
     * Set when preparation finishes while the screen is paused, so playback starts on return
     * rather than in the background.
     */
    boolean startWhenResumed = false;
    Handler handler = new Handler();

    // moves the seek bar and the time label along while playing
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (prepared) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                showTime();
            }
            // Reposts itself every time, so the loop keeps running while paused and stops only
            // when onDestroy removes it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_audioplayer);
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "AudioView");

        audioUrl = getIntent().getStringExtra("audio_url");
        playButton = (Button) findViewById(R.id.audio_play);
        seekBar = (SeekBar) findViewById(R.id.audio_seekbar);
        timeText = (TextView) findViewById(R.id.audio_time);
        TextView titleText = (TextView) findViewById(R.id.audio_title);
        if (audioUrl != null) {
            // Shows the text after the last '/': ".../lesson1.mp3" gives "lesson1.mp3", and a path
            // without '/' is shown whole, since -1 + 1 is 0.
            titleText.setText(audioUrl.substring(audioUrl.lastIndexOf('/') + 1));
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    pauseAudio();
                } else {
                    playAudio();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek; the updater's own setProgress calls report fromUser
                // false and are ignored, so they cause no seek loop.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress);
                    showTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // The bar's units are milliseconds, matching getCurrentPosition and seekTo.
                seekBar.setMax(mp.getDuration());
                playButton.setEnabled(true);
                if (paused) {
                    startWhenResumed = true;
                } else {
                    playAudio();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setText("Play");
                seekBar.setProgress(0);
                // Rewinds so the next Play starts from the beginning.
                mp.seekTo(0);
                showTime();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Clears prepared so the updater and the seek bar stop touching the player.
                prepared = false;
                playButton.setEnabled(false);
                Toast.makeText(AudioPlayer.this, "Unable to play this audio", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so the completion listener is not
                // called afterwards.
                return true;
            }
        });
        try {
            // a local path or an http(s) URL; remote audio is streamed while it prepares
            mediaPlayer.setDataSource(audioUrl);
            // prepareAsync returns at once, and nothing is playable until onPrepared runs.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path or URL fails here before any listener runs, and prepared stays false.
            Toast.makeText(this, "Unable to play this audio", Toast.LENGTH_SHORT).show();
        }
        // Started at once; it does nothing until prepared becomes true.
        handler.post(progressUpdater);
    }

    private void playAudio() {
        mediaPlayer.start();
        playButton.setText("Pause");
    }

    private void pauseAudio() {
        mediaPlayer.pause();
        playButton.setText("Play");
    }

    private void showTime() {
        timeText.setText(formatTime(mediaPlayer.getCurrentPosition()) + " / " + formatTime(mediaPlayer.getDuration()));
    }

    /** Milliseconds as mm:ss, for example 125000 gives "02:05". */
    private String formatTime(int millis) {
        int seconds = (millis / 1000) % 60;
        // Minutes are not wrapped into hours, so 3725000 ms shows as 62:05.
        int minutes = millis / (1000 * 60);
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set even when nothing is playing, so a preparation that completes while the screen is
        // away waits for onResume.
        paused = true;
        if (prepared && mediaPlayer.isPlaying()) {
            pauseAudio();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // prepared is checked again because an error may have arrived while the screen was away.
        if (startWhenResumed && prepared) {
            startWhenResumed = false;
            playAudio();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is removed and prepared is cleared before release, so neither the updater
        // nor a late seek reaches a released player.
        handler.removeCallbacks(progressUpdater);
        prepared = false;
        mediaPlayer.release();
    }
}
