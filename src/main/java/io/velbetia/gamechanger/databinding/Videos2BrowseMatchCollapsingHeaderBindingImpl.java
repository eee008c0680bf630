/*
 * Binds a match Fixture onto a collapsing match header: the competition name, the kickoff time,
 * and for each of the first two teamData entries a crest, team name, score and penalty score. The
 * constructor sorts the inflated view tree into an indexed array. It hands the named views to the
 * base class, keeps the rest as private fields, and then marks everything dirty. setFixture or
 * setVariable stores the fixture and raises bit 0x1 in mDirtyFlags, and invalidateAll sets bit
 * 0x2. executeBindings later copies and clears those bits under the object lock, reads the fixture
 * once and writes every view in one pass.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.R;

public class Videos2BrowseMatchCollapsingHeaderBindingImpl extends Videos2BrowseMatchCollapsingHeaderBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 11 to 18 in the
     * bindings array. They follow the expression-bound slots 0 to 10, which gives the 19 slots the
     * constructor asks for.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.match_app_bar_layout, 11);
        sViewsWithIds.put(R.id.toolbarCollapse2, 12);
        sViewsWithIds.put(R.id.match_centre_background, 13);
        sViewsWithIds.put(R.id.competition_logo, 14);
        sViewsWithIds.put(R.id.score_layout, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.match_swipe_refresh, 17);
        sViewsWithIds.put(R.id.match_recycler, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 19 passed to mapBindings is the length of the bindings array, one slot for each index 0
     * to 18 used below.
     */
    public Videos2BrowseMatchCollapsingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private Videos2BrowseMatchCollapsingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are registered, which matches
        // onFieldChange always returning false. Each cast must match the view type in its slot, or
        // a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            );
        // The tags that let mapBindings find expression-bound views are cleared once each view
        // sits in its slot.
        this.competitionName.setTag(null);
        this.date.setTag(null);
        this.matchLayout.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Queues the first full bind even before any fixture is set, so the views are written at
        // least once.
        invalidateAll();
    }

    /**
     * Replaces every flag with 0x2 alone, which wipes the initial all-ones value. 0x2 passes the
     * 0x3 test in executeBindings, so a full pass follows even with no fixture set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any dirty bit is raised until executeBindings clears it. The
     * read is locked so it agrees with writers on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the fixture. Any other id returns false so the caller knows the variable
     * does not belong here, and a non-Fixture value sent with id 3 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the pass that the flag triggers reads
     * this fixture. A null fixture is accepted and sends null to every text binding. Setting the
     * same fixture again still schedules a full pass.
     */
    @Override
    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 changed; the view update itself waits
        // for the requested rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setFixture that arrives during
        // this pass raises a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fixtureCompetitionName = null;
        java.lang.String teamDatumScore = null;
        boolean teamDatumHasPenaltyScore = false;
        java.lang.String teamDatumPenaltyScore1 = null;
        java.lang.String teamDatum1Score = null;
        java.lang.String teamDatumTeamName1 = null;
        java.lang.String teamDatum1PenaltyScore = null;
        java.lang.String teamDatum1TeamName = null;
        int boundViewDataBinding10VISIBLETeamDatumHasPenaltyScore0int8 = 0;
        // The fixture is read once into a local, so one pass works from a single fixture even if
        // mFixture is replaced meanwhile.
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;
        java.util.List<io.velbetia.gamechanger.models.match_centre.TeamDatum> fixtureTeamData = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum teamDatum = null;
        java.lang.Boolean teamDatumHasPenaltyScore1 = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum teamDatum1 = null;

        // 0x3 covers both the fixture bit and the invalidateAll bit. Either one forces a full
        // recompute, because this layout has only one variable.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fixture != null) {
                    // read fixture.competitionName
                    fixtureCompetitionName = fixture.getCompetitionName();
                    // read fixture.teamData
                    fixtureTeamData = fixture.getTeamData();
                }


                // Index 1 feeds the right-hand side and index 0 the left. A missing entry stays
                // null.
                if (fixtureTeamData != null) {
                    // read teamData
                    if (fixtureTeamData.size() > 1) teamDatum = fixtureTeamData.get(1);
                    // With a one-element list only this assignment runs, so the index-1 name,
                    // score and penalty views all receive null text. An empty list leaves both
                    // sides null.
                    if (fixtureTeamData.size() > 0) teamDatum1 = fixtureTeamData.get(0);
                }


                // Here teamDatum is the entry at index 1, and its hasPenaltyScore result alone
                // decides the penalty visibility below.
                if (teamDatum != null) {
                    // read teamData.penaltyScore
                    teamDatumPenaltyScore1 = teamDatum.getPenaltyScore();
                    // read teamData.teamName
                    teamDatumTeamName1 = teamDatum.getTeamName();
                    // read teamData.score
                    teamDatumScore = teamDatum.getScore();
                    // read teamData.hasPenaltyScore()
                    teamDatumHasPenaltyScore1 = teamDatum.hasPenaltyScore();
                }


                // teamDatum1 is the entry at index 0. Its score, penalty and name are read, but
                // its penalty flag is not.
                if (teamDatum1 != null) {
                    // read teamData.score
                    teamDatum1Score = teamDatum1.getScore();
                    // read teamData.penaltyScore
                    teamDatum1PenaltyScore = teamDatum1.getPenaltyScore();
                    // read teamData.teamName
                    teamDatum1TeamName = teamDatum1.getTeamName();
                }
            // safeUnbox turns a null Boolean into false, so a missing index-1 entry or a null
            // result hides both penalty views. For example, if index 1 reports true, View.VISIBLE
            // goes to both mboundView5 and mboundView7, including index 0's penalty score.
            teamDatumHasPenaltyScore = androidx.databinding.ViewDataBinding.safeUnbox(teamDatumHasPenaltyScore1);
        if((dirtyFlags & 0x3L) != 0) {
            if(teamDatumHasPenaltyScore) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read TeamDatum.hasPenaltyScore() ? View.VISIBLE : View.GONE
            boundViewDataBinding10VISIBLETeamDatumHasPenaltyScore0int8 = ((teamDatumHasPenaltyScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten on each pass, whether the bit came from setFixture or from
            // invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionName, fixtureCompetitionName);
            // The date pattern string is passed on unchanged together with the whole fixture,
            // which may be null.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.date, fixture, "EEE dd MMMM - HH:mm");
            // The index-1 name goes to mboundView10 and the index-0 name to mboundView9. The score
            // and penalty of index 0 go to mboundView4 and mboundView5, and those of index 1 go to
            // mboundView6 and mboundView7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, teamDatumTeamName1);
            // Each crest call takes the fixture and a position, 0 here and 1 for mboundView8.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView3, fixture, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teamDatum1Score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, teamDatum1PenaltyScore);
            // Both penalty views take the same visibility value, so they show or hide together.
            this.mboundView5.setVisibility(boundViewDataBinding10VISIBLETeamDatumHasPenaltyScore0int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, teamDatumScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, teamDatumPenaltyScore1);
            this.mboundView7.setVisibility(boundViewDataBinding10VISIBLETeamDatumHasPenaltyScore0int8);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView8, fixture, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, teamDatum1TeamName);
        }
    }
}
