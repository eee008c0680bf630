/*
 * Fills the main latest-match card from a Fixture. setFixture stores the value, sets dirty bit 0x1
 * and requests a rebind. executeBindings later reads the team data and pushes both crests, the
 * short team names, the competition logo and the kickoff time into the views. mDirtyFlags, guarded
 * by synchronizing on this, is the state shared between the setter and the binding pass;
 * invalidateAll sets the full-refresh bit 0x2. The constructor maps the layout into an eleven-slot
 * array, wraps slot 8 in a LayoutCountdownBinding, clears view tags and invalidates, so the first
 * pass runs.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public class EfcLatestMatchMainBindingImpl extends EfcLatestMatchMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 10 (countdown, image and live_events) are found by id, and these are the
        // slots whose tags the constructor leaves untouched.
        sViewsWithIds.put(R.id.countdown, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.live_events, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView homeTeamName;
    @NonNull
    private final android.widget.TextView awayTeamName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView kickoffTime;
    @NonNull
    private final android.widget.LinearLayout container;

    public EfcLatestMatchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EfcLatestMatchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in slot 8 is turned into its own binding with LayoutCountdownBinding.bind when
        // the mapping found it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , bindings[8] != null ? LayoutCountdownBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.awayCrest.setTag(null);
        this.compLogo.setTag(null);
        this.homeCrest.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.homeTeamName = (android.widget.TextView) bindings[4];
        this.homeTeamName.setTag(null);
        this.awayTeamName = (android.widget.TextView) bindings[5];
        this.awayTeamName.setTag(null);
        this.kickoffTime = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.kickoffTime.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[7];
        this.container.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first binding pass fill the views even before a fixture is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; executeBindings tests the mask 0x3, so
                // either bit gives the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the fixture; other ids return false, and a non-Fixture value throws
        // ClassCastException at the cast.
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
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable property 3 before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a concurrent setFixture schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortTeamNameFixtureGetTeamDataIndex1211 = null;
        java.lang.String fixtureGetTeamDataIndex3211ShortTeamName = null;
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;

        java.util.List<io.velbetia.gamechanger.models.match_centre.TeamDatum> fixtureGetTeamData = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureGetTeamDataIndex1211 = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureGetTeamDataIndex3211 = null;

        // Example: team data with a single entry sets only the home name from that entry's short
        // name and leaves the away name null, while an empty list or a null fixture leaves both
        // names null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fixture != null) {
                    // read fixture.getTeamData()
                    fixtureGetTeamData = fixture.getTeamData();
                }


                // Entry 0 is shown as home and entry 1 as away; missing or null entries leave
                // the names null.
                if (fixtureGetTeamData != null) {
                    // read fixture.getTeamData().get(1)
                    if (fixtureGetTeamData.size() > 1) fixtureGetTeamDataIndex3211 = fixtureGetTeamData.get(1);
                    // read fixture.getTeamData().get(0)
                    if (fixtureGetTeamData.size() > 0) fixtureGetTeamDataIndex1211 = fixtureGetTeamData.get(0);
                }


                // A null entry at index 1 also leaves the away name null, and likewise for index 0
                // below.
                if (fixtureGetTeamDataIndex3211 != null) {
                    // read fixture.getTeamData().get(1).getShortTeamName()
                    fixtureGetTeamDataIndex3211ShortTeamName = fixtureGetTeamDataIndex3211.getShortTeamName();
                }
                if (fixtureGetTeamDataIndex1211 != null) {
                    // read fixture.getTeamData().get(0).getShortTeamName()
                    shortTeamNameFixtureGetTeamDataIndex1211 = fixtureGetTeamDataIndex1211.getShortTeamName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Crests are loaded by index, 1 for away and 0 for home, matching the order in which
            // the names are read from the team data; the fixture is passed as it is, possibly
            // null.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.awayCrest, fixture, 1);
            // The same "white" argument is passed to loadCompetitionLogo as in the item card.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadCompetitionLogo(this.compLogo, fixture, "white");
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.homeCrest, fixture, 0);
            // TextViewBindingAdapter.setText skips the update when the new value equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamName, shortTeamNameFixtureGetTeamDataIndex1211);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayTeamName, fixtureGetTeamDataIndex3211ShortTeamName);
            // The format string comes from the same resource the item card uses and is read on
            // each pass.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.kickoffTime
                    , fixture,this.kickoffTime.getResources().getString(R.string.featured_match_full_format));
        }
    }
    // Invalidate flag and field
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
