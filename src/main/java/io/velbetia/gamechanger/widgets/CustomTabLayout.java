/*
 * Adds setTabsFont to a Material TabLayout, changing only the typeface of tab views that already
 * exist.
 */
package io.velbetia.gamechanger.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;

/**
 * The app's tab strip: a Material TabLayout whose tab titles can be set in the app's tab font.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the tab_font asset on the titles of the tabs present now; call it after the tabs are
     * added (e.g. after a TabLayoutMediator is attached).
     */
    public void setTabsFont() {
        // The font is loaded from the asset path named by the tab_font string on each call;
        // createFromAsset throws when that asset is missing.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.tab_font));
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            // Only the direct children of each tab view are checked, so the title TextView is
            // found without walking deeper; a null tab is skipped.
            for (int j = 0; tab != null && j < tab.view.getChildCount(); j++) {
                View child = tab.view.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(font);
                }
            }
        }
    }
}
