/*
 * Binds a Fixture onto a condensed match item. setFixture stores the fixture, marks it dirty and
 * asks for a rebind; executeBindings then fills crests, scores and kickoff time through static
 * Fixture helpers. The state shared between these methods is mDirtyFlags, guarded by synchronizing
 * on this: bit 0 means the fixture changed and bit 1 means a full invalidation. The static id
 * table fixes each view's slot in the array that mapBindings fills, and the constructor hands
 * those slots to the superclass in the same order.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class AggregatedCondensedMatchItemBindingImpl extends AggregatedCondensedMatchItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices start at 1 because slot 0 holds the root LinearLayout. That is why mapBindings
        // is asked for 21 slots: 20 ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.away_score, 1);
        sViewsWithIds.put(R.id.away_team_crest, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.btn_buy_tickets, 4);
        sViewsWithIds.put(R.id.btn_view_match_centre, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.countdown_container, 7);
        sViewsWithIds.put(R.id.days, 8);
        sViewsWithIds.put(R.id.fulltime_info, 9);
        sViewsWithIds.put(R.id.home_score, 10);
        sViewsWithIds.put(R.id.home_team_crest, 11);
        sViewsWithIds.put(R.id.hours, 12);
        sViewsWithIds.put(R.id.kickoff_time, 13);
        sViewsWithIds.put(R.id.live_info, 14);
        sViewsWithIds.put(R.id.match_info, 15);
        sViewsWithIds.put(R.id.match_minute, 16);
        sViewsWithIds.put(R.id.minutes, 17);
        sViewsWithIds.put(R.id.prematch_info, 18);
        sViewsWithIds.put(R.id.score_container, 19);
        sViewsWithIds.put(R.id.seconds, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AggregatedCondensedMatchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AggregatedCondensedMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Nothing is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass runs even if setFixture is never called, so the
        // views are filled once with a null fixture.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 1 set. That bit alone is enough,
                // because executeBindings tests both bits together.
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
        // Only BR.fixture is accepted; any other id returns false and stores nothing. A value of
        // the wrong type throws ClassCastException in the cast.
        if (BR.fixture == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fixture);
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
            // Copying and clearing the flags under the same lock the setters use means a bit set
            // during the bindings below is not lost. It stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;

        // Mask 0x3 covers both flags. After setFixture alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll it is 0x2 and 0x2 & 0x3 = 2. Either way every view is refreshed, and
        // a null fixture is passed to the helpers unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument picks the side: 0 goes with the home views and 1 with the away
            // views.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.homeTeamCrest, fixture, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.awayTeamCrest, fixture, 1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamScores(this.homeScore, fixture, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamScores(this.awayScore, fixture, 1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.kickoffTime, fixture, this.kickoffTime.getResources().getString(R.string.featured_match_time_format));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fixture
        flag 1 (0x2L): null
    flag mapping end*/
}
