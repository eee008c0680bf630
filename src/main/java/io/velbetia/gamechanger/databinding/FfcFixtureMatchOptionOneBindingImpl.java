/*
 * Maps the fixture card's views once in the constructor and, on each rebind, copies fields of the
 * bound Fixture into them. setFixture stores the fixture, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * instance lock, and if either bit is set it reads the venue, opponent name, home-or-away text,
 * ticket and hospitality URLs and postponed reason. Each nullable value decides whether its view
 * is VISIBLE or GONE, and the home-or-away text also picks the badge drawable. Static Fixture
 * helpers fill the kickoff date and time, crest, badge text, competition logo and link click
 * handlers.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

/**
 * Each private view field holds the view found at the same index in the mapped bindings array; all
 * are final and set once in the constructor.
 */
public class FfcFixtureMatchOptionOneBindingImpl extends FfcFixtureMatchOptionOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. fixture_card goes to index 13, the last of
     * the 14 slots given to mapBindings, after the views at 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fixture_card, 13);
    }
    // views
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

    public FfcFixtureMatchOptionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 14-element array, and the private
        // constructor then reads each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FfcFixtureMatchOptionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Indices 0, 6 and 13
        // become the public fields background, fixture2IconText and fixtureCard.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            );
        // The tags used to find views during mapping are cleared once each view is stored in its
        // field.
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
        // Links the root view to this binding so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Forces a first pass even if no fixture is ever set; with mFixture still null that pass
        // hides every optional view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This loses nothing,
                // because 0x2 alone passes the 0x3 mask in executeBindings and everything is
                // rebound from mFixture.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setFixture or invalidateAll and the next executeBindings, which
            // resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false instead of throwing. Passing a non-Fixture object for id 3
        // throws ClassCastException at the cast.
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

    @Override
    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        // The field is written before the lock is taken, and the bit is ORed in so that a pending
        // invalidate-all bit survives.
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id 3 that setVariable matches for the fixture variable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a Fixture never trigger a rebind
        // on their own. The caller must pass the fixture to setFixture again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setFixture that arrives while the views
        // are being written sets a fresh bit, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamOpponentNameFixtureGetTeamOpponentNameTrue = null;
        int mboundView12AndroidVisibilityVISIBLEInt4VisibleGone = 0;
        java.lang.String fixtureHomeOrAway = null;
        int mboundView9AndroidVisibilityVISIBLEInt2VisibleGone = 0;
        java.lang.String fixtureVenue = null;
        java.lang.String fixtureTicketUrl = null;
        android.graphics.drawable.Drawable mboundView5AndroidDrawableInt1drawableAggFixturesBadgeAwayIconMboundView5AndroidDrawableInt0drawableHomeIcon = null;
        // Read once into a local, so the whole pass works on one fixture even if setFixture
        // replaces the field meanwhile.
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;
        java.lang.String fixtureHospitalityUrl = null;
        boolean fixtureGetHomeOrAwayContainsAway = false;
        java.lang.String fixtureGetPostponedReason = null;
        int mboundView10AndroidVisibilityVISIBLEInt3VisibleGone = 0;
        int mboundView5AndroidVisibilityVISIBLEInt0VisibleGone = 0;
        int TicketUrlNullVISIBLEInt8VisibleGone = 0;
        boolean FixtureHospitalityUrlNull = false;
        boolean fixtureHomeOrAwayNull = false;
        boolean FixtureTicketUrlNull = false;
        boolean FixturePostponedReasonNull = false;
        boolean fixtureTicketUrlNullFixtureHospitalityUrlNull = false;

        // 0x3 combines the fixture-changed bit 0x1 and the invalidate-all bit 0x2; with neither
        // bit set, no field is read and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fixture every string stays null, so each null test below is true and
                // each optional view ends up GONE.
                if (fixture != null) {
                    // read fixture.venue
                    fixtureVenue = fixture.getVenue();
                    // read fixture.getTeamOpponentName(true)
                    teamOpponentNameFixtureGetTeamOpponentNameTrue = fixture.getTeamOpponentName(true);
                    // read fixture.homeOrAway
                    fixtureHomeOrAway = fixture.getHomeOrAway();
                    // read fixture.hospitalityUrl
                    fixtureHospitalityUrl = fixture.getHospitalityUrl();
                    // read fixture.postponedReason
                    fixtureGetPostponedReason = fixture.getPostponedReason();
                    // read fixture.ticketUrl
                    fixtureTicketUrl = fixture.getTicketUrl();
                }


                // read fixture.homeOrAway == null
                fixtureHomeOrAwayNull = (fixtureHomeOrAway) == (null);
                // read fixture.hospitalityUrl == null
                FixtureHospitalityUrlNull = (fixtureHospitalityUrl) == (null);
                // read fixture.postponedReason == null
                FixturePostponedReasonNull = (fixtureGetPostponedReason) == (null);
                // read fixture.ticketUrl == null
                FixtureTicketUrlNull = (fixtureTicketUrl) == (null);
            // The bits ORed in here and below only record the chosen branch in the local copy; the
            // view writes at the end test none of them.
            if((dirtyFlags & 0x3L) != 0) {
                if(fixtureHomeOrAwayNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(FixtureHospitalityUrlNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(FixturePostponedReasonNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(FixtureTicketUrlNull) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }


                // String.contains is case-sensitive. For example, "Away" gives true, while "away"
                // or "Home" gives false, and a null value leaves the flag false.
                if (fixtureHomeOrAway != null) {
                    // read fixture.homeOrAway.contains("Away")
                    fixtureGetHomeOrAwayContainsAway = fixtureHomeOrAway.contains("Away");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(fixtureGetHomeOrAwayContainsAway) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read fixture.homeOrAway == null ? View.GONE : View.VISIBLE
                mboundView5AndroidVisibilityVISIBLEInt0VisibleGone = ((fixtureHomeOrAwayNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read fixture.hospitalityUrl == null ? View.GONE : View.VISIBLE
                mboundView12AndroidVisibilityVISIBLEInt4VisibleGone = ((FixtureHospitalityUrlNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read fixture.postponedReason == null ? View.GONE : View.VISIBLE
                mboundView9AndroidVisibilityVISIBLEInt2VisibleGone = ((FixturePostponedReasonNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read fixture.ticketUrl == null ? View.GONE : View.VISIBLE
                TicketUrlNullVISIBLEInt8VisibleGone = ((FixtureTicketUrlNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // Only the drawable for the chosen branch is loaded, and the other one stays null
                // and is never picked by the ternary below.
                android.graphics.drawable.Drawable mboundView5AndroidDrawableInt1drawableAggFixturesBadgeAwayIcon = null;
                android.graphics.drawable.Drawable mboundView5AndroidDrawableInt0drawableHomeIcon = null;

                // When homeOrAway is null this still loads the home icon, but the badge view is
                // set GONE with it.
                if (fixtureGetHomeOrAwayContainsAway) {

                        // read AppCompatResources.getDrawable(mboundView5.getContext(), @drawable/agg_fixtures_badge_away_icon)
                        mboundView5AndroidDrawableInt1drawableAggFixturesBadgeAwayIcon = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.agg_fixtures_badge_away_icon);
                }
                else {

                        // read AppCompatResources.getDrawable(mboundView5.getContext(), @drawable/home_icon)
                        mboundView5AndroidDrawableInt0drawableHomeIcon = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.home_icon);
                }
            // Example: with homeOrAway "Away" the badge shows agg_fixtures_badge_away_icon; with
            // "Home" it shows home_icon.
            mboundView5AndroidDrawableInt1drawableAggFixturesBadgeAwayIconMboundView5AndroidDrawableInt0drawableHomeIcon = fixtureGetHomeOrAwayContainsAway ? mboundView5AndroidDrawableInt1drawableAggFixturesBadgeAwayIcon : mboundView5AndroidDrawableInt0drawableHomeIcon;
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

                // read fixture.ticketUrl == null ? fixture.hospitalityUrl == null : false
                fixtureTicketUrlNullFixtureHospitalityUrlNull = ((FixtureTicketUrlNull) ? (FixtureHospitalityUrlNull) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(fixtureTicketUrlNullFixtureHospitalityUrlNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // both links missing hides the links row
                mboundView10AndroidVisibilityVISIBLEInt3VisibleGone = ((fixtureTicketUrlNullFixtureHospitalityUrlNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // These static helpers get the fixture directly, even when it is null, unlike the
            // getter calls above, which are guarded by a null check.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadBadgeText(this.fixture2IconText, fixture);
            // The date and time views share one helper and differ only in the format string read
            // from resources: the date format here and the time format for mboundView2.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.mboundView1, fixture, this.mboundView1.getResources().getString(R.string.featured_match_date_format));
            // Example: a null ticketUrl with a set hospitalityUrl makes the combined test false,
            // so this container stays VISIBLE, the ticket row is GONE and the hospitality row is
            // VISIBLE. With both URLs null the container itself is hidden.
            this.mboundView10.setVisibility(mboundView10AndroidVisibilityVISIBLEInt3VisibleGone);
            // The ticket and hospitality rows open their URL when tapped; each row's visibility
            // is then set from whether its URL is null.
            io.velbetia.gamechanger.models.match_centre.Fixture.openLinkOnClick(this.mboundView11, fixtureTicketUrl);
            this.mboundView11.setVisibility(TicketUrlNullVISIBLEInt8VisibleGone);
            io.velbetia.gamechanger.models.match_centre.Fixture.openLinkOnClick(this.mboundView12, fixtureHospitalityUrl);
            this.mboundView12.setVisibility(mboundView12AndroidVisibilityVISIBLEInt4VisibleGone);
            io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.mboundView2, fixture, this.mboundView2.getResources().getString(R.string.featured_match_time_format));
            io.velbetia.gamechanger.models.match_centre.Fixture.loadOpponentCrest(this.mboundView3, fixture);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so an unchanged name causes no extra text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teamOpponentNameFixtureGetTeamOpponentNameTrue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5AndroidDrawableInt1drawableAggFixturesBadgeAwayIconMboundView5AndroidDrawableInt0drawableHomeIcon);
            this.mboundView5.setVisibility(mboundView5AndroidVisibilityVISIBLEInt0VisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, fixtureVenue);
            java.lang.String mboundView8fixtureIoVelbetiaGamechangerModelsMatchCentreFixtureGetCompetitionLogoFixtureIoVelbetiaGamechangerModelsMatchCentreFixtureEmpty = null;
            // The third argument is always null in this call.
            io.velbetia.gamechanger.models.match_centre.Fixture.loadCompetitionLogo(this.mboundView8, fixture, mboundView8fixtureIoVelbetiaGamechangerModelsMatchCentreFixtureGetCompetitionLogoFixtureIoVelbetiaGamechangerModelsMatchCentreFixtureEmpty);
            // The postponed reason is written even when it is null, and the next line then hides
            // the view in that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, fixtureGetPostponedReason);
            this.mboundView9.setVisibility(mboundView9AndroidVisibilityVISIBLEInt2VisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
