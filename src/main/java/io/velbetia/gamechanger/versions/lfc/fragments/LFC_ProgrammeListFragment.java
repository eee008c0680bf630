/*
 * Turns the programme list passed in the arguments into a sectioned, scrollable guide.
 * displayProgrammeList sorts each programme by start hour into night, morning, afternoon and
 * evening. It then feeds headers and items into the adapter in that order, skipping empty slots,
 * with sticky headers drawn from the same adapter. When the adapter reports a position for the
 * programme on air, the list scrolls to it and a Timer rebuilds the whole list at that programme's
 * end time; onDestroyView cancels the timer.
 */
package io.velbetia.gamechanger.versions.lfc.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.velbetia.gamechanger.databinding.LfcProgrammeFragmentBinding;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme;
import io.velbetia.gamechanger.versions.lfc.LFC_TvTimeSlot;
import io.velbetia.gamechanger.versions.lfc.adapters.LFC_ProgrammeListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LFC_ProgrammeListFragment extends Fragment {

    private static final String TAG = "LFC_ProgrammeListFragme";

    private LfcProgrammeFragmentBinding binding;

    private Context mContext;
    private View view;

    /**
     * Read from the arguments and captured by the rebuild task, so each rebuild regroups the same
     * programmes.
     */
    private List<LFC_TvProgramme> programmeList;
    private LFC_TvProgramme tvProgrammeNow;
    /**
     * At most one rebuild is pending: a new current programme cancels the old timer, and
     * onDestroyView cancels the last.
     */
    private Timer timer;

    /**
     * Used both as switch keys when grouping and as the header text shown in the list.
     */
    private static final String MORNING    = "Morning";
    private static final String AFTERNOON  = "Afternoon";
    private static final String EVENING    = "Evening";
    private static final String NIGHT      = "Night";

    public LFC_ProgrammeListFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LfcProgrammeFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Unchecked cast of the serialized list stored under PROGRAMME_LIST; without arguments
            // nothing is shown.
            programmeList = (List<LFC_TvProgramme>) bundle.getSerializable("PROGRAMME_LIST");
            displayProgrammeList(programmeList);
        }
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    private void displayProgrammeList(List<LFC_TvProgramme> programmeList) {

        if(programmeList != null) {

            List<LFC_TvProgramme> morningProgrammes = new ArrayList<>();
            List<LFC_TvProgramme> afternoonProgrammes = new ArrayList<>();
            List<LFC_TvProgramme> eveningProgrammes = new ArrayList<>();
            List<LFC_TvProgramme> nightProgrammes = new ArrayList<>();
            List<LFC_TvTimeSlot> tvTimeSlotList = new ArrayList<>();

            for (LFC_TvProgramme programme : programmeList ) {
                // Add to the correct list
                String timeSlot = getTimeSlot(programme.getStartHour());
                // Example: a programme starting at hour 14 goes to Afternoon, while an hour
                // outside 0 to 23 gives an empty slot name, matches no case and is left out.
                switch (timeSlot) {
                    case MORNING: { morningProgrammes.add(programme); } break;
                    case AFTERNOON: { afternoonProgrammes.add(programme); } break;
                    case EVENING: { eveningProgrammes.add(programme); } break;
                    case NIGHT: { nightProgrammes.add(programme); } break;
                }
            }

            // Night comes first so the sections read from midnight onward.
            tvTimeSlotList.add(new LFC_TvTimeSlot(NIGHT, nightProgrammes));
            tvTimeSlotList.add(new LFC_TvTimeSlot(MORNING, morningProgrammes));
            tvTimeSlotList.add(new LFC_TvTimeSlot(AFTERNOON, afternoonProgrammes));
            tvTimeSlotList.add(new LFC_TvTimeSlot(EVENING, eveningProgrammes));


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            binding.recycler.setLayoutManager(linearLayoutManager);

            LFC_ProgrammeListAdapter programmeListAdapter = new LFC_ProgrammeListAdapter(mContext);
            int scrollTo = -1;
            for (LFC_TvTimeSlot tvTimeSlot : tvTimeSlotList) {
                // Empty slots add no header, so a day with no night programmes starts at Morning.
                if(tvTimeSlot.getProgramme().size() > 0) {
                    programmeListAdapter.addHeader(tvTimeSlot.getTimeSlot());
                    for (LFC_TvProgramme programme : tvTimeSlot.getProgramme()) {
                        int nowPosition = programmeListAdapter.addItem(programme);
                        // A positive position from addItem marks the programme treated as on air;
                        // if several qualify, the last one sets the scroll target and the timer.
                        if (nowPosition > 0) {
                            scrollTo = nowPosition;
                            tvProgrammeNow = programme;
                            // 50 dp converted with the system display density, e.g. 150 px at
                            // density 3.0, keeps the current programme a little below the top.
                            int offset = (int) (50 * Resources.getSystem().getDisplayMetrics().density);
                            linearLayoutManager.scrollToPositionWithOffset(scrollTo, offset);

                            // Rebuild the list once the current programme ends
                            if (timer != null) timer.cancel();
                            timer = new Timer();
                            TimerTask rebuildTask = new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // Timer runs its task on a background thread, so the
                                        // rebuild is posted to the UI thread; requireActivity
                                        // throws once the fragment is detached, and that is caught
                                        // and logged.
                                        requireActivity().runOnUiThread(() -> displayProgrammeList(programmeList));                                    } catch (IllegalStateException e) { Log.w(TAG, e); }
                                }
                            };
                            // Runs once at the end time; an end time already past runs the task at
                            // once.
                            timer.schedule(rebuildTask, tvProgrammeNow.getEndTimeDate());
                        }
                    }
                }
            }

            binding.recycler.addItemDecoration(new StickyHeaderItemDecoration(programmeListAdapter));
            binding.recycler.setAdapter(programmeListAdapter);
        }
    }

    /**
     * Groups hours in six-hour blocks starting at midnight; any value outside 0 to 23 returns an
     * empty string.
     */
    public String getTimeSlot(int time) {
        switch (time) {
            case 0: case 1: case 2: case 3: case 4: case 5: return NIGHT;
            case 6: case 7: case 8: case 9: case 10: case 11: return MORNING;
            case 12: case 13: case 14: case 15: case 16: case 17: return AFTERNOON;
            case 18: case 19: case 20: case 21: case 22: case 23: return EVENING;
        }
        return "";
    }

}
