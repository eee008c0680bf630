/*
 * Wraps the matches scroller row of the latest feed. The constructor keeps the context, the outer
 * adapter's callback and the scroller RecyclerView, and the holder also implements the inner match
 * adapter's ClickListener.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestAdapter;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestMatchesAdapter;

public class MatchesScrollerViewHolder extends RecyclerView.ViewHolder implements AV_LatestMatchesAdapter.ClickListener {

    private static final String TAG = "MatchesScroller";

    Context mContext;
    View view;
    AV_LatestAdapter.ClickListener mCallback;
    AV_LatestMatchesAdapter adapter;
    RecyclerView recycler;

    LinearLayout countdownContainer;
    AppCompatTextView countdownTimerDays;
    AppCompatTextView countdownTimerHours;
    AppCompatTextView countdownTimerMinutes;
    AppCompatTextView countdownTimerSeconds;
    long daysUntil;
    long hoursUntil;
    long minutesUntil;
    long secondsUntil;
    CountDownTimer countDownTimer;

    /**
     * Only the scroller RecyclerView is looked up here; the adapter and the countdown fields are
     * not assigned in the constructor.
     */
    public MatchesScrollerViewHolder(Context context, View v, AV_LatestAdapter.ClickListener callback){
        super(v);
        mContext = context;
        mCallback = callback;
        view = v;

        recycler = v.findViewById(R.id.latest_matches_scroller);
    }

    /**
     * Both listener callbacks have empty bodies, so a match click or a match-report click
     * delivered to this holder has no effect.
     */
    @Override
    public void MatchClicked(Fixture fixture) {
    }

    @Override
    public void onMatchReportClicked(News news) {
    }
}
