/*
 * Live events tab. The first display and every pull-to-refresh both go through onRefresh, which
 * shows the spinner and asks the videos provider for live events, passing this fragment as the
 * callback. The provider answers through GetLiveEventsSuccess or GetLiveEventsError. Both build a
 * new adapter from scratch, so each refresh replaces the whole list rather than adding to it. Taps
 * on rows come back through the adapter's ClickListener methods, which hand the event back to the
 * same provider; showLogin opens the login UI when the adapter asks for it.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.Videos2LiveFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LiveAdapter;

import java.util.List;

import org.json.JSONObject;

/**
 * The live tab: the club's live events from the videos provider, the first one as a large hero,
 * then the rest. Watching and listening go through the provider, which checks entitlement.
 */
public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VideosProvider.LiveEventsCallback, Videos2LiveAdapter.ClickListener {

    private static final String TAG = "LiveFragment";

    private Context mContext;
    private Videos2LiveFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Videos2LiveFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured once per view and used by every later callback and by onResume.
        mContext = getContext();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.swipeRefresh.setOnRefreshListener(this);
        // Called directly, so the spinner and the request also run on first open, not only on a
        // pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        binding.swipeRefresh.setRefreshing(true);
        Videos2Manager.getInstance(mContext).getVideosProvider().getLiveEvents(getActivity(), this);
    }

    @Override
    public void GetLiveEventsSuccess(List<Videos2Data> videos2DataList, boolean hasMore) {
        // The provider can answer after the view is gone; drawing is skipped then, and the spinner
        // is left as it was.
        if (getView() == null) return;
        // Rows are always added in the same order: the header, then either one empty row, or the
        // hero followed by the items. Example: three events give header, hero (event 0), item
        // (event 1), item (event 2).
        Videos2LiveAdapter adapter = new Videos2LiveAdapter(mContext, this);
        adapter.addHeader();
        if (videos2DataList == null || videos2DataList.isEmpty()) {
            adapter.addEmpty();
        } else {
            adapter.addHeroLarge(videos2DataList.get(0));
            for (int i = 1; i < videos2DataList.size(); i++) {
                adapter.addItem(videos2DataList.get(i));
            }
        }
        // The new adapter replaces the old one, so rows from an earlier answer never mix with the
        // new ones.
        binding.recycler.setAdapter(adapter);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void GetLiveEventsError() {
        // An error is drawn exactly like an empty answer: the header plus the empty row, with the
        // spinner stopped.
        GetLiveEventsSuccess(null, false);
    }

    @Override
    public void showLogin() {
        // Uses the auth method for this context to show its login UI over the host activity,
        // passing 1099 as given.
        LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(getActivity(), 1099);
    }

    @Override
    public void onWatch(Videos2Data liveEvent, String linkType, String playAction) {
        // linkType and playAction are not used for watching; null goes as the third argument.
        Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(getActivity(), liveEvent, null);
    }

    @Override
    public void onListen(Videos2Data liveEvent, String linkType, String playAction) {
        // Unlike onWatch, listening passes linkType and playAction on to the provider.
        Videos2Manager.getInstance(mContext).getVideosProvider().startLiveAudio(getActivity(), liveEvent, linkType, playAction);
    }

    @Override
    public void onError(Videos2Data liveEvent, JSONObject error) {
        Videos2Manager.getInstance(mContext).getVideosProvider().showErrorPrompt(getActivity(), error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so coming back from another screen counts as a new view.
        AnalyticsManager.getInstance(mContext).sendEvent("Live_Screen_Views", null);
    }
}
