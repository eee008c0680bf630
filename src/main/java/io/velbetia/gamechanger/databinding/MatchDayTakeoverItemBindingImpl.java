/*
 * Concrete binding for the match-day takeover card that turns a Fixture into on-screen values.
 * Construction maps every view of the layout into a 29-slot array, wires the typed fields, and
 * marks everything dirty so the first pass fills all bound views. setFixture and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind; executeBindings later snapshots
 * and clears those bits and, if any relevant bit was set, pushes the competition logo, two
 * kickoff-time strings and the venue into their views. The dirty bits are the only shared mutable
 * state and are always read and written inside synchronized blocks.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public class MatchDayTakeoverItemBindingImpl extends MatchDayTakeoverItemBinding {

    /**
     * No included layouts, so the include table passed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array; slots 0 to 4 are absent because those
     * views are found by their binding tags instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.main_container, 6);
        sViewsWithIds.put(R.id.next_match_home_crest, 7);
        sViewsWithIds.put(R.id.next_match_away_crest, 8);
        sViewsWithIds.put(R.id.score_layout, 9);
        sViewsWithIds.put(R.id.home_score, 10);
        sViewsWithIds.put(R.id.away_score, 11);
        sViewsWithIds.put(R.id.match_centre_countdown_container, 12);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_days, 13);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_hours, 14);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_minutes, 15);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_seconds, 16);
        sViewsWithIds.put(R.id.buttons_container, 17);
        sViewsWithIds.put(R.id.sign_in_btn, 18);
        sViewsWithIds.put(R.id.live_audio_btn, 19);
        sViewsWithIds.put(R.id.watch_live_btn, 20);
        sViewsWithIds.put(R.id.headline_title, 21);
        sViewsWithIds.put(R.id.headline_1, 22);
        sViewsWithIds.put(R.id.headline_1_title, 23);
        sViewsWithIds.put(R.id.headline_2, 24);
        sViewsWithIds.put(R.id.headline_2_title, 25);
        sViewsWithIds.put(R.id.headline_3, 26);
        sViewsWithIds.put(R.id.headline_3_title, 27);
        sViewsWithIds.put(R.id.match_center_button, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public MatchDayTakeoverItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 29 slots, matching the highest index used below, which is 28, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private MatchDayTakeoverItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices decide which view lands in which field; for example slot 11 becomes
        // awayScore and slot 10 homeScore, so reordering the parameters or the id table would bind
        // the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            );
        // The root FrameLayout and the competition logo image have no public field; they are kept
        // privately because binding expressions write to them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so the tag
        // slot is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nextMatchDateTime.setTag(null);
        this.nextMatchLocation.setTag(null);
        this.timeText.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings populates the views even before
        // any fixture is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x2 is the catch-all bit, and
                // executeBindings treats it like a fixture change because its test mask 0x3 covers
                // both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is pending, whether from setFixture, which sets 0x1,
            // or invalidateAll, which sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this binding accepts; any other id returns false without
        // changing state.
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
            // Sets the fixture bit under the lock so that a concurrent executeBindings either sees
            // it in its snapshot or leaves it set for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the same id that setVariable maps to the fixture, then schedules
        // the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, the local field count being
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically, so bits set after this point trigger another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fixture once into a local so all views in this pass use the same value even if
        // setFixture runs concurrently.
        io.velbetia.gamechanger.models.match_centre.Fixture mFixture = this.mFixture;
        java.lang.String fixtureVenue = null;

        // Mask 0x3 covers the fixture bit and the invalidate-all bit; for example after setFixture
        // the flags are 0x1, and 0x1 AND 0x3 is 1, so the venue is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fixture the venue stays null, and the location text is set from that
                // null.
                if (mFixture != null) {
                    // read Fixture.venue
                    fixtureVenue = mFixture.getVenue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo and both kickoff-time adapters receive the fixture itself, so they run even
            // when it is null; the two time views differ only in the format string read from
            // resources on each pass.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadCompetitionLogo(this.mboundView1, mFixture, null);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.nextMatchDateTime, mFixture, this.nextMatchDateTime.getResources().getString(R.string.featured_match_date_format));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextMatchLocation, fixtureVenue);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.timeText, mFixture, this.timeText.getResources().getString(R.string.featured_match_time_format));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fixture
        flag 1 (0x2L): null
    flag mapping end*/
}
