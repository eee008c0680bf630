/*
 * Stand-in for biz.laenger.android.vpbs (ViewPagerBottomSheet), not the real library, which no
 * registry serves. Only the members the app calls.
 */
package biz.laenger.android.vpbs;

import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    /** Lays the pager out again on each page change, so an enclosing bottom sheet looks up its scrolling child anew. */
    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.requestLayout();
            }
        });
    }
}
