/*
 * Binds a Fixture, set as the variable match, onto a large featured-match layout of 52 views. Most
 * of those views are only exposed as fields; executeBindings writes to just the crests, team
 * names, scores, date and score container. setMatch stores the match, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under a lock and, if any
 * relevant bit is set, pushes the match into the views through static Fixture helpers. The static
 * table fixes which slot of the mapBindings array each view id lands in, and the constructor
 * passes those slots to the superclass in that order.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class AggregatedFeaturedMatchBindingImpl extends AggregatedFeaturedMatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root LinearLayout. The 53 passed to
        // mapBindings below is these 52 ids plus that root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.featured_match_actions, 2);
        sViewsWithIds.put(R.id.featured_match_actions_splitter, 3);
        sViewsWithIds.put(R.id.featured_match_away_crest, 4);
        sViewsWithIds.put(R.id.featured_match_away_score, 5);
        sViewsWithIds.put(R.id.featured_match_away_team, 6);
        sViewsWithIds.put(R.id.featured_match_background_image, 7);
        sViewsWithIds.put(R.id.featured_match_buy_tickets, 8);
        sViewsWithIds.put(R.id.featured_match_buy_tickets_container, 9);
        sViewsWithIds.put(R.id.featured_match_competition_crest, 10);
        sViewsWithIds.put(R.id.featured_match_container, 11);
        sViewsWithIds.put(R.id.featured_match_countdown_container, 12);
        sViewsWithIds.put(R.id.featured_match_countdown_label, 13);
        sViewsWithIds.put(R.id.featured_match_countdown_timer_days, 14);
        sViewsWithIds.put(R.id.featured_match_countdown_timer_hours, 15);
        sViewsWithIds.put(R.id.featured_match_countdown_timer_minutes, 16);
        sViewsWithIds.put(R.id.featured_match_countdown_timer_seconds, 17);
        sViewsWithIds.put(R.id.featured_match_date, 18);
        sViewsWithIds.put(R.id.featured_match_extra_info, 19);
        sViewsWithIds.put(R.id.featured_match_home_crest, 20);
        sViewsWithIds.put(R.id.featured_match_home_score, 21);
        sViewsWithIds.put(R.id.featured_match_home_team, 22);
        sViewsWithIds.put(R.id.featured_match_listen_live, 23);
        sViewsWithIds.put(R.id.featured_match_listen_live_container, 24);
        sViewsWithIds.put(R.id.featured_match_location, 25);
        sViewsWithIds.put(R.id.featured_match_login_container, 26);
        sViewsWithIds.put(R.id.featured_match_match_centre_button, 27);
        sViewsWithIds.put(R.id.featured_match_minutes, 28);
        sViewsWithIds.put(R.id.featured_match_packages_button, 29);
        sViewsWithIds.put(R.id.featured_match_packages_container, 30);
        sViewsWithIds.put(R.id.featured_match_packages_text, 31);
        sViewsWithIds.put(R.id.featured_match_score_container, 32);
        sViewsWithIds.put(R.id.featured_match_sign_in, 33);
        sViewsWithIds.put(R.id.featured_match_status, 34);
        sViewsWithIds.put(R.id.featured_match_subscriber_actions, 35);
        sViewsWithIds.put(R.id.featured_match_subscriber_actions_splitter, 36);
        sViewsWithIds.put(R.id.featured_match_watch_live, 37);
        sViewsWithIds.put(R.id.featured_match_watch_live_container, 38);
        sViewsWithIds.put(R.id.season_summary_background_image, 39);
        sViewsWithIds.put(R.id.season_summary_competition_crest, 40);
        sViewsWithIds.put(R.id.season_summary_container, 41);
        sViewsWithIds.put(R.id.season_summary_games_won, 42);
        sViewsWithIds.put(R.id.season_summary_games_won_label, 43);
        sViewsWithIds.put(R.id.season_summary_goal_difference, 44);
        sViewsWithIds.put(R.id.season_summary_goal_difference_label, 45);
        sViewsWithIds.put(R.id.season_summary_goals_scored, 46);
        sViewsWithIds.put(R.id.season_summary_goals_scored_label, 47);
        sViewsWithIds.put(R.id.season_summary_league_position, 48);
        sViewsWithIds.put(R.id.season_summary_league_position_label, 49);
        sViewsWithIds.put(R.id.season_summary_season_name, 50);
        sViewsWithIds.put(R.id.season_summary_splitter, 51);
        sViewsWithIds.put(R.id.season_summary_team_crest, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AggregatedFeaturedMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 53-element array, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private AggregatedFeaturedMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each view's type in the layout, or construction throws
        // ClassCastException. The leading 0 says no local fields are observed, in line with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (android.view.View) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass runs and fills the views even
        // when no match has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 1 alone. Any set bit inside mask 0x3 is enough to
                // trigger a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.match is handled; other ids return false and leave the binding untouched. A
        // non-Fixture value throws ClassCastException in the cast.
        if (BR.match == variableId) {
            setMatch((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatch(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Match) {
        // The field is written before the dirty bit is set, so the pass the bit triggers reads
        // this new value.
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that match changed. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.match);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized step means a setMatch arriving
            // during the bindings sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every helper call in this pass sees the same match even if setMatch runs
        // meanwhile.
        io.velbetia.gamechanger.models.match_centre.Fixture match = mMatch;

        // Example: after setMatch only, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so all views
        // refresh. After invalidateAll it is 0x2 and they refresh too. With no bit set, the views
        // are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // Index 0 is paired with the home views and 1 with the away views, in the crest, name
            // and score calls alike.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.featuredMatchHomeCrest, match, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.featuredMatchAwayCrest, match, 1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamNames(this.featuredMatchHomeTeam, match, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamNames(this.featuredMatchAwayTeam, match, 1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamScores(this.featuredMatchHomeScore, match, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamScores(this.featuredMatchAwayScore, match, 1);
            // The date format string is read from resources on every pass and handed to the
            // helper.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.featuredMatchDate, match, this.featuredMatchDate.getResources().getString(R.string.featured_match_date_format));
            // Only this call is guarded against null. With a null match the score container keeps
            // whatever visibility it had before, for example from the last match shown in a reused
            // view.
            if (match != null) this.featuredMatchScoreContainer.setVisibility(match.getScoreVisibility());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): null
    flag mapping end*/
}
