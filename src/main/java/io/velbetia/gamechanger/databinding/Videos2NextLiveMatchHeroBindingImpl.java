/*
 * Concrete binding for the next-live-match hero layout. It maps the inflated view tree into an
 * array, keeps the views that expressions write to, and on each binding pass copies values from
 * the current Fixture into them. setFixture and invalidateAll only record dirty bits and request a
 * rebind. executeBindings then takes and clears those bits under the same lock, reads the fixture
 * and its first two team entries, and writes the text, crests, kickoff time and score visibility.
 * Team entry 0 feeds the home views and entry 1 the away views.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public class Videos2NextLiveMatchHeroBindingImpl extends Videos2NextLiveMatchHeroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 10 to 23 are filled
        // through this table; slots 0 to 9 are filled without it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_layout, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.gradient, 12);
        sViewsWithIds.put(R.id.match_container, 13);
        sViewsWithIds.put(R.id.competition_logo, 14);
        sViewsWithIds.put(R.id.live_tag, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.watch_button, 17);
        sViewsWithIds.put(R.id.watch_button_text, 18);
        sViewsWithIds.put(R.id.listen_button, 19);
        sViewsWithIds.put(R.id.listen_button_text, 20);
        sViewsWithIds.put(R.id.related_vids, 21);
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.recycler, 23);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public Videos2NextLiveMatchHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 24 entries, one more than the highest slot,
        // 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private Videos2NextLiveMatchHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // The views at slots 0 to 9 have their tags cleared once the references are held, after
        // mapping has finished with them.
        this.competitionName.setTag(null);
        this.container.setTag(null);
        this.date.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scoreLayout.setTag(null);
        // setRootTag links this binding to root, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Calling this last means the first pass runs after every view is assigned, even before
        // any fixture has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with the invalidate bit. executeBindings tests the mask
                // 0x3, so this bit alone triggers the same full pass as the fixture bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, and invalidateAll also leaves it non-zero, so
            // this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for id 3. A non-null variable of another type throws ClassCastException at
     * the cast, and any other id leaves the binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "fixture" variable
        if (3 == variableId) {
            setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        this.mFixture = Fixture;
        synchronized(this) {
            // The bit is or-ed in under the lock that executeBindings uses to read and clear the
            // flags, so a fixture set during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so views update only through setFixture or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so this pass works from a
            // snapshot while new changes collect for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FixturegetScoreAway1 = null;
        java.lang.String FixturegetScoreHome0 = null;
        java.lang.String FixturegetAwayTeamName = null;
        java.lang.String FixturegetHomeTeamName = null;
        io.velbetia.gamechanger.models.match_centre.Fixture Fixture = mFixture;
        int FixturegetScoreVisibility = 0;
        io.velbetia.gamechanger.models.match_centre.TeamDatum FixturegetTeamDataGetAt1 = null;
        java.lang.String FixturegetCompetitionName = null;
        java.util.List<io.velbetia.gamechanger.models.match_centre.TeamDatum> FixturegetTeamData = null;
        io.velbetia.gamechanger.models.match_centre.TeamDatum FixturegetTeamDataGetAt0 = null;

        // Mask 0x3 means either the fixture bit or the invalidate bit is enough. A null fixture
        // leaves every value at its default: null text and a visibility of 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Fixture != null) {
                    // read Fixture.scoreVisibility
                    FixturegetScoreVisibility = Fixture.getScoreVisibility();
                    // read Fixture.competitionName
                    FixturegetCompetitionName = Fixture.getCompetitionName();
                    // read Fixture.teamData
                    FixturegetTeamData = Fixture.getTeamData();
                }
                // Each entry is read only when the teamData list is long enough to hold it. A
                // missing entry stays null.
                if (FixturegetTeamData != null) {
                    // read Fixture.teamData.get(1)
                    if (FixturegetTeamData.size() > 1) {
                        FixturegetTeamDataGetAt1 = FixturegetTeamData.get(1);
                    }
                    // read Fixture.teamData.get(0)
                    if (FixturegetTeamData.size() > 0) {
                        FixturegetTeamDataGetAt0 = FixturegetTeamData.get(0);
                    }
                }


                // For example, a teamData list of size 1 yields only entry 0. The home score and
                // name are filled, while the away score and name stay null and their text views
                // receive null.
                if (FixturegetTeamDataGetAt1 != null) {
                    // read Fixture.teamData.get(1).score
                    FixturegetScoreAway1 = FixturegetTeamDataGetAt1.getScore();
                    // read Fixture.teamData.get(1).teamName
                    FixturegetAwayTeamName = FixturegetTeamDataGetAt1.getTeamName();
                }
                if (FixturegetTeamDataGetAt0 != null) {
                    // read Fixture.teamData.get(0).score
                    FixturegetScoreHome0 = FixturegetTeamDataGetAt0.getScore();
                    // read Fixture.teamData.get(0).teamName
                    FixturegetHomeTeamName = FixturegetTeamDataGetAt0.getTeamName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionName, FixturegetCompetitionName);
            // The date view, the whole fixture and this pattern string go to
            // Fixture.loadKickoffTime, which is called even when the fixture is null.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.date, Fixture, ("EEE dd MMMM - HH:mm"));
            // Crests take the full fixture plus a team index: 0 for the home image at slot 3 and 1
            // for the away image at slot 7.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView3, Fixture, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, FixturegetScoreHome0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, FixturegetScoreAway1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView7, Fixture, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, FixturegetHomeTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, FixturegetAwayTeamName);
            // scoreVisibility is passed straight to setVisibility, so Fixture must return one of
            // the View visibility constants.
            this.scoreLayout.setVisibility(FixturegetScoreVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fixture
        flag 1 (0x2L): null
    flag mapping end*/
}
