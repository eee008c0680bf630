/*
 * Shows one tab per date of a TV schedule passed in the arguments, each labelled with a weekday
 * and a day-month date, over a ViewPager2 whose adapter gets the same date-to-programmes map. Tab
 * i and page i match only because tabs and adapter both follow that map's iteration order.
 * Listeners on the pager and the tab layout keep the two in step. printScheduleContents writes the
 * map to the debug log, and onResume reports a screen view.
 */
package io.velbetia.gamechanger.versions.lfc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.LfcScheduleFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme;
import io.velbetia.gamechanger.versions.lfc.LFC_TvSchedule;
import io.velbetia.gamechanger.versions.lfc.adapters.LFC_ScheduleFragmentStateAdapter;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LFC_ScheduleFragment extends Fragment {

    private static final String TAG = "LFC_ScheduleFragment";

    private LfcScheduleFragmentBinding binding;

    private Context mContext;
    private View view;

    /**
     * Read once from the TV_SCHEDULE argument; when it is null nothing is built.
     */
    private LFC_TvSchedule lfcTvSchedule;

    private LFC_ScheduleFragmentStateAdapter pagerAdapter;

    public LFC_ScheduleFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        binding = LfcScheduleFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated: ");
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            lfcTvSchedule = (LFC_TvSchedule) bundle.getSerializable("TV_SCHEDULE");
            if(lfcTvSchedule != null) {
                setupTabLayout(lfcTvSchedule.getScheduleMap());
            }
        }
    }

    /**
     * Logs each date in the app's gc_date_format pattern and every programme's title and start
     * time; it needs mContext, so it works only after onViewCreated.
     */
    private void printScheduleContents(Map<Date, List<LFC_TvProgramme>> scheduleMap) {
        for (Map.Entry<Date, List<LFC_TvProgramme>> entry : scheduleMap.entrySet()) {
            Date key = entry.getKey();
            List<LFC_TvProgramme> value = entry.getValue();

            DateFormat dateFormat = new SimpleDateFormat(mContext.getString(R.string.gc_date_format));
            Log.d(TAG, "=====================================");
            Log.d(TAG, "SHOW DATE: " + dateFormat.format(key));
            for (LFC_TvProgramme program : value) {
                Log.d(TAG, "LFC_TvProgramme: " + program.getTitle() + "        |        " + program.getStarttime());
            }
            Log.d(TAG, "=====================================");
        }
    }

    private void setupTabLayout(Map<Date, List<LFC_TvProgramme>> scheduleMap) {

        // Counter pairing each map entry with the tab at the same position as the map is iterated.
        int uniqueDateTab = 0;

        // Cleared so a repeat call does not add tabs after existing ones.
        binding.tablayout.removeAllTabs();

        // All tabs are created before any custom view is set, because addCustomTab fetches its tab
        // by index.
        for(int i = 0; i < scheduleMap.size(); i++){
            TabLayout.Tab tab = binding.tablayout.newTab();
            binding.tablayout.addTab(tab);
        }
        for (Map.Entry<Date, List<LFC_TvProgramme>> entry : scheduleMap.entrySet()) {
            addCustomTab(binding.tablayout, entry, uniqueDateTab);
            uniqueDateTab++;
        }

        // Child fragments follow this fragment's lifecycle; the adapter builds its pages from the
        // same map the tabs were built from.
        pagerAdapter = new LFC_ScheduleFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), scheduleMap);
        binding.viewpager2.setAdapter(pagerAdapter);

        // Each side mirrors the other: a swipe selects the matching tab and a tapped tab moves the
        // pager.
        binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tablayout.selectTab(binding.tablayout.getTabAt(position));
            }
        });

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });

    }

    private void addCustomTab(CustomTabLayout tabLayout, Map.Entry<Date, List<LFC_TvProgramme>> entry, int index) {
        // Both formats use the device's default locale and time zone: EEEE gives the full weekday
        // name, and dd MMM gives a two-digit day with an abbreviated month.
        DateFormat dayFormat = new SimpleDateFormat("EEEE");
        DateFormat dateFormat = new SimpleDateFormat("dd MMM");
        // Inflated against the tab layout for layout parameters without attaching; setCustomView
        // attaches it to the tab.
        View customView = getLayoutInflater().inflate(R.layout.lfc_schedule_date_tab, binding.tablayout, false);

        AppCompatTextView dayTextView = customView.findViewById(R.id.tab_day);
        String dayString = dayFormat.format(entry.getKey());
        dayTextView.setText(dayString);

        AppCompatTextView dateTextView = customView.findViewById(R.id.tab_date);
        String dateString = dateFormat.format(entry.getKey());
        dateTextView.setText(dateString);

        tabLayout.getTabAt(index).setCustomView(customView);
    }

    //-------------------------------------------------------------------------
    // Analytics
    //-------------------------------------------------------------------------
    @Override
    public void onResume() {
        // Sent on every resume, with a screen name separate from the one the TV tabs screen
        // reports.
        super.onResume();
        HashMap<String, String> params = new HashMap<>();
        params.put("screen_name", "TV Full Schedule");
        params.put("screen_class", "LFC_ScheduleFragment");
        AnalyticsManager.getInstance(mContext).sendEvent("screen_view", params);
    }

}
