/*
 * Fills one match fixture card with team names and crests, a watermark, a competition header, the
 * kickoff time and date, the venue and a competition logo. bind treats team data index 0 as home
 * and index 1 as away. It looks up drawable IDs at run time and skips any it cannot find. Taps
 * report the fixture to the matches adapter's callback.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestMatchesAdapter;

public class FixtureViewHolder extends RecyclerView.ViewHolder {

	private Context mContext;
	private AV_LatestMatchesAdapter.ClickListener mCallback;
	private View view;
	private CardView card;
	private AppCompatImageView cardHeader, compLogo, crestHome, crestAway, clubWatermark;
	private AppCompatTextView clubHome, clubAway, dateTime, location;
	
	public FixtureViewHolder(Context context, View view, AV_LatestMatchesAdapter.ClickListener callback) {
		super(view);
		mContext = context;
		mCallback = callback;
		this.view = view;
		
		card = view.findViewById(R.id.fixture_card);
		cardHeader = view.findViewById(R.id.fixture_card_header_background);
		compLogo = view.findViewById(R.id.fixture_card_competition_logo);
		clubWatermark = view.findViewById(R.id.fixture_card_club_watermark);
		crestHome = view.findViewById(R.id.fixture_card_club_crest_home);
		crestAway = view.findViewById(R.id.fixture_card_club_crest_away);
		clubHome = view.findViewById(R.id.fixture_card_club_name_home);
		clubAway = view.findViewById(R.id.fixture_card_club_name_away);
		dateTime = view.findViewById(R.id.fixture_card_date_time);
		location = view.findViewById(R.id.fixture_card_location);
	}

	public void bind (Fixture fixture) {
		if (fixture != null) {
			// On phones the card width becomes MATCH_PARENT by editing its layout params in place;
			// tablets keep the width set in the layout.
			if (!mContext.getResources().getBoolean(R.bool.is_tablet)) {
				ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			} 
			// Initials are preferred, and the full team name is used when initials are null.
			String homeClub = fixture.getTeamData().get(0).getTeamNameInitials() != null ? fixture.getTeamData().get(0).getTeamNameInitials() : fixture.getTeamData().get(0).getTeamName();
			String awayClub = fixture.getTeamData().get(1).getTeamNameInitials() != null ? fixture.getTeamData().get(1).getTeamNameInitials() : fixture.getTeamData().get(1).getTeamName();
			
			clubHome.setText(homeClub);
			clubAway.setText(awayClub);

			// getIdentifier returns 0 when no drawable of that name exists in the app package, and
			// in that case the watermark keeps whatever it already shows.
			int watermarkId = mContext.getResources().getIdentifier("club_watermark", "drawable", mContext.getPackageName());
			if(watermarkId > 0) {
				clubWatermark.setImageResource(watermarkId);
			}
			
			// The same rule applies here: a result of 0 or less leaves the header image unchanged.
			int headerId = ImageUtil.getFixtureBackgroundResource(mContext, fixture.getCompetitionID());
			if(headerId > 0) {
				cardHeader.setImageResource(headerId);
			}
			// The result has the form time, a spaced dash, then date, with both parts worked out
			// from the same UTC kickoff and time zone.
			dateTime.setText(DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()) + " - " + DateUtil.formatFixtureDateV2(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
			String loc = fixture.getVenue();
			// The city is appended after a comma only when present; for example, venue V and city
			// C give "V, C".
			if (fixture.getCity() != null) { loc += ", " + fixture.getCity(); }
			location.setText(loc);
			
			if(fixture.getCompetitionIcons() != null) {
				Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL+fixture.getCompetitionIcons().getPillWhiteColour()).fitCenter().into(compLogo);
			}
			// This runs after the standard icon, so when a custom icon is set, Glide replaces the
			// earlier request and the custom image with a .png suffix is the one shown.
			if(fixture.getCompetitionIconCustom() != null) {
				Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL+fixture.getCompetitionIconCustom()+".png").fitCenter().into(compLogo);
			}
			Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, true)).into(crestHome);
			Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, true)).into(crestAway);

			// The listener is reset on each bind so a recycled card reports its current fixture.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallback.MatchClicked(fixture);
				}
			});
		}
	}
}
