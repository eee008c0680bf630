/*
 * Fills the match item card from a Fixture. setFixture stores the value, marks a dirty bit and
 * requests a rebind. executeBindings later reads the fixture and pushes opponent name, home/away
 * marker, kickoff time, competition logo and opponent crest into the views. mDirtyFlags is the
 * state shared between these steps and is guarded by synchronizing on this: bit 0x1 marks a
 * changed fixture and bit 0x2 a full refresh. The constructor maps the view tree into a seven-slot
 * array, takes its views from fixed slots, clears their tags and invalidates, so the first pass
 * runs.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public class EfcLatestMatchItemBindingImpl extends EfcLatestMatchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // live_events is mapped to slot 6 by id, and it is the only mapped view whose tag the
        // constructor does not clear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_events, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView kickoffTime;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView opponentName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView homeOrAwayText;

    public EfcLatestMatchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must cover the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EfcLatestMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Tags are cleared after mapping on every slot from 0 to 5.
        this.compLogo.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.kickoffTime = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.kickoffTime.setTag(null);
        this.opponentName = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.opponentName.setTag(null);
        this.homeOrAwayText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.homeOrAwayText.setTag(null);
        this.oppCrest.setTag(null);
        // setRootTag records this binding on the root view so the binding can later be retrieved
        // from it.
        setRootTag(root);
        // Invalidating here makes a newly built binding fill its views on the first pass even
        // before any fixture is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings tests the
                // mask 0x3, so either bit triggers the same full refresh.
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
        // Variable id 3 is the fixture; any other id returns false so the caller knows this layout
        // does not use it, and a non-Fixture value throws ClassCastException at the cast.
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
        // There are no observed fields to react to, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setFixture that arrives during
        // the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fixtureGetTeamOpponentNameTrueStringLength = null;
        java.lang.String fixtureGetHomeOrAwayStringBracket = null;
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;
        java.lang.String fixtureGetTeamOpponentNameTrue = null;
        java.lang.String fixtureGetHomeOrAway = null;

        // Builds the bracketed marker from the first character of getHomeOrAway; for example,
        // "Home" gives "(H)", and the result ends up in
        // fixtureGetTeamOpponentNameTrueStringLength.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fixture, the opponent name and the home/away value stay null.
                if (fixture != null) {
                    // read fixture.getTeamOpponentName(true)
                    fixtureGetTeamOpponentNameTrue = fixture.getTeamOpponentName(true);
                    // read fixture.getHomeOrAway()
                    fixtureGetHomeOrAway = fixture.getHomeOrAway();
                }


                // read fixture.getHomeOrAway().substring(0, 1)
                fixtureGetHomeOrAwayStringBracket = ((fixtureGetHomeOrAway) != null) ? fixtureGetHomeOrAway.substring(0, 1) : null;
                // read ("(") + (fixture.getHomeOrAway().substring(0, 1))
                fixtureGetTeamOpponentNameTrueStringLength = ("(") + (fixtureGetHomeOrAwayStringBracket);


                // read (("(") + (fixture.getHomeOrAway().substring(0, 1))) + (")")
                fixtureGetTeamOpponentNameTrueStringLength = (fixtureGetTeamOpponentNameTrueStringLength) + (")");
        }
        // Uses the same mask as the computation above, so the values computed there are applied in
        // the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The static Fixture helpers receive the fixture as it is, possibly null, along with
            // the target view.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadCompetitionLogo(this.compLogo, fixture, "white");
            // The format string is read from the view's resources on each pass and handed to
            // loadKickoffTime.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.kickoffTime
                    , fixture,this.kickoffTime.getResources().getString(R.string.featured_match_full_format));
            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips the update when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opponentName, fixtureGetTeamOpponentNameTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeOrAwayText, fixtureGetTeamOpponentNameTrueStringLength);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest  (this.oppCrest
                    , fixture);
        }
    }
    // Invalidate flag and field
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
