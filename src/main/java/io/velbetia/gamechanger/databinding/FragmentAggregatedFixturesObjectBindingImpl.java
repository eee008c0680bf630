/*
 * Binds one team screen's featured fixture, three further fixtures and broadcast info into a
 * large, mostly static layout. Six setters each store a value, raise their own dirty bit from 0x1
 * to 0x20 and request a rebind; invalidateAll sets 0x40. executeBindings copies and clears the
 * flags under the lock, then checks each group of views against a mask made of its variable's bit
 * plus 0x40. A change to one fixture therefore redraws only that fixture's views. The view writes
 * go through static loaders on Fixture and BroadcastInfo, which get null when a variable is unset.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class FragmentAggregatedFixturesObjectBindingImpl extends FragmentAggregatedFixturesObjectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns 41 view ids to slots 1 to 41 in alphabetical order. The casts in the private
        // constructor follow the same order, so adding an id here means shifting every later slot
        // and cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_news_btn, 1);
        sViewsWithIds.put(R.id.away_score, 2);
        sViewsWithIds.put(R.id.background_image, 3);
        sViewsWithIds.put(R.id.broadcaster_container, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.ffc_btn, 6);
        sViewsWithIds.put(R.id.fixture2_card, 7);
        sViewsWithIds.put(R.id.fixture2_icon, 8);
        sViewsWithIds.put(R.id.fixture2_icon_text, 9);
        sViewsWithIds.put(R.id.fixture3_card, 10);
        sViewsWithIds.put(R.id.fixture3_icon, 11);
        sViewsWithIds.put(R.id.fixture3_icon_text, 12);
        sViewsWithIds.put(R.id.fixture4_card, 13);
        sViewsWithIds.put(R.id.fixture4_icon, 14);
        sViewsWithIds.put(R.id.fixture4_icon_text, 15);
        sViewsWithIds.put(R.id.fixtures_container, 16);
        sViewsWithIds.put(R.id.fixtures_header_title, 17);
        sViewsWithIds.put(R.id.home_score, 18);
        sViewsWithIds.put(R.id.icon, 19);
        sViewsWithIds.put(R.id.live_layout, 20);
        sViewsWithIds.put(R.id.main_container, 21);
        sViewsWithIds.put(R.id.match_centre_countdown_container, 22);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_days, 23);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_hours, 24);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_minutes, 25);
        sViewsWithIds.put(R.id.match_centre_countdown_timer_seconds, 26);
        sViewsWithIds.put(R.id.match_minute, 27);
        sViewsWithIds.put(R.id.news_container, 28);
        sViewsWithIds.put(R.id.news_header_title, 29);
        sViewsWithIds.put(R.id.news_recycler, 30);
        sViewsWithIds.put(R.id.next_match_away_crest, 31);
        sViewsWithIds.put(R.id.next_match_date_time, 32);
        sViewsWithIds.put(R.id.next_match_home_crest, 33);
        sViewsWithIds.put(R.id.next_match_location, 34);
        sViewsWithIds.put(R.id.next_match_match_centre_button, 35);
        sViewsWithIds.put(R.id.non_live_layout, 36);
        sViewsWithIds.put(R.id.period_state, 37);
        sViewsWithIds.put(R.id.recycler_placeholder, 38);
        sViewsWithIds.put(R.id.root_layout, 39);
        sViewsWithIds.put(R.id.time_text, 40);
        sViewsWithIds.put(R.id.tv_logo, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAggregatedFixturesObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots: the root LinearLayout at 0 plus the 41 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentAggregatedFixturesObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable object is watched, so onFieldChange always returns
        // false and only the setters cause a rebind.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40 alone. The first pass then runs every
        // block below with whatever variables are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the one bit set in every mask in executeBindings, so a full refresh
                // reruns all view writes.
                mDirtyFlags = 0x40L;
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
        // Matches the id against the six variables in turn. An unknown id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.team == variableId) {
            setTeam((io.velbetia.gamechanger.models.retrofitresponses.Team) variable);
        }
        else if (BR.fixture == variableId) {
            setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else if (BR.fixture_2 == variableId) {
            // fixture_2 to fixture_4 map to setFixture2 to setFixture4, each with its own dirty
            // bit, 0x4, 0x8 and 0x10.
            setFixture2((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else if (BR.fixture_3 == variableId) {
            setFixture3((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else if (BR.fixture_4 == variableId) {
            setFixture4((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else if (BR.broadcastInfo == variableId) {
            setBroadcastInfo((io.velbetia.gamechanger.models.match_centre.BroadcastInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeam(@Nullable io.velbetia.gamechanger.models.retrofitresponses.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.team);
        super.requestRebind();
    }
    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        this.mFixture = Fixture;
        synchronized(this) {
            // The fixture bit 0x2 drives the crest, kickoff time and score block, the largest
            // group of view writes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fixture);
        super.requestRebind();
    }
    public void setFixture2(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture2) {
        this.mFixture2 = Fixture2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fixture_2);
        super.requestRebind();
    }
    public void setFixture3(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture3) {
        this.mFixture3 = Fixture3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fixture_3);
        super.requestRebind();
    }
    public void setFixture4(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture4) {
        this.mFixture4 = Fixture4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fixture_4);
        super.requestRebind();
    }
    public void setBroadcastInfo(@Nullable io.velbetia.gamechanger.models.match_centre.BroadcastInfo BroadcastInfo) {
        this.mBroadcastInfo = BroadcastInfo;
        synchronized(this) {
            // The broadcast bit 0x20 drives both the container's visibility and the broadcast
            // icon.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.broadcastInfo);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under one lock keeps a bit raised by a setter during
            // this pass for the next pass.
            mDirtyFlags = 0;
        }
        // Values are read once into locals, so one pass uses a single snapshot of each field even
        // if a setter replaces it midway.
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;
        io.velbetia.gamechanger.models.match_centre.Fixture fixture2 = mFixture2;
        io.velbetia.gamechanger.models.match_centre.Fixture fixture3 = mFixture3;
        io.velbetia.gamechanger.models.match_centre.Fixture fixture4 = mFixture4;
        io.velbetia.gamechanger.models.match_centre.BroadcastInfo broadcastInfo = mBroadcastInfo;

        // 0x42 is the fixture bit plus the invalidate-all bit. For example, setFixture alone
        // leaves flags 0x2; 0x2 & 0x42 is nonzero, so this block runs, while 0x2 & 0x44 is zero,
        // so the fixture-2 crest is not reloaded.
        if ((dirtyFlags & 0x42L) != 0) {
            // Index 0 goes to the home crest view and 1 to the away crest view. Scores below use
            // the same pairing.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.nextMatchHomeCrest, fixture, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.nextMatchAwayCrest, fixture, 1);
            // The date and time views get the same fixture with different format strings, read
            // from resources on every pass that runs this block.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.nextMatchDateTime, fixture, this.nextMatchDateTime.getResources().getString(R.string.featured_match_date_format));
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.timeText, fixture, this.timeText.getResources().getString(R.string.featured_match_time_format));
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamScores(this.homeScore, fixture, 0);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamScores(this.awayScore, fixture, 1);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // Only the crest of fixture 2 is loaded. Its card and label views are not written by
            // this binding.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest(this.fixture2Icon, fixture2);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest(this.fixture3Icon, fixture3);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest(this.fixture4Icon, fixture4);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // A null broadcastInfo hides the whole broadcaster container with GONE, so it takes no
            // space. Any non-null value shows it again.
            this.broadcasterContainer.setVisibility(broadcastInfo == null ? android.view.View.GONE : android.view.View.VISIBLE);
            // The icon loader is still called when broadcastInfo is null, after the container has
            // been hidden.
            io.velbetia.gamechanger.models.match_centre.BroadcastInfo.loadBroadcastIcon(this.icon, broadcastInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): fixture
        flag 2 (0x4L): fixture_2
        flag 3 (0x8L): fixture_3
        flag 4 (0x10L): fixture_4
        flag 5 (0x20L): broadcastInfo
        flag 6 (0x40L): null
    flag mapping end*/
}
