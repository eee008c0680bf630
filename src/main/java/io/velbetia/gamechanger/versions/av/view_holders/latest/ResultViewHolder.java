/*
 * Fills a match result card from a Fixture: team names, scores, crests, competition logo, venue,
 * kick-off time and a status label chosen by the match period. The constructor looks up the child
 * views once, and bind fills them on every reuse of the holder. At the end of bind an asynchronous
 * news lookup starts; when it returns a report for the fixture that is still bound, a report
 * button appears. Card and report clicks go to the adapter's ClickListener. boundFixture and
 * matchReport are shared by bind and the network callback, and bind must set them before the
 * request is sent.
 */
package io.velbetia.gamechanger.versions.av.view_holders.latest;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_LatestMatchesAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "ResultViewHolder";

    private Context mContext;
    private View view;
    private CardView card;
    private AppCompatImageView cardHeader;
    private AppCompatImageView compLogo;
    private AppCompatImageView clubWatermark;
    private AppCompatImageView crestHome;
    private AppCompatImageView crestAway;
    private AppCompatImageView watchOnLogo;
    private AppCompatTextView clubHome;
    private AppCompatTextView clubAway;
    private AppCompatTextView scoreHome;
    private AppCompatTextView scoreAway;
    private AppCompatTextView dateTime;
    private AppCompatTextView extraInfo;
    private AppCompatTextView status;
    private AppCompatButton matchReportButton;
    /**
     * Report found for the currently bound fixture; reset to null on each bind and set only by the
     * response handler.
     */
    private News matchReport;
    /**
     * Last fixture passed to bind; the response handler compares it by reference to drop results
     * meant for a fixture this holder showed earlier.
     */
    private Fixture boundFixture;
    /**
     * Receives card and report clicks; onClick handlers call it without a null check.
     */
    private AV_LatestMatchesAdapter.ClickListener mCallback;

    public ResultViewHolder(final Context context, View itemView, AV_LatestMatchesAdapter.ClickListener callback) {
        super(itemView);
        mContext = context;
        mCallback = callback;
        view = itemView;
        card = itemView.findViewById(R.id.result_card);
        cardHeader = itemView.findViewById(R.id.result_card_header_background);
        compLogo = itemView.findViewById(R.id.result_card_competition_logo);
        clubWatermark = itemView.findViewById(R.id.result_card_club_watermark);
        crestHome = itemView.findViewById(R.id.result_card_club_crest_home);
        crestAway = itemView.findViewById(R.id.result_card_club_crest_away);
        clubHome = itemView.findViewById(R.id.result_card_club_name_home);
        clubAway = itemView.findViewById(R.id.result_card_club_name_away);
        scoreHome = itemView.findViewById(R.id.result_card_score_home);
        scoreAway = itemView.findViewById(R.id.result_card_score_away);
        dateTime = itemView.findViewById(R.id.result_card_date_time);
        extraInfo = itemView.findViewById(R.id.result_card_location);
        status = itemView.findViewById(R.id.result_card_status);
        matchReportButton = itemView.findViewById(R.id.result_card_report);
    }

    /**
     * A null fixture does nothing, so the views keep whatever they showed before. Index 0 feeds
     * the home views and index 1 the away views, so getTeamData must hold at least two entries.
     */
    public void bind(final Fixture fixture) {
        if (fixture != null) {

            // Only phones force full width; on tablets the width from the layout is kept.
            if (!mContext.getResources().getBoolean(R.bool.is_tablet)) {
                card.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Show the initials if provided, otherwise the full name
            final String homeTeamName;
            // Only null falls back to the full name, so empty initials are still shown.
            if (fixture.getTeamData().get(0).getTeamNameInitials() != null) {
                homeTeamName = fixture.getTeamData().get(0).getTeamNameInitials();
            } else {
                homeTeamName = fixture.getTeamData().get(0).getTeamName();
            }

            final String awayTeamName;
            if (fixture.getTeamData().get(1).getTeamNameInitials() != null) {
                awayTeamName = fixture.getTeamData().get(1).getTeamNameInitials();
            } else {
                awayTeamName = fixture.getTeamData().get(1).getTeamName();
            }

            clubHome.setText(homeTeamName);
            clubAway.setText(awayTeamName);
            // Postponed and Abandoned later overwrite these scores with a letter.
            scoreHome.setText(fixture.getTeamData().get(0).getScore());
            scoreAway.setText(fixture.getTeamData().get(1).getScore());

            // The drawable is found by name at runtime; getIdentifier returns 0 when the app has
            // none, and the image is then left unchanged.
            int watermarkResID = mContext.getResources().getIdentifier("club_watermark", "drawable", mContext.getPackageName());
            if (watermarkResID > 0) {
                clubWatermark.setImageResource(watermarkResID);
            }

            // When no background matches the competition, the header keeps its current image.
            int headerBackgroundResId = ImageUtil.getFixtureBackgroundResource(mContext, fixture.getCompetitionID());
            if (headerBackgroundResId > 0) {
                cardHeader.setImageResource(headerBackgroundResId);
            }

            dateTime.setText(DateUtil.formatFixtureDateV2(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));

            // Show the Venue and if available the City
            String extraInfoText = fixture.getVenue();
            if (fixture.getCity() != null) {
                extraInfoText = extraInfoText + ", " + fixture.getCity();
            }
            extraInfo.setText(extraInfoText);

            // Both icon blocks can run; the custom icon is requested last into the same view, and
            // Glide cancels the earlier request for that target, so the custom icon wins.
            if (fixture.getCompetitionIcons() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour())
                        .fitCenter()
                        .into(compLogo);
            }

            if (fixture.getCompetitionIconCustom() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png")
                        .fitCenter()
                        .into(compLogo);
            }

            Glide.with(mContext).
                    load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, true)).into(crestHome);

            Glide.with(mContext).
                    load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, true)).into(crestAway);

            // Switching on a String throws NullPointerException if the period is null.
            switch (fixture.getPeriod()) {
                case "Postponed":
                    // Scores become "P" for both sides, hiding any score set above.
                    scoreHome.setText("P");
                    scoreAway.setText("P");
                    status.setText("Match Postponed");
                    status.setVisibility(View.VISIBLE);
                    break;

                case "Abandoned":
                    scoreHome.setText("A");
                    scoreAway.setText("A");
                    status.setText("Match Abandoned");
                    status.setVisibility(View.VISIBLE);
                    break;

                // Upcoming match
                case "PreMatch":
                    // Upcoming matches show no status text at all.
                    status.setVisibility(View.GONE);
                    break;

                // Completed match
                case "FullTime":
                    status.setText("FT");
                    status.setVisibility(View.VISIBLE);
                    // May replace the venue text in extraInfo with the shootout result.
                    displayPenalties(fixture, homeTeamName, awayTeamName);
                    break;

                // Any other period: match in progress
                default:
                    // A minute of 67 shows "67' MINS"; without a minute the label reads "LIVE".
                    status.setVisibility(View.VISIBLE);
                    if (fixture.getMatchMinute() != null) {
                        status.setText(fixture.getMatchMinute() + "' MINS");
                    } else {
                        status.setText("LIVE");
                    }
                    break;

            }

            // Replaced on each bind so the click reports the fixture currently shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.MatchClicked(fixture);
                }
            });

            // The report request is asynchronous. The button is hidden on rebind, and a late
            // response for an earlier fixture is ignored.
            boundFixture = fixture;
            matchReport = null;
            matchReportButton.setVisibility(View.GONE);
            // Runs after boundFixture is updated, so the response check compares against this
            // fixture rather than the previous one.
            getMatchReport(fixture);
        }
    }

    /**
     * Query GcApi to search for the match report associated with this fixture.
     */
    private void getMatchReport(final Fixture fixture) {
        // Without media assets or a report URL no request is sent, and the button stays hidden as
        // bind left it.
        if (fixture.getMediaAssets() != null) {
            if (fixture.getMediaAssets().getMatchReportUrl() != null) {
                final String websiteURL = mContext.getString(R.string.website_url);
                // Removing the site URL leaves the slug: a report URL made of the site URL
                // followed by "news/match-report" gives "news/match-report". replace removes every
                // occurrence, and a URL from another site is passed through whole.
                String newsPostSlug =
                        fixture.getMediaAssets().getMatchReportUrl().replace(websiteURL, "");
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.encodedPath(GcApiUrlsJvm.NEWS_BY_SLUG);
                // appendQueryParameter percent-encodes the slug, so a slash in it is sent as %2F.
                uriBuilder.appendQueryParameter("postSlug", newsPostSlug);
                String urlString = uriBuilder.build().toString();
                Log.d(TAG, urlString);

                JsonObjectRequest newsObjectRequest = new JsonObjectRequest(Request.Method.GET, urlString, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // Holders are recycled; if bind has since been called with another Fixture
                        // object, this response no longer belongs to the card and is discarded.
                        if (fixture != boundFixture) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            // The "body" field is a JSON string that itself holds an array of news
                            // items; a missing field throws JSONException, which is caught and
                            // printed.
                            List<News> newsList = gson.fromJson(response.getString("body"), new TypeToken<List<News>>() {
                            }.getType());

                            if (newsList != null && !newsList.isEmpty()) {
                                // The response body is a list of news items; the first one is the match report
                                matchReport = newsList.get(0);
                                // The report's content is set to null before the object is kept
                                // and later handed to the click callback.
                                matchReport.setContent(null);
                                displayMatchReport(matchReport);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; the button stays hidden.
                        Log.d(TAG, error.toString());
                    }
                });
                // 5000 ms timeout per attempt, with the default retry count and backoff
                // multiplier.
                newsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                OkHttpAdapter.INSTANCE.enqueueRequest(newsObjectRequest);
            }
        }
    }

    /**
     * A null report leaves the button as it was. The listener captures this report, so a later
     * bind that hides the button also stops it from being reachable.
     */
    private void displayMatchReport(final News matchReport) {
        if (matchReport != null) {
            matchReportButton.setVisibility(View.VISIBLE);
            matchReportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onMatchReportClicked(matchReport);
                }
            });
        }
    }

    private void displayPenalties(Fixture fixture, String homeTeamName, String awayTeamName) {
        // Runs only when both shootout scores are present; a non-numeric score makes
        // Integer.valueOf throw NumberFormatException.
        if ((fixture.getTeamData().get(0).getPenaltyShootOutScore() != null) && (fixture.getTeamData().get(1).getPenaltyShootOutScore() != null)) {
            int homePens = Integer.valueOf(fixture.getTeamData().get(0).getPenaltyShootOutScore());
            int awayPens = Integer.valueOf(fixture.getTeamData().get(1).getPenaltyShootOutScore());
            // With 4 and 3 the text reads "<home> win 4-3 on penalties"; equal scores such as 3-3
            // take the else branch and name the away team.
            if (homePens > awayPens) {
                extraInfo.setText(
                        homeTeamName + " win " + homePens + "-" + awayPens + " on penalties");
            } else {
                extraInfo.setText(
                        awayTeamName + " win " + awayPens + "-" + homePens + " on penalties");
            }
        }
    }

}
