/*
 * Owns one ExoPlayer for the life of the service, and clients reach it through RadioBinder to call
 * play, pause or resume. The player's listener callbacks map its playback state plus playWhenReady
 * onto one status string. setStatus posts that string on EventBus only when it changes. On
 * entering PLAYING it starts a one-second loop on the main looper that copies duration and
 * position to the seek bar. The loop stops itself once the status is anything else.
 */
package com.velderex.radiosdehondurasgratis.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import models.Station;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a station's stream with ExoPlayer, posts its status as a "PlaybackStatus_..." string on
 * EventBus, and moves the seek bar it was handed while a stream with a duration plays.
 */
public class RadioService extends Service implements Player.Listener {
    public ExoPlayer player;
    /**
     * Starts as IDLE so the first real state is posted; setStatus compares each new value against
     * this one.
     */
    public String status = "PlaybackStatus_IDLE";
    public SeekBar seekBar;

    /**
     * A main-looper handler, so the progress loop can touch the SeekBar view directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // A live stream reports no known duration, which is a negative value, so the bar only
            // moves for a positive duration; a three-minute clip, for example, gives max 180000
            // milliseconds.
            if (seekBar != null && player.getDuration() > 0) {
                seekBar.setMax((int) player.getDuration());
                seekBar.setProgress((int) player.getCurrentPosition());
            }
            // Re-posting only while PLAYING ends the loop on pause, buffering, stop or error
            // without any removeCallbacks call.
            if ("PlaybackStatus_PLAYING".equals(status)) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * A local binder: clients in the same process get the service object itself.
     */
    public final class RadioBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new ExoPlayer.Builder(this).build();
        player.addListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RadioBinder();
    }

    @Override
    public void onDestroy() {
        // The loop is stopped before release so it never reads a released player.
        handler.removeCallbacks(progress);
        player.release();
        super.onDestroy();
    }

    public void play(Station station, SeekBar seekBar) {
        this.seekBar = seekBar;
        // Replaces whatever was loaded. Because playWhenReady is set, playback starts once
        // buffering ends, and updateStatus posts LOADING, then PLAYING.
        player.setMediaItem(MediaItem.fromUri(station.getStream_url()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void resume() {
        // After an error the player is IDLE and must be prepared again before playWhenReady has
        // any effect.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        updateStatus();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        updateStatus();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        setStatus("PlaybackStatus_ERROR");
    }

    private void updateStatus() {
        // For example, READY with playWhenReady false maps to PAUSED, which is how pause() reaches
        // subscribers through onPlayWhenReadyChanged.
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                setStatus("PlaybackStatus_LOADING");
                break;
            case Player.STATE_READY:
                setStatus(player.getPlayWhenReady() ? "PlaybackStatus_PLAYING" : "PlaybackStatus_PAUSED");
                break;
            case Player.STATE_ENDED:
                setStatus("PlaybackStatus_STOPPED");
                break;
            default:
                // An error has already been posted as ERROR.
                if (player.getPlayerError() == null) {
                    setStatus("PlaybackStatus_IDLE");
                }
                break;
        }
    }

    private void setStatus(String status) {
        // Repeated statuses are dropped, so subscribers see each change once and a repeated
        // PLAYING cannot start a second progress loop.
        if (status.equals(this.status)) {
            return;
        }
        this.status = status;
        EventBus.getDefault().post(status);
        if ("PlaybackStatus_PLAYING".equals(status)) {
            handler.post(progress);
        }
    }
}
