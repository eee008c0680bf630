/*
 * Binds a Fixture to the ffc_fragment_fixtures layout. The constructor places views into a 28-slot
 * array, hands sixteen named views to the base class and keeps twelve more, then sets dirty bit
 * 0x2 so that a first pass runs. setFixture stores the value, sets 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits under the object's lock and, when either bit was
 * set, reads homeOrAway and the first two teamData entries. From those it fills two parallel
 * groups of views. Only variable id 3 is accepted, and no observable fields are watched.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public class FfcFragmentFixturesBindingImpl extends FfcFragmentFixturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 27 are views looked up by ID only; slots 0 to 14 are absent here because
        // they hold the root and the views filled in executeBindings.
        sViewsWithIds.put(R.id.swipe_refresh, 15);
        sViewsWithIds.put(R.id.fixtures_recycler, 16);
        sViewsWithIds.put(R.id.fixtures_empty_container, 17);
        sViewsWithIds.put(R.id.sticky_top, 18);
        sViewsWithIds.put(R.id.top_prematch_container, 19);
        sViewsWithIds.put(R.id.top_live_match_container, 20);
        sViewsWithIds.put(R.id.sticky_top_match_state, 21);
        sViewsWithIds.put(R.id.sticky_top_live_icon, 22);
        sViewsWithIds.put(R.id.sticky_bottom, 23);
        sViewsWithIds.put(R.id.bottom_pre_match_container, 24);
        sViewsWithIds.put(R.id.bottom_live_match_container, 25);
        sViewsWithIds.put(R.id.sticky_bottom_match_state, 26);
        sViewsWithIds.put(R.id.sticky_bottom_live_icon, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 1 to 7 and 8 to 14 form two parallel groups fed the same values in the same order: a
     * crest (headerTeamCrest or footerTeamCrest), the home/away icon, the badge text, the first
     * team crest, the first score, the second score and the second team crest. The views at slots
     * 1, 8 and 10 are fields of the base class.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public FfcFragmentFixturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FfcFragmentFixturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the base constructor's parameter order; for example, slot 25
        // becomes bottomLiveMatchContainer and slot 1 becomes headerTeamCrest.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            );
        // The three base-class views that executeBindings also updates have their tags cleared
        // here too.
        this.fixture2IconText.setTag(null);
        this.footerTeamCrest.setTag(null);
        this.headerTeamCrest.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Only bit 0x2 is set at first, so the initial pass runs with a null fixture: both icons
        // are hidden, both pairs of score texts get null, and the Fixture helpers receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any other pending bits; 0x2 alone still passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 matches the notifyPropertyChanged(3) call in setFixture; other ids return false,
        // and a non-Fixture object under id 3 fails the cast.
        if (3 == variableId) {
            setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        // Stored before the bit is set, so a pass that sees 0x1 reads the new fixture.
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first; the views update when the scheduled rebind runs
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched (count 0), so nothing arrives here to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setFixture during this pass leave its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null fixture produces: no strings, no list, and false for both
        // tests.
        java.lang.String fixtureHomeOrAway = null;
        boolean fixtureHomeOrAwayContainsStringAway = false;
        boolean fixtureHomeOrAwayIsNull = false;
        android.graphics.drawable.Drawable mboundView2AndroidDrawableAggFixturesBadgeAwayIconMboundView2AndroidDrawableHomeIcon = null;
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;
        java.util.List<io.velbetia.gamechanger.models.match_centre.TeamDatum> fixtureTeamData = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureTeamData1 = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureTeamData0 = null;
        java.lang.String fixtureTeamData1Score = null;
        java.lang.String fixtureTeamData0Score = null;
        android.graphics.drawable.Drawable mboundView9AndroidDrawableAggFixturesBadgeAwayIconMboundView9AndroidDrawableHomeIcon = null;
        int fixtureHomeOrAwayIsNullMboundView9AndroidVisibilityInt8GONEInt0VISIBLE = 0;

        // Runs on a new fixture (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // A null fixture leaves homeOrAway and teamData null, which the steps below treat as
            // absent.
            if(fixture != null) {
                // read fixture.homeOrAway
                fixtureHomeOrAway = fixture.getHomeOrAway();
                // read fixture.teamData
                fixtureTeamData = fixture.getTeamData();
            }
            // read fixture.homeOrAway == null
            fixtureHomeOrAwayIsNull = (fixtureHomeOrAway) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(fixtureHomeOrAwayIsNull) {
                        // These branch bits go only into the local copy, because mDirtyFlags was
                        // already cleared.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // contains is case-sensitive and matches anywhere in the string: "Away" and "Home
            // Away" give true, "away" and "Home" give false, and a null homeOrAway stays false.
            if(fixtureHomeOrAway != null) {
                // read fixture.homeOrAway.contains("Away")
                fixtureHomeOrAwayContainsStringAway = fixtureHomeOrAway.contains("Away");
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(fixtureHomeOrAwayContainsStringAway) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // An entry missing from a shorter list stays null.
                if(fixtureTeamData != null) {
                    // read fixture.teamData[1]
                    if (fixtureTeamData.size() > 1) fixtureTeamData1 = fixtureTeamData.get(1);
                    // read fixture.teamData[0]
                    if (fixtureTeamData.size() > 0) fixtureTeamData0 = fixtureTeamData.get(0);
                }

                // read fixture.homeOrAway == null ? View.GONE : View.VISIBLE
                fixtureHomeOrAwayIsNullMboundView9AndroidVisibilityInt8GONEInt0VISIBLE = ((fixtureHomeOrAwayIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read fixture.homeOrAway.contains("Away") ? @drawable/agg_fixtures_badge_away_icon : @drawable/home_icon
            mboundView2AndroidDrawableAggFixturesBadgeAwayIconMboundView2AndroidDrawableHomeIcon = ((fixtureHomeOrAwayContainsStringAway) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.agg_fixtures_badge_away_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.home_icon)));

                // read fixture.homeOrAway.contains("Away") ? @drawable/agg_fixtures_badge_away_icon : @drawable/home_icon
                mboundView9AndroidDrawableAggFixturesBadgeAwayIconMboundView9AndroidDrawableHomeIcon = ((fixtureHomeOrAwayContainsStringAway) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.agg_fixtures_badge_away_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.home_icon)));
                // Example: a teamData list with one entry leaves fixtureTeamData1 null, so the
                // second-score views at slots 6 and 13 get null while slots 5 and 12 show entry
                // 0's score.
                if(fixtureTeamData1 != null) {
                    // read fixture.teamData[1].Score
                    fixtureTeamData1Score = fixtureTeamData1.getScore();
                }
                if(fixtureTeamData0 != null) {
                    // read fixture.teamData[0].Score
                    fixtureTeamData0Score = fixtureTeamData0.getScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadBadgeText and loadOpponentCrest receive the fixture as is, so they are also
            // called with null.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadBadgeText(this.fixture2IconText, fixture);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest(this.footerTeamCrest, fixture);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest(this.headerTeamCrest, fixture);
            // The last argument picks the teamData entry: 0 for the first team crest and 1 for the
            // second, matching score 0 and score 1 beside them.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView11, fixture, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, fixtureTeamData0Score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, fixtureTeamData1Score);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView14, fixture, 1);
            // Example: homeOrAway "Away" gives agg_fixtures_badge_away_icon and VISIBLE; "Home"
            // gives home_icon and VISIBLE; null gives home_icon but GONE, because the null test
            // and the contains test are separate.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2AndroidDrawableAggFixturesBadgeAwayIconMboundView2AndroidDrawableHomeIcon);
            // The same visibility value is applied to both icons, at slots 2 and 9.
            this.mboundView2.setVisibility(fixtureHomeOrAwayIsNullMboundView9AndroidVisibilityInt8GONEInt0VISIBLE);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadBadgeText(this.mboundView3, fixture);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView4, fixture, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fixtureTeamData0Score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fixtureTeamData1Score);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView7, fixture, 1);
            // The icon at slot 9 follows the same rule as the one at slot 2, with its drawable
            // loaded through its own view's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9AndroidDrawableAggFixturesBadgeAwayIconMboundView9AndroidDrawableHomeIcon);
            this.mboundView9.setVisibility(fixtureHomeOrAwayIsNullMboundView9AndroidVisibilityInt8GONEInt0VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fixture
        flag 1 (0x2L): null
        flag 2 (0x4L): fixture.homeOrAway.contains("Away") ? @drawable/agg_fixtures_badge_away_icon : @drawable/home_icon (mboundView2)
        flag 3 (0x8L): fixture.homeOrAway.contains("Away") ? @drawable/agg_fixtures_badge_away_icon : @drawable/home_icon (mboundView2)
        flag 4 (0x10L): fixture.homeOrAway.contains("Away") ? @drawable/agg_fixtures_badge_away_icon : @drawable/home_icon (mboundView9)
        flag 5 (0x20L): fixture.homeOrAway.contains("Away") ? @drawable/agg_fixtures_badge_away_icon : @drawable/home_icon (mboundView9)
        flag 6 (0x40L): fixture.homeOrAway == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): fixture.homeOrAway == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
