package com.garlavo.media.control;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Android service that owns one AudioControl wrapping an audio player created in onCreate, plus
 * static helpers that start, stop and bind to it through the application context. The process-wide
 * PLAYER is an AudioControl that wraps the service's player once startService(context, true) has
 * bound CONNECTION. A CountDownLatch lets background threads in getGlobalPlayer wait for that
 * bind, and stopService or the connection callbacks release them. The global-bind fields are read
 * and written under the PLAYER monitor. The deprecated listeners relay prepared, error and
 * completion events as broadcasts to registered AudioReceiver subclasses.
 */
public class AudioService extends Service {
    public static final String TAG = "AudioService";
    private static volatile Context sApplicationContext;

    @Override
    public void onCreate() {
        // Stored before anything else because the static listeners and the register methods read
        // it; until a service has been created they do nothing.
        sApplicationContext = getApplicationContext();
        super.onCreate();
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onCreate().");
        }
        // The service's own player wraps a fresh audio instance; AudioBinder.getPlayer hands this
        // object to binding clients.
        mPlayer.wrap(MediaPlayerManager.newAudioInstance(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onStartCommand(...).");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Tears down the wrapped player before the service goes away.
        mPlayer.destroy();
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onDestroy().");
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onBind(...).");
        }
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, "Audio Service: onUnbind(...).");
        }
        // Returning false tells Android not to call onRebind when clients bind again later.
        return false;
    }

    /**
     * Class used for every Intent built here, so a subclass declared in the manifest can be
     * substituted.
     */
    private static Class<AudioService> sAudioServiceClass = AudioService.class;

    /**
     * Takes effect only for Intents built after the call; the cast is unchecked, so the argument
     * is not verified here.
     */
    public static void setAudioServiceClass(Class cls) {
        sAudioServiceClass = (Class<AudioService>) cls;
    }

    private static Intent generateIntent(Context context) {
        return new Intent(context, sAudioServiceClass);
    }

    /**
     * 启动音频服务
     *
     * @param needMediaPlayer 是否需要创建一个媒体播放器
     * @see #generateIntent
     */
    public static void startService(final Context context, boolean needMediaPlayer) {
        if (context == null) {
            return;
        }

        // The application context is used so the service and the binding are not tied to the
        // calling activity.
        final Context appContext = context.getApplicationContext();
        final Intent intent = generateIntent(appContext);
        // Starting as well as binding keeps the service running after the global connection is
        // unbound, until stopService is called.
        appContext.startService(intent);

        synchronized (PLAYER) {
            // Only the first request binds. The latch makes getGlobalPlayer block, off the main
            // thread, until onServiceConnected wraps the player.
            if (needMediaPlayer && !sGlobalPlayerEnabled) {
                sGlobalPlayerEnabled = true;
                sGlobalCountDownLatch = new CountDownLatch(1);
                appContext.bindService(intent, CONNECTION, BIND_AUTO_CREATE);
            }
        }
    }

    public static void stopService(final Context context) {
        if (context == null) {
            return;
        }

        final Context appContext = context.getApplicationContext();
        synchronized (PLAYER) {
            // Only a prior global bind is undone, so calling this twice, or after startService
            // without needMediaPlayer, does not unbind CONNECTION.
            if (sGlobalPlayerEnabled) {
                sGlobalPlayerEnabled = false;
                appContext.unbindService(CONNECTION);
                // Releases any thread still blocked in getGlobalPlayer when the bind never
                // completed.
                if (sGlobalCountDownLatch != null) {
                    sGlobalCountDownLatch.countDown();
                    sGlobalCountDownLatch = null;
                }
            }
        }
        // Stopped after the unbind; Android destroys a service only when it is both stopped and
        // has no bound clients.
        appContext.stopService(generateIntent(appContext));
    }

    /**
     * Binds a caller-supplied connection, independent of the global PLAYER bookkeeping; pair it
     * with unbindService using the same connection.
     */
    public static void bindService(final Context context, final ServiceConnection connection) {
        if (context == null) {
            return;
        }

        final Context appContext = context.getApplicationContext();
        appContext.bindService(generateIntent(appContext), connection, BIND_AUTO_CREATE);
    }

    public static void unbindService(final Context context, final ServiceConnection connection) {
        if (context == null) {
            return;
        }

        context.getApplicationContext().unbindService(connection);
    }

    /**
     * True from the first startService(context, true) until stopService, which keeps a second
     * request from binding CONNECTION twice.
     */
    private static boolean sGlobalPlayerEnabled;

    /**
     * Non-null only while a global bind is pending; it has a count of 1 and is released by the
     * connection callbacks or by stopService.
     */
    private static CountDownLatch sGlobalCountDownLatch;

    /**
     * Doubles as the lock for the global fields and as the shared player handed to callers.
     */
    private static final AudioControl PLAYER = new AudioControl();

    /**
     * Blocks while a global bind is pending, except on the main thread, which runs the connection
     * callback: there it returns PLAYER at once, wrapping nothing until that callback has run. If
     * no bind was requested it returns PLAYER at once, possibly wrapping nothing.
     */
    public static AudioControl getGlobalPlayer() {
        CountDownLatch countDownLatch;
        synchronized (PLAYER) {
            countDownLatch = sGlobalCountDownLatch;
        }
        // wait outside the lock, the connection callback needs it to count down
        if (countDownLatch != null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                countDownLatch.await();
            } catch (InterruptedException ignored) {
            }
        }
        return PLAYER;
    }

    private static final ServiceConnection CONNECTION = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast inside AudioBinder.getPlayer only holds for a local binder, so this
            // connection works when the service runs in the same process.
            AudioControl player = AudioBinder.getPlayer(service);
            synchronized (PLAYER) {
                // Listeners are attached to the service's player and the latch is released last,
                // still under the lock, so a thread woken in getGlobalPlayer sees the wrapped
                // player already wired.
                PLAYER.wrap(player);
                player.addOnPreparedListener(ON_PREPARED_LISTENER);
                player.addOnErrorListener(ON_ERROR_LISTENER);
                player.addOnCompletionListener(ON_COMPLETION_LISTENER);
                countDown();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the service connection is lost; the relay listeners are removed from
            // PLAYER and it is destroyed while its lock is held.
            synchronized (PLAYER) {
                if (PLAYER != null) {
                    PLAYER.removeOnPreparedListener(ON_PREPARED_LISTENER);
                    PLAYER.removeOnErrorListener(ON_ERROR_LISTENER);
                    PLAYER.removeOnCompletionListener(ON_COMPLETION_LISTENER);
                    PLAYER.destroy();
                }
                countDown();
            }
        }

        // Clearing the field after counting down makes later getGlobalPlayer calls return at once;
        // both callers already hold the PLAYER lock.
        private void countDown() {
            if (sGlobalCountDownLatch != null) {
                sGlobalCountDownLatch.countDown();
                sGlobalCountDownLatch = null;
            }
        }
    };

    public static class AudioBinder extends Binder {

        private final AudioService mService;

        /**
         * Private, so only the service creates its binder, in the mBinder field initializer.
         */
        private AudioBinder(AudioService service) {
            this.mService = service;
        }

        /**
         * Casts the IBinder received in onServiceConnected; valid for same-process binds, where
         * the object is this class.
         */
        public static AudioService getService(IBinder binder) {
            return ((AudioBinder) binder).getService();
        }

        public AudioService getService() {
            return mService;
        }

        public static AudioControl getPlayer(IBinder binder) {
            return ((AudioBinder) binder).getPlayer();
        }

        public AudioControl getPlayer() {
            return mService != null ? mService.getPlayer() : null;
        }
    }

    /**
     * Created once per service instance and returned to every client from onBind.
     */
    private final AudioBinder mBinder = new AudioBinder(this);

    private final AudioControl mPlayer = new AudioControl();

    public AudioControl getPlayer() {
        return mPlayer;
    }

    @Deprecated
    private static final MediaControl.OnPreparedListener ON_PREPARED_LISTENER = new MediaControl.OnPreparedListener() {

        @Override
        public void onPrepared() {
            // Nothing is broadcast unless setAudioReceiverEnabled(true) was called, and nothing
            // before a service has stored the application context.
            if (!AudioReceiver.sEnabled) {
                return;
            }
            final Context appContext = sApplicationContext;
            if (appContext != null) {
                // Implicit broadcast on ACTION; receivers tell events apart by EXTRA_STATUS.
                Intent intent = new Intent(AudioReceiver.ACTION);
                intent.putExtra(AudioReceiver.EXTRA_STATUS, AudioReceiver.STATUS_PREPARED);
                appContext.sendBroadcast(intent);
            }
        }
    };

    @Deprecated
    private static final MediaControl.OnErrorListener ON_ERROR_LISTENER = new MediaControl.OnErrorListener() {

        @Override
        public void onError(CharSequence message) {
            if (!AudioReceiver.sEnabled) {
                return;
            }
            final Context appContext = sApplicationContext;
            if (appContext != null) {
                Intent intent = new Intent(AudioReceiver.ACTION);
                intent.putExtra(AudioReceiver.EXTRA_STATUS, AudioReceiver.STATUS_ERROR);
                // The player's message travels as a CharSequence extra and is read back with
                // getCharSequenceExtra.
                intent.putExtra(AudioReceiver.EXTRA_ERROR, message);
                appContext.sendBroadcast(intent);
            }
        }
    };

    @Deprecated
    private static final MediaControl.OnCompletionListener ON_COMPLETION_LISTENER = new MediaControl.OnCompletionListener() {

        @Override
        public void onCompletion() {
            if (!AudioReceiver.sEnabled) {
                return;
            }
            final Context appContext = sApplicationContext;
            if (appContext != null) {
                Intent intent = new Intent(AudioReceiver.ACTION);
                intent.putExtra(AudioReceiver.EXTRA_STATUS, AudioReceiver.STATUS_COMPLETED);
                appContext.sendBroadcast(intent);
            }
        }
    };


    @Deprecated
    public static abstract class AudioReceiver extends BroadcastReceiver {

        public static final String ACTION = "com.garlavo.media.control.AudioService.AudioReceiver.ACTION";
        public static final String EXTRA_STATUS = "status";
        public static final String EXTRA_ERROR = "error";

        public static final int STATUS_NONE = 0;
        public static final int STATUS_PREPARED = 1;
        public static final int STATUS_ERROR = 2;
        public static final int STATUS_COMPLETED = 3;

        /**
         * volatile because setEnabled may be called from any thread while player callbacks read
         * the flag.
         */
        static volatile boolean sEnabled;

        static void setEnabled(boolean enabled) {
            sEnabled = enabled;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing status defaults to STATUS_NONE, which, like any unknown value, matches no
            // case and calls nothing.
            int status = intent.getIntExtra(EXTRA_STATUS, STATUS_NONE);
            switch (status) {
                case STATUS_PREPARED:
                    onPrepared();
                    break;
                case STATUS_ERROR:
                    CharSequence error = intent.getCharSequenceExtra(EXTRA_ERROR);
                    onError(error);
                    break;
                case STATUS_COMPLETED:
                    onCompleted();
                    break;
            }
        }

        protected abstract void onPrepared();

        protected abstract void onBuffer(boolean starting);

        protected abstract void onCompleted();

        protected abstract void onError(CharSequence error);
    }

    @Deprecated
    public static void setAudioReceiverEnabled(boolean enabled) {
        AudioReceiver.setEnabled(enabled);
    }

    @Deprecated
    public static void registerAudioReceiver(AudioReceiver receiver) {
        final Context appContext = sApplicationContext;
        // Registration is skipped without notice when no AudioService has been created yet in this
        // process.
        if (appContext != null) {
            IntentFilter filter = new IntentFilter(AudioReceiver.ACTION);
            appContext.registerReceiver(receiver, filter);
        }
    }

    @Deprecated
    public static void unregisterAudioReceiver(AudioReceiver receiver) {
        // A null receiver is ignored; the platform throws if a receiver that was never registered
        // is passed.
        if (receiver == null) {
            return;
        }
        final Context appContext = sApplicationContext;
        if (appContext != null) {
            appContext.unregisterReceiver(receiver);
        }
    }

}
