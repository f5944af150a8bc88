/*
 * Plays one course video from a URL passed in the launching Intent and records in the local
 * database how far the user watched it. onCreate reads the course_content and video_url extras. It
 * inserts a watch-history row if none exists and loads any saved position, duration and completion
 * flag. The lifecycle callbacks build the player with initializePlayer and tear it down with
 * releasePlayer, which saves the current position so the next build resumes near it. Progress is
 * written through DBHandler.UpdateContentComp, and VideoSyncservice is started after writes.
 */
package com.rsa.digitalguru.mediaPlayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.Retrofit.APIClient;
import com.rsa.digitalguru.Retrofit.APIInterface;
import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.database.DBHandler;
import com.rsa.digitalguru.database.TuneemDb;
import com.rsa.digitalguru.model.WatchContentResponse;
import com.rsa.digitalguru.modelListData.WatchContentResponseData;
import com.rsa.digitalguru.service.VideoSyncservice;

import java.util.ArrayList;
import java.util.Locale;

public class Videoplayer extends Activity {
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;
    private final String TAG = Videoplayer.class.getSimpleName();
    /**
     * Playback position and media length in milliseconds, loaded from the database in onCreate and
     * refreshed in releasePlayer; initializePlayer seeks only when timeSpent is below
     * totalDuration.
     */
    long timeSpent = 0, totalDuration = 0;
    /**
     * completedStatus is "0" until playback ends and "1" afterwards, and it decides which progress
     * writes and sync starts happen. The three ID strings are never reassigned in this class, so
     * each UpdateContentComp call from here passes "0" for them.
     */
    String completedStatus = "0", userIdValue = "0", subjectIdValue = "0", sessionIdValue = "0";
    /**
     * Media location from the video_url extra, parsed into a Uri each time a player is built.
     */
    String videoUrl;
    /**
     * Content being played, taken from the course_content extra; its content ID, schedule course
     * ID and file type feed every database write in this class.
     */
    CourseThumnailDisplay courseContent;
    WatchContentResponse watchContent;
    Context context;
    DBHandler dbHandler;
    APIInterface apiInterface;
    private Timeline.Window window;
    /**
     * Built once in onCreate with the bandwidth meter as transfer listener, then reused by every
     * player that initializePlayer builds.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer player;
    /**
     * Whether playback starts on its own: true on first launch, then copied back from the player
     * in releasePlayer so a paused video stays paused after the player is rebuilt.
     */
    private boolean shouldAutoPlay;
    private BandwidthMeter bandwidthMeter;
    private SimpleExoPlayerView simpleExoPlayerView;
    private DefaultTrackSelector trackSelector;

