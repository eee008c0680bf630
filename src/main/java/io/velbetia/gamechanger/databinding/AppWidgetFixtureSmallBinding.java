/*
 * Wraps an inflated small fixture layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. Both inflate overloads end in bind. bind looks up thirteen child
 * views by ID and calls the private constructor only after every lookup succeeds, so an instance
 * never holds a null child. Binding fails with a NullPointerException naming the first absent ID,
 * or with a ClassCastException if the root is not a RelativeLayout. The fields are final and set
 * once, so a binding describes one view tree, and a fresh inflation needs a fresh binding.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class AppWidgetFixtureSmallBinding implements ViewBinding {
    /**
     * The view passed to bind, kept under its concrete RelativeLayout type; getRoot hands back
     * this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView awayLogo;

    @NonNull
    public final TextView awayName;

    @NonNull
    public final TextView awayScore;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView kickoffTime;

    @NonNull
    public final TextView leagueText;

    @NonNull
    public final LinearLayout liveScoreLayout;

    @NonNull
    public final TextView matchMinute;

    /**
     * A LinearLayout found by R.id.root_layout below the root; it is a separate view from
     * rootView, not the root itself.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView statusTitleText;

    /**
     * Private so that bind is the only way in; bind calls it only once all thirteen lookups have
     * returned non-null views.
     */
    private AppWidgetFixtureSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awayLogo,
                                         @NonNull TextView awayName, @NonNull TextView awayScore, @NonNull ImageView background, @NonNull ImageView homeLogo,
                                         @NonNull TextView homeName, @NonNull TextView homeScore, @NonNull TextView kickoffTime,
                                         @NonNull TextView leagueText, @NonNull LinearLayout liveScoreLayout,
                                         @NonNull TextView matchMinute, @NonNull LinearLayout rootLayout,
                                         @NonNull TextView statusTitleText) {
        this.rootView = rootView;
        this.awayLogo = awayLogo;
        this.awayName = awayName;
        this.awayScore = awayScore;
        this.background = background;
        this.homeLogo = homeLogo;
        this.homeName = homeName;
        this.homeScore = homeScore;
        this.kickoffTime = kickoffTime;
        this.leagueText = leagueText;
        this.liveScoreLayout = liveScoreLayout;
        this.matchMinute = matchMinute;
        this.rootLayout = rootLayout;
        this.statusTitleText = statusTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidgetFixtureSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetFixtureSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root
        // rather than parent, while parent still supplies layout params; attaching by hand below
        // means bind always receives the layout root.
        View root = inflater.inflate(R.layout.app_widget_fixture_small, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetFixtureSmallBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below, with id
        // still holding the ID that failed.
        missingId: {
            // The check order fixes which ID is reported when several are missing: with both
            // away_logo and home_name absent, the message names away_logo because it is checked
            // first.
            id = R.id.away_logo;
            ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }

            id = R.id.away_name;
            TextView awayName = ViewBindings.findChildViewById(rootView, id);
            if (awayName == null) {
                break missingId;
            }

            id = R.id.away_score;
            TextView awayScore = ViewBindings.findChildViewById(rootView, id);
            if (awayScore == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.home_logo;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            id = R.id.home_name;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.home_score;
            TextView homeScore = ViewBindings.findChildViewById(rootView, id);
            if (homeScore == null) {
                break missingId;
            }

            id = R.id.kickoff_time;
            TextView kickoffTime = ViewBindings.findChildViewById(rootView, id);
            if (kickoffTime == null) {
                break missingId;
            }

            id = R.id.league_text;
            TextView leagueText = ViewBindings.findChildViewById(rootView, id);
            if (leagueText == null) {
                break missingId;
            }

            id = R.id.live_score_layout;
            LinearLayout liveScoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveScoreLayout == null) {
                break missingId;
            }

            id = R.id.match_minute;
            TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
            if (matchMinute == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.status_title_text;
            TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
            if (statusTitleText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if the root view is not a RelativeLayout.
            return new AppWidgetFixtureSmallBinding((RelativeLayout) rootView, awayLogo, awayName,
                    awayScore, background, homeLogo, homeName, homeScore, kickoffTime, leagueText,
                    liveScoreLayout, matchMinute, rootLayout, statusTitleText);
        }
        // getResourceName yields a package:type/entry string, so a missing away_score gives a
        // message ending in id/away_score.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
