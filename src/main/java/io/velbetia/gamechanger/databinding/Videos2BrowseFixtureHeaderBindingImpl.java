/*
 * Fills the fixture header from a Fixture object using dirty flags. The constructor maps the
 * layout into a ten-slot array: slots 7 to 9 are the id views handed to the parent class, slots 0
 * to 6 are kept here, and the constructor ends by marking everything dirty. setFixture or
 * setVariable stores the fixture, sets flag 0x1 and asks for a rebind. executeBindings later takes
 * and clears the flags under the lock and, if either flag is set, copies the first and second team
 * data entries into the crests, scores and names. mDirtyFlags is the shared state, locked on this
 * in every method that touches it.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public class Videos2BrowseFixtureHeaderBindingImpl extends Videos2BrowseFixtureHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array; indexes 7 to 9 sit after
        // the seven views in slots 0 to 6, which gives the array size of 10 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.competition_logo, 7);
        sViewsWithIds.put(R.id.competition_name, 8);
        sViewsWithIds.put(R.id.date, 9);
    }
    /**
     * mboundView0 is the root; mboundView1 and 4 show crests, 2 and 3 scores, and 5 and 6 team
     * names in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public Videos2BrowseFixtureHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Videos2BrowseFixtureHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's tag is cleared once the view has been placed in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so the view can later be matched back to it.
        setRootTag(root);
        // Marks all data dirty and schedules the first bind, so the header is filled even before
        // setFixture is called; with no fixture, the texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag; it is enough on its own because executeBindings
                // tests 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, whether from setFixture or invalidateAll, means executeBindings has
            // not run since the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same property id that setFixture passes to notifyPropertyChanged; any other id
        // leaves state unchanged and returns false.
        if (3 == variableId) {
            setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        // The field is written before the flag is set, so a rebind triggered by the flag reads the
        // new fixture.
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are notified before the rebind request, so they hear of the
        // change before the views are rebound.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields: the local field count passed to
        // the super constructor is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setFixture during the rest of this
        // method sets a fresh flag and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fixtureTeamDataHomeScore = null;
        java.lang.String fixtureTeamDataHomeTeamName = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureTeamDataHome = null;
        java.lang.String fixtureTeamDataAwayScore = null;
        java.lang.String fixtureTeamDataAwayTeamName = null;
        java.util.List<io.velbetia.gamechanger.models.match_centre.TeamDatum> fixtureTeamData = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureTeamDataAway = null;
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;

        // 0x3 covers both the fixture flag and the invalidate-all flag, so either one triggers the
        // reads below.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null fixture leaves every derived value null, so all four texts are cleared
                // and the crest loader receives null.
                if (fixture != null) {
                    // read fixture.teamData
                    fixtureTeamData = fixture.getTeamData();
                }


                // An entry missing from teamData stays null.
                if (fixtureTeamData != null) {
                    // read fixture.teamData.get(1)
                    if (fixtureTeamData.size() > 1) fixtureTeamDataAway = fixtureTeamData.get(1);
                    // read fixture.teamData.get(0)
                    if (fixtureTeamData.size() > 0) fixtureTeamDataHome = fixtureTeamData.get(0);
                }


                // For example, with a single team entry fixtureTeamDataAway stays null here, so
                // the away score and name views get null text while the home ones are filled.
                if (fixtureTeamDataAway != null) {
                    // read fixture.teamData.get(1).score
                    fixtureTeamDataAwayScore = fixtureTeamDataAway.getScore();
                    // read fixture.teamData.get(1).teamName
                    fixtureTeamDataAwayTeamName = fixtureTeamDataAway.getTeamName();
                }


                if (fixtureTeamDataHome != null) {
                    // read fixture.teamData.get(0).score
                    fixtureTeamDataHomeScore = fixtureTeamDataHome.getScore();
                    // read fixture.teamData.get(0).teamName
                    fixtureTeamDataHomeTeamName = fixtureTeamDataHome.getTeamName();
                }
        }
        // Same mask as above: views are written only when the fixture changed or everything was
        // invalidated, never on a rebind with no flags set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The crest loader gets the whole fixture plus an index: 0 for mboundView1 and 1 for
            // mboundView4, the same entries whose scores and names fill the text views below.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView1, fixture, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fixtureTeamDataHomeScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fixtureTeamDataAwayScore);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView4, fixture, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fixtureTeamDataHomeTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fixtureTeamDataAwayTeamName);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fixture
        flag 1 (0x2L): null
    flag mapping end*/
}
