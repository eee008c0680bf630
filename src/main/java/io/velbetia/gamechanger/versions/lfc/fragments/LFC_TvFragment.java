/*
 * Shows the live TV screen. The programme on now appears in a collapsing header and the rest of
 * the next 24 hours appears in a list. The schedule and stream come from fragment arguments.
 * showTodaysRemainingSchedule takes the first programme as the current one and passes it to
 * setProgrammeNow. That method arms a Timer for the programme's end time, and the timer calls
 * showTodaysRemainingSchedule again on the UI thread, so each reload schedules the next. Tapping
 * the header starts the provider's player activity with the stream, the current programme and the
 * schedule. onDestroyView cancels the timer so no reload runs against a destroyed view.
 */
package io.velbetia.gamechanger.versions.lfc.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.LfcTvFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ExpandCollapse;
import io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme;
import io.velbetia.gamechanger.versions.lfc.LFC_TvSchedule;
import io.velbetia.gamechanger.versions.lfc.adapters.LFC_ProgrammeListAdapter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Data;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * As the ExpandCollapse listener it swaps the More/Less label; the single-video callbacks only log
 * a title or show a toast.
 */
public class LFC_TvFragment extends Fragment implements ExpandCollapse.ExpandCollapseListener, VideosProvider.GetVideoSingleCallback {

    private static final String TAG = "Videos2LiveTVFragment";

    private LfcTvFragmentBinding binding;

