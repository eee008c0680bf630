/*
 * Concrete binding that keeps the ten views of fixture_result_option_two and fills them from the
 * current Fixture. setFixture stores the value, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 and does the same. executeBindings then takes and clears mDirtyFlags
 * under the object lock. When either bit is set, it calls Fixture's static loaders for both
 * crests, names and scores, the competition logo and the two kickoff strings. After construction,
 * each read and write of mDirtyFlags happens inside synchronized(this).
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public class FixtureResultOptionTwoBindingImpl extends FixtureResultOptionTwoBinding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra id-only views
     * to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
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
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FixtureResultOptionTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array whose indexes 0 to 9 match the casts in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FixtureResultOptionTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag once the view is captured leaves the views free of mapping tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The name and score text views get "home_team" or "away_team" as their tag instead of
        // null, leaving a side label on each.
        this.mboundView2.setTag("home_team");
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("home_team");
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("away_team");
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag("away_team");
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even if setFixture is never called, so the
        // loaders also see a null fixture.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2, which still falls inside
                // the 0x3 mask and triggers a full update.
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
        // 3 is the id of the fixture variable, the same id announced by notifyPropertyChanged in
        // setFixture; any other id is reported back as not set.
        if (3 == variableId) {
            setFixture((Fixture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFixture(@Nullable Fixture Fixture) {
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the @Bindable fixture property that it changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setFixture that arrives during the
        // update sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;

        // Either bit triggers all nine loader calls. For example, after setFixture alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // team index 0 is the home side, 1 the away side
            Fixture.loadTeamCrest(mboundView1, fixture, 0);
            Fixture.loadTeamNames(mboundView2, fixture, 0);
            Fixture.loadTeamScores(mboundView3, fixture, 0);
            Fixture.loadTeamCrest(mboundView4, fixture, 1);
            Fixture.loadTeamNames(mboundView5, fixture, 1);
            Fixture.loadTeamScores(mboundView6, fixture, 1);
            // The competition logo loader receives null as its third argument, unlike the team
            // loaders, which receive a side index.
            Fixture.loadCompetitionLogo(mboundView7, fixture, null);
            // The same loadKickoffTime fills two views, with the date format string for one and
            // the time format string for the other. Both strings are read from resources on each
            // update.
            Fixture.loadKickoffTime(mboundView8, fixture, mboundView8.getResources().getString(R.string.featured_match_date_format));
            Fixture.loadKickoffTime(mboundView9, fixture, mboundView9.getResources().getString(R.string.featured_match_time_format));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fixture
        flag 1 (0x2L): null
    flag mapping end*/
}
