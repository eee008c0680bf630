/*
 * Wraps the small fixture widget's preview layout, a RelativeLayout root with nine children found
 * by ID. Its field set overlaps AppWidgetFixtureSmallBinding but lacks awayScore, homeScore,
 * matchMinute, liveScoreLayout and rootLayout, and it adds content, so the two bindings cannot
 * stand in for each other. Both inflate overloads end in bind. bind checks all nine IDs in a fixed
 * order and constructs the binding only when each is found.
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

public final class AppWidgetFixtureSmallPreviewBinding implements ViewBinding {
    /**
     * The view bind was called on, kept as a RelativeLayout; getRoot returns this same instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView awayLogo;

    @NonNull
    public final TextView awayName;

    @NonNull
    public final ImageView background;

    /**
     * A LinearLayout found below the root by R.id.content; it is distinct from rootView.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView kickoffTime;

    @NonNull
    public final TextView leagueText;

    @NonNull
    public final TextView statusTitleText;

    /**
     * Private: only bind constructs instances, and only after all nine lookups succeed, so no
     * field is ever null.
     */
    private AppWidgetFixtureSmallPreviewBinding(@NonNull RelativeLayout rootView,
                                                @NonNull ImageView awayLogo, @NonNull TextView awayName,
                                                @NonNull ImageView background, @NonNull LinearLayout content,
                                                @NonNull ImageView homeLogo, @NonNull TextView homeName,
                                                @NonNull TextView kickoffTime, @NonNull TextView leagueText,
                                                @NonNull TextView statusTitleText) {
        this.rootView = rootView;
        this.awayLogo = awayLogo;
        this.awayName = awayName;
        this.background = background;
        this.content = content;
        this.homeLogo = homeLogo;
        this.homeName = homeName;
        this.kickoffTime = kickoffTime;
        this.leagueText = leagueText;
        this.statusTitleText = statusTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidgetFixtureSmallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidgetFixtureSmallPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so this returns the layout root;
        // attaching by addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.app_widget_fixture_small_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidgetFixtureSmallPreviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of the block, skipping the return and leaving id set to the
        // ID that failed.
        missingId: {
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

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // content is checked fourth, so with content and home_logo both absent the error names
            // content.
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            id = R.id.status_title_text;
            TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
            if (statusTitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a RelativeLayout.
            return new AppWidgetFixtureSmallPreviewBinding((RelativeLayout) rootView, awayLogo,
                    awayName, background, content, homeLogo, homeName, kickoffTime, leagueText,
                    statusTitleText);
        }
        // The resource entry name, such as one ending in id/league_text, turns the integer ID into
        // a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