    private Context mContext;
    private View view;
    private Videos2Data tvChannelStream;
    private LFC_TvProgramme programmeNow;
    /**
     * Tracks the description state for the tap toggle; false matches the collapse that
     * setProgrammeNow applies first.
     */
    private boolean programmeNowExpanded = false;
    private LFC_TvSchedule lfcTvSchedule;
    /**
     * After showTodaysRemainingSchedule runs, this holds the programmes that follow the current
     * one, since the head has been removed.
     */
    private List<LFC_TvProgramme> todaysProgrammes;
    /**
     * At most one live Timer is kept: setProgrammeNow cancels the old one before creating a new
     * one, and onDestroyView cancels and clears it.
     */
    private Timer timer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        binding = LfcTvFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated: ");
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        // Without arguments, or without a schedule, no header, list or timer is set up; the stream
        // is read only for the later player launch.
        Bundle args = getArguments();
        if (args != null) {
            lfcTvSchedule = (LFC_TvSchedule) args.getSerializable("TV_SCHEDULE");
            tvChannelStream = (Videos2Data) args.getSerializable("TV_STREAM_DATA");
            if (lfcTvSchedule != null) {

                showTodaysRemainingSchedule(lfcTvSchedule);

            }
        }
    }

    /**
     * Delegates only when the parent is LFC_LiveTabsFragment; under any other parent this does
     * nothing.
     */
    public void onRefresh() {
        //refreshing is handled by the parent tabs fragment
        Fragment fragment = getParentFragment();

        if (fragment instanceof LFC_LiveTabsFragment) {
            ((LFC_LiveTabsFragment) fragment).onRefresh();
        }
    }

    @Override
    public void getVideoSingleSuccess(Videos2Data video) {
        Log.d(TAG, "GetVideoSingleSuccess: " + video.getTitle());
    }

    @Override
    public void getVideoSingleError() {
        Toast.makeText(mContext, "Video not found", Toast.LENGTH_SHORT).show();
    }

    private void showTodaysRemainingSchedule(LFC_TvSchedule lfcTvSchedule) {
        Log.d(TAG, "showTodaysRemainingSchedule: ");

        todaysProgrammes = lfcTvSchedule.getScheduleNext24Hours();

        // An empty schedule leaves the header and list untouched and arms no timer, so no further
        // reload happens.
        if (todaysProgrammes.size() > 0) {

            // For a schedule [A, B, C], A becomes the programme now and is removed, and the list
            // shows B flagged as on next, followed by C.
            programmeNow = todaysProgrammes.get(0);
            todaysProgrammes.remove(0);

            setProgrammeNow(programmeNow);


            // A new layout manager and adapter are set on every reload, so the list is rebuilt
            // rather than appended to.
            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));

            LFC_ProgrammeListAdapter adapter = new LFC_ProgrammeListAdapter(mContext);
            binding.recycler.setAdapter(adapter);

            for (int i = 0; i < todaysProgrammes.size(); i++) {
                LFC_TvProgramme programme = todaysProgrammes.get(i);
                if (i == 0) {
                    programme.setOnNext(true);
                }
                adapter.addItem(programme);
            }
        }
    }

    private void setProgrammeNow(LFC_TvProgramme programme) {
        if (programme != null) {

            //set the click listener
            binding.header.setOnClickListener(view1 -> launchLiveTvPlayer());

            binding.programmeNow.setProgramme(programme);

            binding.toolbarTitle.setText(programme.getTitle());
            binding.appbar.addOnOffsetChangedListener(onOffsetChangedListener);

            String imageKey = programme.getImage();
            // A programme image is used as given; only when it is null is the config's fallback
            // key prefixed with the image handler URL, and if that key is also missing Glide
            // receives null.
            if (imageKey == null) {
                Videos2Config config = Videos2Manager.getInstance(mContext).getVideosProvider().getConfig();
                if (config.getFallbackImageKey() != null) {
                    imageKey = GcApiUrlsJvm.IMAGE_HANDLER_URL + config.getFallbackImageKey();
                }
            }

            //load the header image
            Glide
                    .with(view.getContext())
                    .load(imageKey)
                    .centerCrop()
                    .into(binding.image);


            //load the PROGRAMME NOW thumb
            Glide
                    .with(view.getContext())
                    .load(imageKey)
                    .centerCrop()
                    .into(binding.programmeNow.thumbnail);


            // The description starts collapsed each time a programme is shown, which also sets the
            // label to "More" through Collapsed.
            ExpandCollapse.collapse(binding.programmeNow.description, this);
            binding.programmeNow.getRoot().setOnClickListener(view -> {
                if (programmeNowExpanded) {
                    ExpandCollapse.collapse(binding.programmeNow.description, this);
                } else {
                    ExpandCollapse.expand(binding.programmeNow.description, this);
                }
                programmeNowExpanded = !programmeNowExpanded;
            });

            //retrigger the schedule AFTER the current programme ends
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Fires once at the programme's end time and chains the next reload. A time already
            // past runs at once. The previous Timer is cancelled before a new one starts.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // TimerTask runs on the Timer's background thread, so view work is posted
                        // to the UI thread; requireActivity throws IllegalStateException once the
                        // fragment is detached, and catching it ends the chain quietly.
                        requireActivity().runOnUiThread(() -> {
                            //reset the behaviour by reloading the list of programmes
                            showTodaysRemainingSchedule(lfcTvSchedule);
                        });
                    } catch (IllegalStateException e) {
                        Log.w(TAG, e);
                    }
                }
            }, programme.getEndTimeDate());

        }
    }

    /**
     * The player class comes from the videos provider; LIVE_PLAYER marks the launch as live, and
     * the custom transition slides the player in from the right.
     */
    private void launchLiveTvPlayer() {
        Intent intent = new Intent(getActivity(), Videos2Manager.getInstance(mContext).getVideosProvider().getPlayerActivity());
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DATA", tvChannelStream);
        bundle.putSerializable("LFC_TV_PROGRAMME_NOW", programmeNow);
        bundle.putSerializable("LFC_TV_SCHEDULE", lfcTvSchedule);
        bundle.putBoolean("LIVE_PLAYER", true);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }


    /**
     * The toolbar shows only when the app bar is fully collapsed and stays hidden when it is
     * expanded or part-scrolled; for a scroll range of 300, an offset of -150 gives IDLE with the
     * toolbar hidden, and -300 gives COLLAPSED with it visible.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        // Starts null, so the first offset callback always applies a visibility; after that,
        // setVisibility runs only when the state changes.
        private State state;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (offset == 0) {
                if (state != State.EXPANDED) {
                    binding.toolbar.setVisibility(View.GONE);
                }
                state = State.EXPANDED;
            } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {

                if (state != State.COLLAPSED) {
                    binding.toolbar.setVisibility(View.VISIBLE);
                }
                state = State.COLLAPSED;
            } else {

                if (state != State.IDLE) {
                    binding.toolbar.setVisibility(View.GONE);
                }
                state = State.IDLE;
            }
        }
    };

    @Override
    public void Expanded() {
        binding.programmeNow.more.setText("Less");
    }

    @Override
    public void Collapsed() {
        binding.programmeNow.more.setText("More");
    }


    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public void onResume() {
        super.onResume();

        //register analytics
        HashMap<String, String> screenNameParams = new HashMap<>();
        screenNameParams.put("screen_name", "TV Live");
        screenNameParams.put("screen_class", "LFC_TvFragment");
        AnalyticsManager.getInstance(mContext).sendEvent("screen_view", screenNameParams);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a pending reload from touching a destroyed view; clearing the field
        // lets a new view start with no timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
