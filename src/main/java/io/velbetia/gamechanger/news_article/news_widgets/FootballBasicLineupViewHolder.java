/*
 * Renders a football lineup widget in a news article list: bind parses the widget's "content" JSON
 * string with Gson into a FootballLineup and sets all view state from it. The lineup's displayTeam
 * and isHome values decide which of the home and away containers show. isHome alone decides which
 * side gets the club styling, and displayStyle picks between the regular and subtle crest image
 * pairs. lineupSpannableString builds each starters or subs text, with its label in the primary
 * font and the player list in the secondary font.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.FootballLineup;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.widgets.CustomTypefaceSpan;

import org.json.JSONException;

public class FootballBasicLineupViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private View view;
    private RelativeLayout homeContainer;
    private RelativeLayout awayContainer;
    private AppCompatTextView homeStarters;
    private AppCompatTextView homeSubs;
    private AppCompatTextView awayStarters;
    private AppCompatTextView awaySubs;
    /**
     * Each side has a regular and a subtle crest view; bind shows one pair and hides the other
     * depending on displayStyle.
     */
    private AppCompatImageView homeCrestRegular;
    private AppCompatImageView awayCrestRegular;
    private AppCompatImageView homeCrestSubtle;
    private AppCompatImageView awayCrestSubtle;

    /**
     * The context is kept for colour lookups, font assets and Glide loads; the child views are
     * looked up once here so bind only changes their state.
     */
    public FootballBasicLineupViewHolder(Context context, View itemView) {
        super(itemView);
        this.view = itemView;
        this.mContext = context;
        homeContainer = itemView.findViewById(R.id.lineup_home_container);
        awayContainer = itemView.findViewById(R.id.lineup_away_container);
        homeStarters = itemView.findViewById(R.id.lineup_home_starters);
        homeSubs = itemView.findViewById(R.id.lineup_home_subs);
        awayStarters = itemView.findViewById(R.id.lineup_away_starters);
        awaySubs = itemView.findViewById(R.id.lineup_away_subs);
        homeCrestRegular = itemView.findViewById(R.id.lineup_home_crest_regular);
        awayCrestRegular = itemView.findViewById(R.id.lineup_away_crest_regular);
        homeCrestSubtle = itemView.findViewById(R.id.lineup_home_crest_subtle);
        awayCrestSubtle = itemView.findViewById(R.id.lineup_away_crest_subtle);
    }

    public void bind(NewsContent content) {
        try {
            // getString throws JSONException when the widget data has no "content" key, which
            // skips the whole bind through the catch below. The value is itself a JSON document,
            // parsed a second time by Gson.
            String stringContent = content.getRowData().getWidgetDataObject().getString("content");
            if (stringContent != null) {
                FootballLineup lineup = new Gson().fromJson(stringContent, FootballLineup.class);
                if (lineup != null) {
                    // An unrecognised displayTeam value, or a null one, falls through every branch
                    // and keeps the previous container visibility.
                    if ("both".equals(lineup.getDisplayTeam())) {
                        // "both" shows the two sides whatever isHome says.
                        homeContainer.setVisibility(View.VISIBLE);
                        awayContainer.setVisibility(View.VISIBLE);
                    } else if ("club".equals(lineup.getDisplayTeam())) {
                        // isHome tells whether the club is the home side, so "club" shows the
                        // club's own container: isHome true shows home and hides away, false does
                        // the reverse.
                        if (lineup.getIsHome()) {
                            homeContainer.setVisibility(View.VISIBLE);
                            awayContainer.setVisibility(View.GONE);
                        } else {
                            homeContainer.setVisibility(View.GONE);
                            awayContainer.setVisibility(View.VISIBLE);
                        }
                    } else if ("opposition".equals(lineup.getDisplayTeam())) {
                        // "opposition" inverts the club case: with isHome true the away container
                        // shows, with isHome false the home one.
                        if (lineup.getIsHome()) {
                            homeContainer.setVisibility(View.GONE);
                            awayContainer.setVisibility(View.VISIBLE);
                        } else {
                            homeContainer.setVisibility(View.VISIBLE);
                            awayContainer.setVisibility(View.GONE);
                        }
                    }
                    // Each text is set only when its list is present; a null list leaves whatever
                    // text the view already holds. The starters label is the team's short name,
                    // and the subs label is the literal Subs.
                    if (lineup.getHomeTeamStarters() != null) {
                        homeStarters.setText(lineupSpannableString(lineup.getShortHomeTeamName(), lineup.getHomeTeamStarters()));
                    }
                    if (lineup.getHomeTeamSubs() != null) {
                        homeSubs.setText(lineupSpannableString("Subs", lineup.getHomeTeamSubs()));
                    }
                    if (lineup.getAwayTeamStarters() != null) {
                        awayStarters.setText(lineupSpannableString(lineup.getShortAwayTeamName(), lineup.getAwayTeamStarters()));
                    }
                    if (lineup.getAwayTeamSubs() != null) {
                        awaySubs.setText(lineupSpannableString("Subs", lineup.getAwayTeamSubs()));
                    }

                    // Styling follows isHome alone, independent of displayTeam: the club's side
                    // gets the club_gradient drawable and club text colour, and the other side
                    // gets the flat opponent background and opponent text colour, even when that
                    // container is hidden.
                    if (lineup.getIsHome()) {
                        homeContainer.setBackgroundResource(R.drawable.club_gradient);
                        awayContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.news_lineup_opponent_background));
                        homeStarters.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_club_text));
                        homeSubs.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_club_text));
                        awayStarters.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_opponent_text));
                        awaySubs.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_opponent_text));
                    } else {
                        awayContainer.setBackgroundResource(R.drawable.club_gradient);
                        homeContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.news_lineup_opponent_background));
                        homeStarters.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_opponent_text));
                        homeSubs.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_opponent_text));
                        awayStarters.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_club_text));
                        awaySubs.setTextColor(ContextCompat.getColor(mContext, R.color.news_lineup_club_text));
                    }

                    // Only the exact value inline-subtle-crest selects the subtle pair; null or
                    // any other value falls to the regular pair. Images load only into the pair
                    // that is made visible.
                    if (lineup.getDisplayStyle() != null && lineup.getDisplayStyle().equals("inline-subtle-crest")) {
                        homeCrestRegular.setVisibility(View.GONE);
                        awayCrestRegular.setVisibility(View.GONE);
                        homeCrestSubtle.setVisibility(View.VISIBLE);
                        awayCrestSubtle.setVisibility(View.VISIBLE);
                        if (lineup.getHomeTeamCrest() != null) {
                            // Crest values are paths appended to the image handler base URL; a
                            // null crest starts no load and leaves the view's current image.
                            Glide.with(mContext)
                                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + lineup.getHomeTeamCrest())
                                    .fitCenter()
                                    .into(homeCrestSubtle);

                        }
                        if (lineup.getAwayTeamCrest() != null) {
                            Glide.with(mContext)
                                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + lineup.getAwayTeamCrest())
                                    .fitCenter()
                                    .into(awayCrestSubtle);
                        }
                    } else {
                        homeCrestSubtle.setVisibility(View.GONE);
                        awayCrestSubtle.setVisibility(View.GONE);
                        homeCrestRegular.setVisibility(View.VISIBLE);
                        awayCrestRegular.setVisibility(View.VISIBLE);
                        if (lineup.getHomeTeamCrest() != null) {
                            Glide.with(mContext)
                                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + lineup.getHomeTeamCrest())
                                    .fitCenter()
                                    .into(homeCrestRegular);
                        }
                        if (lineup.getAwayTeamCrest() != null) {
                            Glide.with(mContext)
                                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + lineup.getAwayTeamCrest())
                                    .fitCenter()
                                    .into(awayCrestRegular);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException is only logged, so every view keeps the state it had before this
            // bind.
            e.printStackTrace();
        }
    }


    /**
     * Builds "teamName: players" with the label, colon and space in the bold typeface and the rest
     * in the normal one. Example: teamName Subs and players "A, B" give "Subs: A, B"; boldText has
     * length 6, so the bold span covers 0 to 6 and the normal span 6 to 10.
     */
    private SpannableStringBuilder lineupSpannableString(String teamName, String players) {

        String boldText = teamName + ": ";

        // Both typefaces are created from assets named by string resources, anew on each call.
        Typeface bold = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.primary_font));
        Typeface normal = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.secondary_font));

        SpannableStringBuilder spanText = new SpannableStringBuilder(boldText + players);
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end takes that span's typeface,
        // while text inserted at its start does not.
        spanText.setSpan(new CustomTypefaceSpan("", bold), 0, boldText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanText.setSpan(new CustomTypefaceSpan("", normal), boldText.length(), boldText.length() + players.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanText;

    }

}
