package io.velbetia.gamechanger.versions.av;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.av.fragments.AV_MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The More menu (an AV_MenuFragment opened from the bottom sheet) offers "Rate the app" although
 * MainActivity never asks it for a review flow; tapping it leaves the menu shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AV_MenuRateAppTest {

    @Test
    public void rateTheAppInTheMoreMenuKeepsTheMenuShown() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bottom_sheet);
        shadowOf(Looper.getMainLooper()).idle();
        row(activity.findViewById(R.id.bottom_sheet_recycler), "More").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = shownMenu(activity);

        row(menu.findViewById(R.id.menu_recycler), "Rate the app").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertTrue(shownMenu(activity).isShown());
    }

    private static View shownMenu(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AV_MenuFragment && !fragment.isHidden()) return fragment.requireView();
        }
        throw new AssertionError("no menu shown");
    }

    private static View row(RecyclerView recycler, String text) {
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            if (StartTest.texts(row).contains(text)) return row;
        }
        throw new AssertionError("no option " + text);
    }
}
