/*
 * Fills a fixture row from one Fixture: kickoff date and time, opponent crest and name, a home or
 * away badge, venue, competition logo, a postponement reason, and ticket and hospitality buttons.
 * setFixture stores the fixture, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the mask, derives texts, visibilities and the badge
 * drawable, then writes them to the views. Values are absent only when null, and absent values
 * hide their views, so a null fixture hides the badge, the postponement text and the whole button
 * row.
 */
package io.velbetia.gamechanger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public class FfcFixtureMatchBindingImpl extends FfcFixtureMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id rather than by binding marker and land in slots 13 to 17;
     * executeBindings touches none of them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcaster_container, 13);
        sViewsWithIds.put(R.id.broadcaster_info_container, 14);
        sViewsWithIds.put(R.id.broadcast_icon, 15);
        sViewsWithIds.put(R.id.ffc_btn, 16);
        sViewsWithIds.put(R.id.tv_logo, 17);
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    private long mDirtyFlags = -1L;

    public FfcFixtureMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots: 0 to 12 for views marked for binding in the layout, and 13 to 17
        // for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FfcFixtureMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, so background is the same view as the root passed in;
        // fixture2IconText comes from slot 6.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[17]
        );
        this.background.setTag(null);
        this.fixture2IconText.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views, even with no fixture set.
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
        // Only id 3 is recognised; a non-Fixture value there fails with ClassCastException, and
        // other ids return false.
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
        // Listeners hear about property 3 at once, while the views change only in the next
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
            // sets its bit again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Fixture fixtureModel = mFixture;
        java.lang.String fixtureModelGetTeamOpponentNameFalse = null;
        java.lang.String fixtureModelGetVenue = null;
        java.lang.String fixtureModelHomeOrAway = null;
        java.lang.String fixtureModelHospitalityUrl = null;
        java.lang.String fixtureModelPostponedReason = null;
        java.lang.String fixtureModelTicketUrl = null;
        int fixtureModelHomeOrAwayVisibility = 0;
        int fixtureModelHospitalityUrlVisibility = 0;
        int fixtureModelPostponedReasonVisibility = 0;
        int fixtureModelTicketUrlVisibility = 0;
        int buttonsContainerVisibility = 0;
        android.graphics.drawable.Drawable homeOrAwayDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fixture all six strings stay null, so every visibility derived below is
            // GONE.
            if (fixtureModel != null) {
                fixtureModelGetTeamOpponentNameFalse = fixtureModel.getTeamOpponentName(false);
                fixtureModelGetVenue = fixtureModel.getVenue();
                fixtureModelHomeOrAway = fixtureModel.getHomeOrAway();
                fixtureModelHospitalityUrl = fixtureModel.getHospitalityUrl();
                fixtureModelPostponedReason = fixtureModel.getPostponedReason();
                fixtureModelTicketUrl = fixtureModel.getTicketUrl();
            }
            // A case-sensitive substring test: "Away" or "Away match" selects the away badge,
            // while "away", "Home" or null select the home icon.
            boolean fixtureModelHomeOrAwayAway = fixtureModelHomeOrAway != null && fixtureModelHomeOrAway.contains("Away");

            // Only null hides a view; an empty string still counts as present and leaves the view
            // VISIBLE.
            fixtureModelHomeOrAwayVisibility = fixtureModelHomeOrAway == null ? View.GONE : View.VISIBLE;
            fixtureModelHospitalityUrlVisibility = fixtureModelHospitalityUrl == null ? View.GONE : View.VISIBLE;
            fixtureModelPostponedReasonVisibility = fixtureModelPostponedReason == null ? View.GONE : View.VISIBLE;
            fixtureModelTicketUrlVisibility = fixtureModelTicketUrl == null ? View.GONE : View.VISIBLE;
            // the buttons row is hidden only when there is neither a ticket nor a hospitality link
            buttonsContainerVisibility = (fixtureModelTicketUrl == null && fixtureModelHospitalityUrl == null) ? View.GONE : View.VISIBLE;
            // The drawable is resolved even when the badge will be hidden, using the badge view's
            // own context.
            homeOrAwayDrawable = AppCompatResources.getDrawable(this.mboundView5.getContext(),
                    fixtureModelHomeOrAwayAway ? R.drawable.agg_fixtures_badge_away_icon : R.drawable.home_icon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            io.velbetia.gamechanger.models.match_centre.Fixture.loadBadgeText(this.fixture2IconText, fixtureModel);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.mboundView1, fixtureModel, this.mboundView1.getResources().getString(R.string.featured_match_date_format));
            // Example: a ticket URL with no hospitality URL gives a visible row, a visible ticket
            // button and a gone hospitality button.
            this.mboundView10.setVisibility(buttonsContainerVisibility);
            // Each button opens its own link when tapped.
            io.velbetia.gamechanger.models.match_centre.Fixture.openLinkOnClick(this.mboundView11, fixtureModelTicketUrl);
            this.mboundView11.setVisibility(fixtureModelTicketUrlVisibility);
            io.velbetia.gamechanger.models.match_centre.Fixture.openLinkOnClick(this.mboundView12, fixtureModelHospitalityUrl);
            this.mboundView12.setVisibility(fixtureModelHospitalityUrlVisibility);
            // Uses the same kickoff loader as the date view, differing only in the format string
            // read from resources.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.mboundView2, fixtureModel, this.mboundView2.getResources().getString(R.string.featured_match_time_format));
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest(this.mboundView3, fixtureModel);
            TextViewBindingAdapter.setText(this.mboundView4, fixtureModelGetTeamOpponentNameFalse);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, homeOrAwayDrawable);
            this.mboundView5.setVisibility(fixtureModelHomeOrAwayVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, fixtureModelGetVenue);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadCompetitionLogo(this.mboundView8, fixtureModel, null);
            // Setting null clears any earlier reason before the view is hidden.
            TextViewBindingAdapter.setText(this.mboundView9, fixtureModelPostponedReason);
            this.mboundView9.setVisibility(fixtureModelPostponedReasonVisibility);
        }
    }
}
