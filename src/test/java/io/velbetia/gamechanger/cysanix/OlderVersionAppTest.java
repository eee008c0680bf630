/*
 * Starts a Robolectric application of type BaseContext and checks what its startup leaves behind.
 * It expects a startup count of one in its preferences and exactly two dynamic shortcuts: the
 * first with id news, and the second whose intent opens the fixtures deep link. Before any test
 * runs, the class hook clears Picasso's static singleton by reflection, so a value stored by an
 * earlier test in the same sandbox is not seen.
 */
package io.velbetia.gamechanger.cysanix;

import static org.junit.Assert.assertEquals;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.cysanix.football.BaseContext;
import com.squareup.picasso.Picasso;

import io.velbetia.gamechanger.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older version's own Application (this program's is MyApplication) sets itself up when a process starts with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseContext.class)
public class OlderVersionAppTest {

    /** A process starts without a Picasso singleton; earlier tests in this JVM's sandbox may have set one. */
    @BeforeClass
    public static void newProcess() throws ReflectiveOperationException {
        // getDeclaredField reaches the private static field by name and throws
        // NoSuchFieldException if it is absent, which fails the whole class before any test.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The target argument is null because the field is static, and the value written is also
        // null, discarding whatever instance was held.
        singleton.set(null, null);
    }

    @Test
    public void startCountsItselfAndAddsTheNewsAndFixturesShortcuts() {
        BaseContext app = (BaseContext) RuntimeEnvironment.getApplication();
        // The default of 0 makes a missing preference fail the check too, and 1 means exactly one
        // counted startup in this application instance.
        assertEquals(1, app.getPreferences().getInt(app.getString(R.string.startup_count_preference), 0));
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // The size is checked first, so a missing shortcut fails here rather than with an index
        // error below.
        assertEquals(2, shortcuts.size());
        assertEquals("news", shortcuts.get(0).getId());
        // The expected URI is assembled from resources as scheme, then ://, then host, so changing
        // either string moves the expectation with it.
        assertEquals(app.getString(R.string.deep_link_scheme) + "://" + app.getString(R.string.fixtures_deep_link_host),
                shortcuts.get(1).getIntent().getDataString());
    }
}
