/*
 * Binds one Fixture to the featured match card. setFixture stores it, marks it dirty and requests
 * a rebind. executeBindings later copies the competition name and venue into text views and passes
 * the remaining views to Fixture's static loaders for team names, crests, kickoff date and time,
 * and the competition logo. A bit mask records what changed: 0x1 when a fixture is set, 0x2 for a
 * full refresh, and either bit rebinds every view. The mask is read and cleared under the object's
 * lock.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public class FeaturedMatchOptionOneBindingImpl extends FeaturedMatchOptionOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ImageView mboundView9;

    private long mDirtyFlags = -1L;

    public FeaturedMatchOptionOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the view tree; with no included layouts and no id
        // table, every slot comes from views marked for binding in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FeaturedMatchOptionOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root, slots 1 to 6 feed the public fields, and slots 7 to 9 are kept
        // privately below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Tags used to locate the views are cleared once they are captured, except on the two team
        // name views, which receive fixed tag strings instead.
        this.leagueText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag("home_team");
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag("away_team");
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.nextMatchAwayCrest.setTag(null);
        this.nextMatchDateTime.setTag(null);
        this.nextMatchHomeCrest.setTag(null);
        this.nextMatchLocation.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even if no fixture is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. A value that is not a Fixture throws ClassCastException,
        // and any other id returns false without touching state.
        if (3 == variableId) {
            setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        this.mFixture = Fixture;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 3 at once; the views themselves change only in the next
        // executeBindings pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setFixture that runs while views are being written
            // sets its bit again and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Fixture fixtureModel = mFixture;
        String competition = null;
        String venue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // For a null fixture, competition and venue stay null, so both text views are cleared
            // while the loaders still receive the null fixture.
            if (fixtureModel != null) {
                competition = fixtureModel.getCompetitionName();
                venue = fixtureModel.getVenue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.leagueText, competition);
            // Index 0 goes to the view tagged home_team and to the home crest, and 1 to the
            // away_team view and the away crest. The date and time views share one loader and
            // differ only in the format string read from resources.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamNames(this.mboundView7, fixtureModel, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamNames(this.mboundView8, fixtureModel, 1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadCompetitionLogo(this.mboundView9, fixtureModel, null);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.nextMatchAwayCrest, fixtureModel, 1);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.nextMatchDateTime, fixtureModel, this.nextMatchDateTime.getResources().getString(R.string.featured_match_date_format));
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.nextMatchHomeCrest, fixtureModel, 0);
            TextViewBindingAdapter.setText(this.nextMatchLocation, venue);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.timeText, fixtureModel, this.timeText.getResources().getString(R.string.featured_match_time_format));
        }
    }
}
