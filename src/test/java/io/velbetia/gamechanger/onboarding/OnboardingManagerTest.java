/*
 * Launches MainActivity four times from the splash path and checks that the registration prompt
 * fragment appears on the third launch only. Each launch clears the OnboardingManager singleton so
 * that a new manager is built, as in a new process. It then drains the main looper so the prompt's
 * fragment transaction commits, and tears the activity down before the next launch.
 */
package io.velbetia.gamechanger.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The onboarding registration prompt as the app's start shows it: a signed-out user is asked once,
 * on the third launch, and not again after.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingManagerTest {

    @Test
    public void theRegistrationPromptShowsOnTheThirdLaunchOnly() {
        TestBackend.dataDir();
        assertFalse(launchShowsThePrompt());
        assertFalse(launchShowsThePrompt());
        assertTrue(launchShowsThePrompt());
        // A fourth launch without the prompt is what shows the prompt is asked once, not on every
        // launch from the third on.
        assertFalse(launchShowsThePrompt());
    }

    /**
     * Each launch is a new process, whose MainActivity creates (and so counts) a new manager; the
     * app is closed before the next launch.
     */
    private static boolean launchShowsThePrompt() {
        // Without this reset the next launch would reuse the cached instance, so the launch would
        // not be counted by a newly created manager.
        ReflectionHelpers.setStaticField(OnboardingManager.class, "mInstance", null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup();
        // The prompt is added by posted work, so the fragment lookup below sees nothing until the
        // looper has run it.
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = main.get().getSupportFragmentManager().findFragmentByTag("RegistrationPrompt") != null;
        main.pause().stop().destroy();
        return shown;
    }
}
