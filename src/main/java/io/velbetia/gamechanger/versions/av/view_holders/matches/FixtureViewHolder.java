/*
 * Binds one fixture card in a RecyclerView: team labels, kick-off time and date, competition logo,
 * crests and a listen/watch strip, with no score. The constructor looks up each child view once,
 * and bind fills them from a Fixture each time the row is shown or reused. Images are fetched by
 * Glide from URLs built on GcApiUrlsJvm.IMAGE_HANDLER_URL. The click listener set in bind passes
 * the bound Fixture back through the adapter's ClickListener, so a tap reaches the callback only
 * after bind has run with a non-null fixture.
 */
package io.velbetia.gamechanger.versions.av.view_holders.matches;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_FixtureAdapter;

public class FixtureViewHolder extends RecyclerView.ViewHolder
{
    private Context mContext;
    /**
     * Receives card taps; bind hands it the Fixture most recently bound to this holder.
     */
    private AV_FixtureAdapter.ClickListener mCallback;

    /**
     * Root card view, kept so bind can attach the whole-card click listener.
     */
    private View view;
    private AppCompatImageView compLogo;
    private AppCompatImageView crestHome;
    private AppCompatImageView crestAway;
    private AppCompatTextView clubHome;
    private AppCompatTextView clubAway;
    private AppCompatTextView dateTime;
    private AppCompatTextView listenWatchText;
    private AppCompatImageView watchLogo;
    private AppCompatImageView listenLogo;
    /**
     * Parent of the listen/watch label and both logos; setting it GONE removes the whole strip
     * when neither streaming key is present.
     */
    private LinearLayoutCompat watchOnContainer;

    /**
     * Finds every child view once here, so bind, which runs again on each recycle, only sets
     * content.
     */
    public FixtureViewHolder(Context context, View itemView, AV_FixtureAdapter.ClickListener callback) {
        super(itemView);

        this.mContext = context;
        this.mCallback = callback;
        this.view = itemView;

        compLogo = view.findViewById(R.id.fixture_card_competition_logo);
        crestHome = view.findViewById(R.id.fixture_card_club_crest_home);
        crestAway = view.findViewById(R.id.fixture_card_club_crest_away);
        clubHome = view.findViewById(R.id.fixture_card_club_name_home);
        clubAway = view.findViewById(R.id.fixture_card_club_name_away);
        dateTime = view.findViewById(R.id.fixture_card_date_time);
        listenWatchText = view.findViewById(R.id.fixture_card_listen_watch_text);
        watchLogo = view.findViewById(R.id.fixture_card_watch_logo);
        listenLogo = view.findViewById(R.id.fixture_card_listen_logo);
        watchOnContainer = view.findViewById(R.id.fixture_card_watch_on_container);
    }

    /**
     * Does nothing for a null fixture. Team data is read by index, 0 as home and 1 as away, so it
     * needs at least two entries; a null initials value falls back to the full team name.
     */
    public void bind(Fixture fixture) {
        if(fixture != null)
        {
            // Set home and away team names/initials
            String home = (fixture.getTeamData().get(0).getTeamNameInitials() != null ? fixture.getTeamData().get(0).getTeamNameInitials() : fixture.getTeamData().get(0).getTeamName());
            String away = (fixture.getTeamData().get(1).getTeamNameInitials() != null ? fixture.getTeamData().get(1).getTeamNameInitials() : fixture.getTeamData().get(1).getTeamName());

            clubHome.setText(home);
            clubAway.setText(away);

            // Set the date/time
            dateTime.setText(DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()) + " - " + DateUtil.formatFixtureDateV2(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));

            // Set the competition logo
            String competitionLogoUrl = null;
            // Competition icons take precedence over the custom image: with both present the pill
            // icon key is used, and with neither no load is started for compLogo.
            if(fixture.getCompetitionIcons() != null) {
                competitionLogoUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL +fixture.getCompetitionIcons().getPillFullColour();
            }
            else if(fixture.getCompetitionImage_Custom()!= null){
                competitionLogoUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionImage_Custom().getKey();
            }
            if(competitionLogoUrl != null) {
                // Glide loads asynchronously, so the image may appear after bind has returned.
                Glide.with(mContext).load(competitionLogoUrl).into(compLogo);
            }

            // Set the crests
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, true)).into(crestHome);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, true)).into(crestAway);

            // Display 'Listen/Watch On' field
            boolean hasWatch = false;
            // Each flag becomes true only when the media assets, that service's location and its
            // key are all non-null, and the matching logo load is started at the same point.
            boolean hasListen = false;

            // Check for watch logo
            if(fixture.getMediaAssets() != null && fixture.getMediaAssets().getStreamingLocationAppWatch() != null && fixture.getMediaAssets().getStreamingLocationAppWatch().getKey() != null) {
                // fitCenter scales the logo to fit inside the view while keeping its aspect ratio.
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getMediaAssets().getStreamingLocationAppWatch().getKey()).fitCenter().into(watchLogo);
                hasWatch = true;
            }

            // Check for listen logo
            if(fixture.getMediaAssets() != null && fixture.getMediaAssets().getStreamingLocationAppListen() != null && fixture.getMediaAssets().getStreamingLocationAppListen().getKey() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getMediaAssets().getStreamingLocationAppListen().getKey()).fitCenter().into(listenLogo);
                hasListen = true;
            }

            // Show/hide the 'Listen & Watch' view based upon whether the streaming services have been set
            boolean bothServices = (hasListen && hasWatch);
            // Every branch sets the container's visibility and the first three set both logos, so
            // a recycled card does not keep a logo from an earlier fixture; in the last branch the
            // hidden container hides both logos. For example, only a listen key gives the label
            // "Listen: " with the watch logo GONE.
            if(bothServices) {
                listenWatchText.setText("Listen/Watch: ");

                watchOnContainer.setVisibility(View.VISIBLE);
                watchLogo.setVisibility(View.VISIBLE);
                listenLogo.setVisibility(View.VISIBLE);
            }
            else if(hasListen) {
                listenWatchText.setText("Listen: ");

                watchOnContainer.setVisibility(View.VISIBLE);
                watchLogo.setVisibility(View.GONE);
                listenLogo.setVisibility(View.VISIBLE);
            } else if(hasWatch) {
                listenWatchText.setText("Watch: ");

                watchOnContainer.setVisibility(View.VISIBLE);
                watchLogo.setVisibility(View.VISIBLE);
                listenLogo.setVisibility(View.GONE);
            } else {
                watchOnContainer.setVisibility(View.GONE);
            }

            // Handle clicks on the whole card - engage the callback
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.MatchClicked(fixture);
                }
            });
        }
    }
}
