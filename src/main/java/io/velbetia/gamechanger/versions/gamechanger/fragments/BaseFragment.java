/*
 * Gives the app's fragments a shared route to their host and two UI helpers. The host is captured
 * in onAttach only when it implements FragmentCallbackListener, and released in onDetach.
 * loadDetailFragment and onBackPressed forward to the host while it is set. addCustomTab styles a
 * TabLayout tab, and setSystemBar colours the window's bars.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;

/**
 * Base of the app's tab and detail fragments. Detail screens and back presses are handed to the
 * hosting activity through FragmentCallbackListener, so a fragment never touches the activity's
 * back stack itself.
 */
public class BaseFragment extends Fragment {

    /**
     * Implemented by the activity that hosts the fragments (MainActivity).
     */
    public interface FragmentCallbackListener {
        void onLoadDetailFragment(Fragment fragment, String tag);

        void onFragmentBackPressed();
    }

    private FragmentCallbackListener fragmentCallbackListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves it null, and the calls below then
        // do nothing.
        if (context instanceof FragmentCallbackListener) {
            fragmentCallbackListener = (FragmentCallbackListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host on detach stops a detached fragment from calling into its old
        // activity; calls after this do nothing.
        fragmentCallbackListener = null;
    }

    public void loadDetailFragment(Fragment fragment, String tag) {
        if (fragmentCallbackListener != null) {
            fragmentCallbackListener.onLoadDetailFragment(fragment, tag);
        }
    }

    /**
     * This is not the activity's own back handling: it only forwards to the host's
     * onFragmentBackPressed.
     */
    public void onBackPressed() {
        if (fragmentCallbackListener != null) {
            fragmentCallbackListener.onFragmentBackPressed();
        }
    }

    /**
     * Gives the tab at index a custom view holding a tab_text view with the title at that index.
     * Style 0 is the main tab look and 1 the smaller child tab look. The first tab starts in the
     * "on" colour, since it is selected without a selection callback.
     */
    public void addCustomTab(Context context, Typeface font, TabLayout tabLayout, String[] titles, int index, int style) {
        // Any style other than 0 gets the child tab layout.
        int layout = style == 0 ? R.layout.videos2_main_tab : R.layout.videos2_video_type_tab;
        // Inflated against the TabLayout for its layout parameters but not attached to it;
        // setCustomView places it in the tab.
        View customView = LayoutInflater.from(context).inflate(layout, tabLayout, false);
        AppCompatTextView tabText = customView.findViewById(R.id.tab_text);
        // titles must have an entry at index, or this throws.
        tabText.setText(titles[index]);
        tabText.setTypeface(font, Typeface.NORMAL);
        tabText.setTextColor(ContextCompat.getColor(context, index == 0 ? R.color.main_tab_text_on : R.color.main_tab_text_off));
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // An index with no tab leaves the inflated view unused and changes nothing.
        if (tab != null) {
            tab.setCustomView(customView);
        }
    }

    /**
     * Colours the status and navigation bars for full-screen fragments. It only uses the window,
     * so it may run before the fragment's view exists.
     */
    public void setSystemBar() {
        // Does nothing while the fragment is not attached to an activity.
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.setNavigationBarColor(ContextCompat.getColor(getActivity(), R.color.navigation_bar));
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.activity_header_light));
        }
    }
}
