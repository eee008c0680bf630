/*
 * Binds a match Fixture onto one row of the browse-matches list: the competition name, the kickoff
 * time, and for the first two teamData entries a crest, short team name, score and penalty score.
 * The constructor collects thirteen view slots from the row, handing four to the base class and
 * keeping nine as its own fields, and then marks everything dirty. setFixture or setVariable
 * stores the fixture and raises bit 0x1, and invalidateAll sets 0x2. executeBindings copies and
 * clears the bits under the object lock, reads the fixture once and writes the views together.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.R;

public class Videos2BrowseMatchesRecyclerItemBindingImpl extends Videos2BrowseMatchesRecyclerItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * image and scoreLayout carry no binding expression, so they are found by id and placed in
     * slots 11 and 12, after the expression-bound slots 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.score_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 13 is the length of the bindings array, covering slots 0 to 12.
     */
    public Videos2BrowseMatchesRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Videos2BrowseMatchesRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false. Each cast must match the view type in its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (io.velbetia.gamechanger.utils.CropImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.competitionName.setTag(null);
        this.date.setTag(null);
        // Slot 0 holds the row root view itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Queues the first full bind even before any fixture is set.
        invalidateAll();
    }

    /**
     * Sets 0x2 alone, which replaces the initial all-ones value. 0x2 passes the 0x3 test in
     * executeBindings, so a full pass follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true between any flag being raised and executeBindings clearing it, with the read
     * locked like the writes.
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
     * Only id 3, the fixture, is accepted. Other ids return false and leave the binding untouched,
     * and a value of the wrong type with id 3 fails on the cast.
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
     * The field is written first and the flag second, so the pass triggered by the flag reads this
     * fixture. Setting the same fixture again still schedules a full pass.
     */
    @Override
    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setFixture that races with this pass
        // raises a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fixtureCompetitionName = null;
        java.lang.String teamDatumPenaltyScore1 = null;
        java.lang.String teamDatumTeamName1 = null;
        java.lang.String teamDatum1Score = null;
        int boundViewDataBinding6VISIBLETeamDatumHasPenaltyScore0int8 = 0;
        java.lang.String teamDatum1PenaltyScore1 = null;
        java.lang.String teamDatum1TeamName = null;
        java.lang.String teamDatumScore = null;
        boolean teamDatumHasPenaltyScore1 = false;
        java.lang.Boolean teamDatumHasPenaltyScore2 = null;
        // Reading the fixture once keeps the whole pass on a single fixture.
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;
        java.util.List<io.velbetia.gamechanger.models.match_centre.TeamDatum> fixtureTeamData = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum teamDatum1 = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum teamDatum = null;

        // The 0x3 mask matches either the fixture bit or the invalidateAll bit, and either one
        // recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fixture != null) {
                    // read fixture.competitionName
                    fixtureCompetitionName = fixture.getCompetitionName();
                    // read fixture.teamData
                    fixtureTeamData = fixture.getTeamData();
                }


                // Index 0 is the left team and index 1 the right. A missing entry stays null.
                if (fixtureTeamData != null) {
                    // read teamData
                    if (fixtureTeamData.size() > 1) teamDatum1 = fixtureTeamData.get(1);
                    // With teamData of size 1 only this assignment runs, so the index-1 score,
                    // penalty and short name receive null and both penalty views hide. With size
                    // 0, every team text is null.
                    if (fixtureTeamData.size() > 0) teamDatum = fixtureTeamData.get(0);
                }


                // In this binding teamDatum1 is index 1 and teamDatum is index 0. Only index 1's
                // hasPenaltyScore is read.
                if (teamDatum1 != null) {
                    // read teamData.penaltyScore
                    teamDatumPenaltyScore1 = teamDatum1.getPenaltyScore();
                    // read teamData.shortTeamName
                    teamDatumTeamName1 = teamDatum1.getShortTeamName();
                    // read teamData.score
                    teamDatumScore = teamDatum1.getScore();
                    // read teamData.hasPenaltyScore()
                    teamDatumHasPenaltyScore2 = teamDatum1.hasPenaltyScore();
                }


                // Index 0 supplies the score, penalty and short name, but its penalty flag is not
                // consulted.
                if (teamDatum != null) {
                    // read teamData.score
                    teamDatum1Score = teamDatum.getScore();
                    // read teamData.penaltyScore
                    teamDatum1PenaltyScore1 = teamDatum.getPenaltyScore();
                    // read teamData.shortTeamName
                    teamDatum1TeamName = teamDatum.getShortTeamName();
                }
            // safeUnbox maps a null Boolean from a missing index-1 entry to false. For example, if
            // index 1 reports false, View.GONE hides both mboundView6 and mboundView8, including
            // index 0's penalty text.
            teamDatumHasPenaltyScore1 = androidx.databinding.ViewDataBinding.safeUnbox(teamDatumHasPenaltyScore2);
        if((dirtyFlags & 0x3L) != 0) {
            if(teamDatumHasPenaltyScore1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read TeamDatum.hasPenaltyScore() ? View.VISIBLE : View.GONE
            boundViewDataBinding6VISIBLETeamDatumHasPenaltyScore0int8 = ((teamDatumHasPenaltyScore1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every written view is rewritten on each pass, whichever bit started it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionName, fixtureCompetitionName);
            // This pattern starts with " - " and is passed on with the whole fixture, which may be
            // null.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.date, fixture, " - EEE dd MMMM - HH:mm");
            // The crest for position 1 goes to mboundView10 and position 0 to mboundView3. Text
            // for index 0 fills mboundView4 to mboundView6, and text for index 1 fills mboundView7
            // to mboundView9.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView10, fixture, 1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView3, fixture, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teamDatum1TeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, teamDatum1Score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, teamDatum1PenaltyScore1);
            // Both penalty views take the same visibility value, so they show or hide together.
            this.mboundView6.setVisibility(boundViewDataBinding6VISIBLETeamDatumHasPenaltyScore0int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, teamDatumScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, teamDatumPenaltyScore1);
            this.mboundView8.setVisibility(boundViewDataBinding6VISIBLETeamDatumHasPenaltyScore0int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, teamDatumTeamName1);
        }
    }
}
