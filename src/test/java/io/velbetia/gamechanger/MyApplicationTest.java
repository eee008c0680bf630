/*
 * Creates the real MyApplication inside the test, so FirebaseMessaging.getInstance is mocked while
 * onCreate runs. The mock hands back a token that has already resolved; the test then checks that
 * onCreate stored it in two places and enqueued both push-token work items. The static mock is
 * closed right after creation, so everything onCreate needs from it must run inside the try block.
 */
package io.velbetia.gamechanger;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import io.velbetia.gamechanger.notifications.PushTokenManager;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Starts the real MyApplication from the manifest, with FCM handing out a new token, and checks
 * what onCreate leaves behind. The application is created lazily, inside the test, so that FCM
 * can be replaced first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyApplicationTest {

    @Test
    public void onCreateStartsWorkManagerAndRegistersANewPushToken() throws Exception {
        // A plain mock whose getToken returns a task already completed with "new-token", so no
        // real Firebase is reached.
        FirebaseMessaging messaging = mock(FirebaseMessaging.class);
        when(messaging.getToken()).thenReturn(Tasks.forResult("new-token"));

        Application app;
        // The static mock exists only inside this block, so the application must be created here.
        try (MockedStatic<FirebaseMessaging> fcm = mockStatic(FirebaseMessaging.class)) {
            fcm.when(FirebaseMessaging::getInstance).thenReturn(messaging);
            // With lazy loading, this first getApplication call creates the application and runs
            // onCreate.
            app = RuntimeEnvironment.getApplication();
            shadowOf(Looper.getMainLooper()).idle();   // the token listener runs on the main thread
        }

        // Confirms the manifest's application class was used, not a default Application.
        assertEquals(MyApplication.class, app.getClass());
        // The token lands both in the static field and in StorageUtil's stored copy.
        assertEquals("new-token", MyApplication.pushToken);
        assertEquals("new-token", StorageUtil.getInstance(app).getPushToken());

        // WorkManager was initialised by onCreate; both push-token jobs wait for a network.
        WorkManager workManager = WorkManager.getInstance(app);
        // get() blocks on the returned future; each unique name must hold exactly one item, still
        // ENQUEUED because it has not run.
        List<WorkInfo> periodic = workManager.getWorkInfosForUniqueWork(PushTokenManager.PERIODIC_WORK).get();
        List<WorkInfo> register = workManager.getWorkInfosForUniqueWork(PushTokenManager.REGISTER_WORK).get();
        assertEquals(1, periodic.size());
        assertEquals(WorkInfo.State.ENQUEUED, periodic.get(0).getState());
        assertEquals(1, register.size());
        assertEquals(WorkInfo.State.ENQUEUED, register.get(0).getState());
    }
}
