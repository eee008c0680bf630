/*
 * Each start command that carries a url puts the service in the foreground, throws away any
 * earlier player and prepares a new one asynchronously; playback begins by itself once preparation
 * finishes. The prepared flag is set only in onPrepared and cleared for every new player, and it
 * gates isPlaying, playMedia and pauseMedia, so none of them touch a player that is still
 * preparing. The listener is whatever the bound client last set and may be null; events raised
 * before it is set are lost.
 */
package io.velbetia.gamechanger.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import io.velbetia.gamechanger.R;

import java.io.IOException;

/**
 * Plays one live audio stream (extra "media", an HLS url) for MainActivity's audio bar. The
 * service is started and bound: the binder hands out the service, and the bound activity hears
 * Play, Pause, Resume, Stop and Error through MediaControlListener. While it plays it is a
 * foreground service whose notification shows the AUDIO_TITLE; the notification goes when the
 * service is destroyed (closed: stopped and unbound).
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private static final String TAG = "MediaPlayerService";
    private static final String CHANNEL_ID = "live_audio_service";
    private static final int NOTIFICATION_ID = 1;

    public interface MediaControlListener {
        void Pause();

        void Play();

        void Stop();

        void Resume();

        void Error();
    }

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * A local binder: clients in the same process get the service object itself and call its
     * methods directly.
     */
    private final IBinder binder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    private MediaControlListener mediaControlListener;
    private String mediaUrl;
    private String audioTitle;
    private boolean prepared = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without a media url changes nothing, neither the notification nor the current
        // player.
        if (intent != null && intent.getStringExtra("media") != null) {
            mediaUrl = intent.getStringExtra("media");
            audioTitle = intent.getStringExtra("AUDIO_TITLE");
            Log.d(TAG, "onStartCommand: " + audioTitle + " " + intent.getStringExtra("AUDIO_PLAYBACK_ID"));
            // A started foreground service must post its notification promptly, so this comes
            // before the slower player setup.
            startForeground(NOTIFICATION_ID, buildNotification());
            initMediaPlayer();
        }
        // Not sticky: if the process is killed, the service is not recreated with an empty intent.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id has no effect, so calling this
            // on every start is harmless; low importance keeps it silent.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.vid_stream_audio_notification_title), NotificationManager.IMPORTANCE_LOW));
        }
        // The ongoing notification can't be swiped away while the service is in the foreground.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_vid_audio_service_small_icon)
                .setContentTitle(audioTitle)
                .setContentText(getString(R.string.vid_stream_audio_notification_title))
                .setOngoing(true)
                .build();
    }

    private void initMediaPlayer() {
        // Releasing first means a second start with a new url stops the old stream instead of
        // leaving two players.
        releasePlayer();
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(mediaUrl);
            // Preparation runs in the background; its result comes back through onPrepared or
            // onError.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, e);
            // A url that the player rejects at once is reported like a playback error.
            if (mediaControlListener != null) mediaControlListener.Error();
        }
    }

    public void setMediaControlListener(MediaControlListener listener) {
        mediaControlListener = listener;
    }

    public boolean isPlaying() {
        // False while the player is still preparing or after it was released.
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void playMedia() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            // Reported as Resume, not Play: Play is sent only when a freshly prepared stream
            // starts.
            if (mediaControlListener != null) mediaControlListener.Resume();
        }
    }

    public void pauseMedia() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (mediaControlListener != null) mediaControlListener.Pause();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Playback starts as soon as the stream is ready; no separate play call is needed.
        mp.start();
        if (mediaControlListener != null) mediaControlListener.Play();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onError: " + what + " " + extra);
        if (mediaControlListener != null) mediaControlListener.Error();
        // Returning true marks the error as handled, so the player does not follow it with
        // onCompletion and a Stop event.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept after completion until the next start or until the service is
        // destroyed.
        if (mediaControlListener != null) mediaControlListener.Stop();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the notification as well as leaving the foreground, then frees the player.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        releasePlayer();
        super.onDestroy();
    }
}
