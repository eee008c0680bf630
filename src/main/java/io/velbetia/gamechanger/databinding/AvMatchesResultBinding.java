/*
 * Holds typed references to the root and the ten child views of the av_matches_result layout, so
 * callers can read a match card's crests, club names, scores, competition logo, date-time and
 * status without doing their own lookups. Both inflate methods build the view tree and hand it to
 * bind. bind looks up every child by id and only then calls the private constructor, so an
 * instance exists only when all ten views were found. bind can also take a view tree built
 * elsewhere, as long as its root is a RelativeLayout.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Implements ViewBinding so that generic code can reach the card's top-level view through getRoot.
 */
public final class AvMatchesResultBinding implements ViewBinding {
    /**
     * This is the view bind received, cast to RelativeLayout, and it is exposed only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and set once by the constructor. bind throws before
     * construction if any of them would be null, which is what backs the NonNull marks.
     */
    @NonNull
    public final AppCompatImageView resultCardClubCrestAway;

    @NonNull
    public final AppCompatImageView resultCardClubCrestHome;

    @NonNull
    public final AppCompatTextView resultCardClubNameAway;

    @NonNull
    public final AppCompatTextView resultCardClubNameHome;

    @NonNull
    public final AppCompatImageView resultCardCompetitionLogo;

    @NonNull
    public final AppCompatTextView resultCardDateTime;

    @NonNull
    public final AppCompatTextView resultCardScoreAway;

    @NonNull
    public final AppCompatTextView resultCardScoreHome;

    @NonNull
    public final AppCompatTextView resultCardScoreSplit;

    @NonNull
    public final AppCompatTextView resultCardStatus;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private AvMatchesResultBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView resultCardClubCrestAway,
            @NonNull AppCompatImageView resultCardClubCrestHome,
            @NonNull AppCompatTextView resultCardClubNameAway,
            @NonNull AppCompatTextView resultCardClubNameHome,
            @NonNull AppCompatImageView resultCardCompetitionLogo,
            @NonNull AppCompatTextView resultCardDateTime,
            @NonNull AppCompatTextView resultCardScoreAway,
            @NonNull AppCompatTextView resultCardScoreHome,
            @NonNull AppCompatTextView resultCardScoreSplit,
            @NonNull AppCompatTextView resultCardStatus) {
        this.rootView = rootView;
        this.resultCardClubCrestAway = resultCardClubCrestAway;
        this.resultCardClubCrestHome = resultCardClubCrestHome;
        this.resultCardClubNameAway = resultCardClubNameAway;
        this.resultCardClubNameHome = resultCardClubNameHome;
        this.resultCardCompetitionLogo = resultCardCompetitionLogo;
        this.resultCardDateTime = resultCardDateTime;
        this.resultCardScoreAway = resultCardScoreAway;
        this.resultCardScoreHome = resultCardScoreHome;
        this.resultCardScoreSplit = resultCardScoreSplit;
        this.resultCardStatus = resultCardStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not taken from any container until
     * it is added somewhere.
     */
    @NonNull
    public static AvMatchesResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attachToRoot false even when attachToParent is true. Passing
     * parent still lets the inflater build layout params for the root, and addView then attaches
     * it by hand, so the returned binding wraps the card rather than the parent that
     * LayoutInflater returns when it attaches.
     */
    @NonNull
    public static AvMatchesResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.av_matches_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose root is a RelativeLayout and whose descendants carry all ten ids.
     * Lookups run in field order, and a root of another type fails with ClassCastException only
     * after every child was found.
     */
    @NonNull
    public static AvMatchesResultBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.result_card_club_crest_away;
            // findChildViewById searches only below rootView and returns null when the id is
            // absent. The result's type comes from the variable, so a view of another class under
            // this id throws ClassCastException here.
            AppCompatImageView resultCardClubCrestAway = ViewBindings.findChildViewById(rootView, id);
            if (resultCardClubCrestAway == null) {
                break missingId;
            }

            id = R.id.result_card_club_crest_home;
            AppCompatImageView resultCardClubCrestHome = ViewBindings.findChildViewById(rootView, id);
            if (resultCardClubCrestHome == null) {
                break missingId;
            }

            id = R.id.result_card_club_name_away;
            AppCompatTextView resultCardClubNameAway = ViewBindings.findChildViewById(rootView, id);
            if (resultCardClubNameAway == null) {
                break missingId;
            }

            id = R.id.result_card_club_name_home;
            AppCompatTextView resultCardClubNameHome = ViewBindings.findChildViewById(rootView, id);
            if (resultCardClubNameHome == null) {
                break missingId;
            }

            id = R.id.result_card_competition_logo;
            AppCompatImageView resultCardCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
            if (resultCardCompetitionLogo == null) {
                break missingId;
            }

            id = R.id.result_card_date_time;
            AppCompatTextView resultCardDateTime = ViewBindings.findChildViewById(rootView, id);
            if (resultCardDateTime == null) {
                break missingId;
            }

            id = R.id.result_card_score_away;
            AppCompatTextView resultCardScoreAway = ViewBindings.findChildViewById(rootView, id);
            if (resultCardScoreAway == null) {
                break missingId;
            }

            id = R.id.result_card_score_home;
            AppCompatTextView resultCardScoreHome = ViewBindings.findChildViewById(rootView, id);
            if (resultCardScoreHome == null) {
                break missingId;
            }

            id = R.id.result_card_score_split;
            AppCompatTextView resultCardScoreSplit = ViewBindings.findChildViewById(rootView, id);
            if (resultCardScoreSplit == null) {
                break missingId;
            }

            id = R.id.result_card_status;
            AppCompatTextView resultCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (resultCardStatus == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views.
            return new AvMatchesResultBinding((RelativeLayout) rootView, resultCardClubCrestAway,
                    resultCardClubCrestHome, resultCardClubNameAway, resultCardClubNameHome,
                    resultCardCompetitionLogo, resultCardDateTime, resultCardScoreAway,
                    resultCardScoreHome, resultCardScoreSplit, resultCardStatus);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. For example, a layout missing only the score split view fails naming
        // result_card_score_split, because the nine earlier lookups passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