    /**
     * Formats milliseconds as HH:MM:SS for logging by division and modulo; for 3723000 ms the
     * seconds are 3723 % 60 = 3, the minutes 62 % 60 = 2 and the hours 1, giving 01:02:03. Hours
     * wrap at 24.
     */
    private String formatTime(long millis) {
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours = (int) ((millis / (1000 * 60 * 60)) % 24);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Creates a fresh player bound to the layout's player view, with adaptive track selection
     * driven by the bandwidth meter, and prepares it with the video URL. onCreate must have set
     * videoUrl, bandwidthMeter and mediaDataSourceFactory first, and the player field stays
     * non-null until releasePlayer clears it.
     */
    private void initializePlayer() {
        simpleExoPlayerView = (SimpleExoPlayerView) findViewById(R.id.player_view);
        simpleExoPlayerView.requestFocus();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        simpleExoPlayerView.setPlayer(player);
        player.setPlayWhenReady(shouldAutoPlay);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource mediaSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                mediaDataSourceFactory, extractorsFactory, null, null);
        // The seek below comes after prepare so it applies to this media source.
        player.prepare(mediaSource);
        // resume one second before the last saved position
        if (timeSpent < totalDuration) {
            // Runs only when a saved position lies before the saved end. For example, a saved
            // 90000 of 600000 ms seeks to 89000, while a position equal to the duration, or the
            // initial 0 and 0, leaves playback at the start.
            player.seekTo(timeSpent - 1000);
        }
        // Only the end-of-playback state does any work; every other callback here is empty.
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                switch (playbackState) {
                    // On reaching the end, marks the content completed and stores its full
                    // duration and final position with status "1". The sync service starts only
                    // when the database reports that the update succeeded. Setting completedStatus
                    // here also stops releasePlayer from later writing a "0" record over it.
                    case Player.STATE_ENDED:
                        completedStatus = "1";
                        String courseContId = courseContent.getContent_id();
                        Log.e(TAG, "onPlayerStateChanged: " + formatTime(player.getDuration()) + "-->" + formatTime(player.getCurrentPosition()));
                        if (dbHandler.UpdateContentComp(courseContId, userIdValue, subjectIdValue, sessionIdValue,
                                courseContent.getSchedule_course_id(), String.valueOf(player.getDuration()), String.valueOf(player.getCurrentPosition()), completedStatus)) {
                            Intent service = new Intent(Videoplayer.this.context, VideoSyncservice.class);
                            startService(service);
                        }
                        break;
                    case Player.STATE_READY:
                        break;
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_IDLE:
                        break;
                    default:
                        Log.e("TAG", "onPlayerStateChanged: playWhenReady" + playWhenReady);
                        break;
                }

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }
        });
    }

    /**
     * Builds one watch-history record from courseContent, converting its int IDs to strings, and
     * wraps it in a one-element result list. It inserts that record only when DBHandler holds no
     * row for this content; an existing row is left untouched, so saved progress survives
     * reopening the video.
     */
    private void insertData() {
        WatchContentResponse dbWRes = new WatchContentResponse();
        WatchContentResponseData dbWData = new WatchContentResponseData();
        ArrayList<WatchContentResponse> dbWRList = new ArrayList<>();

        dbWRes.setContent_id(courseContent.getContent_id());
        dbWRes.setUser_id(courseContent.getUser_id());
        dbWRes.setDmode_id(String.valueOf(courseContent.getDmode_id()));
        dbWRes.setSession_id(String.valueOf(courseContent.getSession_id()));
        dbWRes.setSession_pro_id(String.valueOf(courseContent.getSession_pro_id()));
        dbWRes.setCourse_id(String.valueOf(courseContent.getCourse_id()));
        dbWRes.setSubject_id(String.valueOf(courseContent.getSubject_id()));
        dbWRes.setSchedule_course_id(courseContent.getSchedule_course_id());
        dbWRes.setSubject_id(String.valueOf(courseContent.getSubject_id()));
        dbWRes.setContent_name(String.valueOf(courseContent.getContent_name()));
        dbWRes.setFile_name(courseContent.getFile_name());
        dbWRes.setFile_type(courseContent.getFile_type());
        dbWRes.setContent_status(courseContent.getContent_status());
        dbWRList.add(dbWRes);

        dbWData.setResult(dbWRList);

        if (!dbHandler.isContentExists(courseContent)) {
            dbHandler.insertContentWatHis(dbWData);
        } else {
            Log.e(TAG, "insertData: Already ExistsContent id=" + courseContent.getContent_id() + "Content name=" + courseContent.getContent_name());
        }
    }

    /**
     * Saves playback state and frees the player. Position and duration are copied to the fields
     * only when the duration is positive, so an unknown duration does not overwrite the values
     * loaded from the database. Any exception is printed and swallowed.
     */
    @SuppressLint("LongLogTag")
    private void releasePlayer() {
        try {
            if (player != null) {
                shouldAutoPlay = player.getPlayWhenReady();
                String positionUsedTime = String.valueOf(player.getCurrentPosition());
                // This local string shadows the totalDuration field, so the field is updated
                // through this.totalDuration.
                String totalDuration = String.valueOf(player.getDuration());
                if (player.getDuration() > 0) {
                    timeSpent = player.getCurrentPosition();
                    this.totalDuration = player.getDuration();
                }
                Log.e(TAG, "releasePlayer: CurrentPosition & usedTime " + player.getCurrentPosition() / 1000 + " " + positionUsedTime);
                // Progress is written only for mp4 content and only while not completed, so a
                // completed record is not reset to "0".
                if (courseContent.getFile_type().equals("mp4")) {
                    if (completedStatus.equalsIgnoreCase("0")) {
                        dbHandler.UpdateContentComp(courseContent.getContent_id(), userIdValue, subjectIdValue, sessionIdValue,
                                courseContent.getSchedule_course_id(), totalDuration, positionUsedTime, String.valueOf(0));
                    }
                    Log.e(TAG, "releasePlayer:Result Content id " + courseContent.getContent_id());
                }
                player.release();
                // Clearing the reference lets onResume see null and build a new player.
                player = null;
                trackSelector = null;
                if (completedStatus.equalsIgnoreCase("0")) {
                    Intent sres = new Intent(context, VideoSyncservice.class);
                    startService(sres);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block too, so the sync service starts even when the player was
        // already null or releasing threw.
        if (completedStatus.equalsIgnoreCase("0")) {
            Intent sres = new Intent(context, VideoSyncservice.class);
            startService(sres);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads the Intent extras and any saved watch progress, then prepares the bandwidth meter and
     * data source factory; the player itself is built later in onStart or onResume. A failure
     * while reading the extras or inserting the history row is logged, and the saved-progress
     * lookup still runs afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_videoplayer);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        context = Videoplayer.this;
        new TuneemDb(context);
        dbHandler = new DBHandler(context);
        courseContent = new CourseThumnailDisplay();
        watchContent = new WatchContentResponse();
        // Records this screen under the page_name preference key.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "VideoView");
        try {
            Intent intent = getIntent();
            courseContent = (CourseThumnailDisplay) intent.getSerializableExtra("course_content");
            Log.e(TAG, "onCreate: VideoPlayer content_id" + courseContent.getContent_id() + " " + courseContent.getContent_name() + " DMODE ID:" + courseContent.getDmode_id() + " userid: " +
                    courseContent.getUser_id() + " Subject name:" + courseContent.getSubject_name() + " FileName:" + courseContent.getFile_name() + " CONTENT NAME:" + courseContent.getContent_name());
            videoUrl = intent.getExtras().getString("video_url");
            insertData();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onCreate: " + e.getLocalizedMessage());
        }
        watchContent = dbHandler.getWatchDataTime(courseContent);
        // All three stored values must be present before any is used; the two times are parsed as
        // decimal longs, and the stored completion flag replaces the default "0".
        if (watchContent != null && watchContent.getTotal_duration() != null && watchContent.getTime_spend() != null && watchContent.getCompleted() != null) {
            totalDuration = Long.parseLong(watchContent.getTotal_duration());
            timeSpent = Long.parseLong(watchContent.getTime_spend());
            completedStatus = watchContent.getCompleted();
            Log.e(TAG, "onCreate: " + totalDuration + " " + timeSpent + " " + completedStatus);
        }
        shouldAutoPlay = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        // The cast relies on DefaultBandwidthMeter also being a TransferListener, so the data
        // source reports transfers to the same meter that adaptive track selection reads.
        mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);
        window = new Timeline.Window();

    }

    /**
     * On API 23 and below the player lives from onResume to onPause; above 23 it lives from
     * onStart to onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Above API 23, onStart has normally built the player already, so the null check keeps a
        // second player from being created here.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
}
