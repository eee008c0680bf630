/*
 * Feeds a RecyclerView with a mixed list of match rows: results, a featured match, upcoming
 * fixtures, an add-to-calendar row and an empty-state row. Callers append rows through the add
 * methods, each of which stores the item in one shared list, records its index in the set for that
 * row type, and asks the view to redraw everything. getItemViewType looks the position up in those
 * sets, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the stored
 * Fixture to that holder's bind. Bound fixture rows fill in text, theme colours, crests and
 * competition logos, and pass taps to the ClickListener given at construction.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamDatum;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class EFC_FixturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FixturesAdapterV2";

    /**
     * Used by every holder for theme lookups, resources and Glide requests; layouts are inflated
     * from the parent's context instead.
     */
    private Context mContext;
    /**
     * Receives the Fixture of a tapped row; the holders call it without a null check, so a null
     * callback fails only when a row is tapped.
     */
    private ClickListener mCallback;

    /**
     * Row items in display order: Fixture objects for result, featured and fixture rows, and
     * Strings for add-to-calendar and empty rows. Items are only ever appended, so an index never
     * shifts once it is stored in a type set.
     */
    private List<Object> mData = new ArrayList<>();

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * three switches must stay in step.
     */
    private static final int TYPE_RESULT = 0;
    private static final int TYPE_FEATURED_MATCH = 1;
    private static final int TYPE_FIXTURE = 2;
    private static final int TYPE_ADD_TO_CAL = 3;
    private static final int TYPE_EMPTY = 4;

    /**
     * Each set holds the positions in mData of one row type. Each add method puts its index into
     * exactly one set, so every position belongs to a single type.
     */
    private TreeSet<Integer> TYPE_RESULT_SET = new TreeSet<Integer>();
    private TreeSet<Integer> TYPE_FEATURED_MATCH_SET = new TreeSet<Integer>();
    private TreeSet<Integer> TYPE_FIXTURE_SET = new TreeSet<Integer>();
    private TreeSet<Integer> TYPE_ADD_TO_CAL_SET = new TreeSet<Integer>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<Integer>();

    /**
     * Keeps the context and callback for the adapter's lifetime; the list starts empty and grows
     * only through the add methods.
     */
    public EFC_FixturesAdapter(Context context, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Appends a result row. The index is taken after the add, so the first row added gets 0, the
     * second 1, and so on. notifyDataSetChanged redraws the whole list on every call, so adding
     * many rows triggers as many full refreshes.
     */
    public void addResult(Fixture fixture) {
        mData.add(fixture);
        TYPE_RESULT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Same append pattern as addResult, but the position is tagged as a featured match and later
     * bound by FeaturedMatchViewHolder.
     */
    public void addFeaturedMatch(Fixture fixture) {
        mData.add(fixture);
        TYPE_FEATURED_MATCH_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Same append pattern, tagged for FixtureViewHolder, which shows kick-off details and
     * postponed or abandoned notices rather than scores.
     */
    public void addFixture(Fixture fixture) {
        mData.add(fixture);
        TYPE_FIXTURE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Stores the given text as the row item; the add-to-calendar holder's bind takes no item, so
     * the row shows only what its layout defines.
     */
    public void addToCal(String text) {
        mData.add(text);
        TYPE_ADD_TO_CAL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends a placeholder String so the empty-state row has a slot in mData and counts toward
     * getItemCount.
     */
    public void addEmpty() {
        mData.add("Empty");
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;

        // Picks the layout and holder class from the code returned by getItemViewType; each case
        // returns straight away, so the switch needs no breaks.
        switch (viewType) {
            case TYPE_RESULT:
                view = inflater.inflate(R.layout.efc_matches_result, parent, false);
                return new ResultViewHolder(view);
            case TYPE_FEATURED_MATCH:
                view = inflater.inflate(R.layout.efc_matches_featured, parent, false);
                return new FeaturedMatchViewHolder(view);
            case TYPE_FIXTURE:
                view = inflater.inflate(R.layout.efc_matches_fixture, parent, false);
                return new FixtureViewHolder(view);
            case TYPE_ADD_TO_CAL:
                view = inflater.inflate(R.layout.efc_matches_add_to_cal, parent, false);
                return new AddToCalViewHolder(view);
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.efc_matches_empty, parent, false);
                return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's own view type rather than the position, so the cast below
        // matches the class onCreateViewHolder built. Only the three Fixture row types read mData;
        // the other two bind nothing from it.
        switch(holder.getItemViewType()) {
            case TYPE_RESULT:
                ((ResultViewHolder) holder).bind((Fixture) mData.get(position));
                break;

            case TYPE_FEATURED_MATCH:
                ((FeaturedMatchViewHolder) holder).bind((Fixture) mData.get(position));
                break;

            case TYPE_FIXTURE:
                ((FixtureViewHolder) holder).bind((Fixture) mData.get(position));
                break;

            case TYPE_ADD_TO_CAL:
                ((AddToCalViewHolder) holder).bind();
                break;

            case TYPE_EMPTY:
                ((EmptyViewHolder) holder).bind();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Checks the sets in a fixed order; because each position is in one set only, the order
        // does not change the result. For example, after addFeaturedMatch, addFixture and
        // addFixture, position 0 gives TYPE_FEATURED_MATCH and positions 1 and 2 give
        // TYPE_FIXTURE.
        if (TYPE_RESULT_SET.contains(position)) {
            return TYPE_RESULT;
        } else if (TYPE_FEATURED_MATCH_SET.contains(position)) {
            return TYPE_FEATURED_MATCH;
        } else if (TYPE_FIXTURE_SET.contains(position)) {
            return TYPE_FIXTURE;
        } else if (TYPE_ADD_TO_CAL_SET.contains(position)) {
            return TYPE_ADD_TO_CAL;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        // Counts every appended item, including add-to-calendar and empty rows.
        return mData.size();
    }

    /**
     * Finished-match row: date, kick-off time, both scores, crests, competition logo and an
     * optional penalty shoot-out notice.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatTextView date;
        AppCompatTextView time;
        AppCompatImageView competition_logo;

        AppCompatTextView home_team;
        AppCompatImageView home_crest;
        AppCompatTextView home_score;

        AppCompatTextView away_team;
        AppCompatImageView away_crest;
        AppCompatTextView away_score;

        LinearLayout alert_container;
        AppCompatTextView alert_text;

        public ResultViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;

            // Looks each child view up once here, so bind can be called again on recycled rows
            // without repeating the searches.
            date = itemView.findViewById(R.id.result_item_date);
            time = itemView.findViewById(R.id.result_item_time);
            competition_logo = itemView.findViewById(R.id.result_item_competition_logo);
            home_team = itemView.findViewById(R.id.result_item_home_team);
            home_crest = itemView.findViewById(R.id.result_item_home_crest);
            home_score = itemView.findViewById(R.id.result_item_home_score);
            away_team = itemView.findViewById(R.id.result_item_away_team);
            away_crest = itemView.findViewById(R.id.result_item_away_crest);
            away_score = itemView.findViewById(R.id.result_item_away_score);

            alert_container = itemView.findViewById(R.id.result_alert_container);
            alert_text = itemView.findViewById(R.id.result_alert_text);
        }

        /**
         * Redraws every view for the given fixture. Because holders are recycled, each view whose
         * state depends on the fixture is set on both branches, or reset first, so nothing carries
         * over from a previous row.
         */
        public void bind(Fixture fixture) {

            // The listener captures this fixture; a later bind replaces it, so a tap always
            // reports the fixture currently shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onMatchCentre(fixture);
                }
            });

            date.setText(DateUtil.formatFixtureDateEV(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            time.setText(DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));

            // Team 0 is drawn on the home side and team 1 on the away side. Initials are preferred
            // and the full name is used when they are null; teamData needs at least two entries or
            // get(1) throws.
            if (fixture.getTeamData().get(0).getTeamNameInitials() != null) {
                home_team.setText(fixture.getTeamData().get(0).getTeamNameInitials());
            } else {
                home_team.setText(fixture.getTeamData().get(0).getTeamName());
            }

            if (fixture.getTeamData().get(1).getTeamNameInitials() != null) {
                away_team.setText(fixture.getTeamData().get(1).getTeamNameInitials());
            } else {
                away_team.setText(fixture.getTeamData().get(1).getTeamName());
            }

            home_score.setText(fixture.getTeamData().get(0).getScore());
            away_score.setText(fixture.getTeamData().get(1).getScore());

            // resolveAttribute with resolveRefs set to true follows the theme attribute to a
            // colour resource, whose id ContextCompat.getColor then turns into a packed colour.
            // The same TypedValue is reused for each lookup, so each colour must be read before
            // the next resolve.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = mContext.getTheme();

            theme.resolveAttribute(R.attr.accent_text_color, typedValue, true);
            @ColorInt int accentColor = ContextCompat.getColor(mContext, typedValue.resourceId);

            theme.resolveAttribute(R.attr.secondary_text_color, typedValue, true);
            @ColorInt int secondaryColor = ContextCompat.getColor(mContext, typedValue.resourceId);

            // Only the exact value "Home" highlights the home side; any other value highlights the
            // away side. The team name and score of each side share a colour.
            if (fixture.getHomeOrAway().equals("Home")) {
                home_team.setTextColor(accentColor);
                home_score.setTextColor(accentColor);
                away_team.setTextColor(secondaryColor);
                away_score.setTextColor(secondaryColor);
            } else {
                home_team.setTextColor(secondaryColor);
                home_score.setTextColor(secondaryColor);
                away_team.setTextColor(accentColor);
                away_score.setTextColor(accentColor);
            }

            // Uses the full-colour competition pill by default and switches to the white pill when
            // the theme reports the name "DarkTheme". The image URL is the image handler base
            // joined with the pill value as given.
            if (fixture.getCompetitionIcons() != null) {
                String competitionLogoColour;
                competitionLogoColour = fixture.getCompetitionIcons().getPillFullColour();

                theme = mContext.getTheme();
                theme.resolveAttribute(R.attr.themeName, typedValue, true);

                if ("DarkTheme".equals((typedValue.string))) {
                    competitionLogoColour = fixture.getCompetitionIcons().getPillWhiteColour();
                }

                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + competitionLogoColour).fitCenter().into(competition_logo);
            }

            // A boolean resource chooses the alternate crest set; ImageUtil builds the crest URI
            // from the fixture and the team index, 0 for home and 1 for away.
            boolean altCrests = mContext.getResources().getBoolean(R.bool.match_list_use_alt_crest);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, altCrests)).into(home_crest);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, altCrests)).into(away_crest);

            // Runs after the pill load and targets the same image view, so when a custom icon is
            // set, Glide replaces the earlier request and the custom image is what stays. The
            // ".png" suffix is added here, unlike the pill path.
            if (fixture.getCompetitionIconCustom() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png").fitCenter().into(competition_logo);
            }

            // Hidden first so a recycled row that showed a penalty notice does not keep it for a
            // match without one.
            alert_container.setVisibility(View.GONE);

            // A notice appears only when both shoot-out scores are present. Integer.valueOf throws
            // NumberFormatException if either is not a whole number.
            if (fixture.getTeamData().get(0).getPenaltyShootOutScore() != null && fixture.getTeamData().get(1).getPenaltyShootOutScore() != null) {

                int homeScore = Integer.valueOf(fixture.getTeamData().get(0).getPenaltyShootOutScore());
                int awayScore = Integer.valueOf(fixture.getTeamData().get(1).getPenaltyShootOutScore());

                // The winner's score is written first. With home "5" and away "4" the text reads
                // "<home name> win 5-4 on penalties"; with home "3" and away "4" it reads "<away
                // name> win 4-3 on penalties". The full team name is used here, not the initials.
                if (homeScore > awayScore) {
                    alert_text.setText(fixture.getTeamData().get(0).getTeamName() + " win " + homeScore + "-" + awayScore + " on penalties");
                    alert_container.setVisibility(View.VISIBLE);
                } else {
                    alert_text.setText(fixture.getTeamData().get(1).getTeamName() + " win " + awayScore + "-" + homeScore + " on penalties");
                    alert_container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Upcoming-match row: no scores, but it can show custom date and time text and a notice for
     * postponed or abandoned games.
     */
    public class FixtureViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatTextView date;
        AppCompatTextView time;
        AppCompatImageView competition_logo;

        AppCompatTextView home_team;
        AppCompatImageView home_crest;

        AppCompatTextView away_team;
        AppCompatImageView away_crest;

        LinearLayout alert_container;
        AppCompatTextView alert_text;

        public FixtureViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;

            date = itemView.findViewById(R.id.fixture_item_date);
            time = itemView.findViewById(R.id.fixture_item_time);
            competition_logo = itemView.findViewById(R.id.fixture_item_competition_logo);
            home_team = itemView.findViewById(R.id.fixture_item_home_team);
            home_crest = itemView.findViewById(R.id.fixture_item_home_crest);
            away_team = itemView.findViewById(R.id.fixture_item_away_team);
            away_crest = itemView.findViewById(R.id.fixture_item_away_crest);

            alert_container = itemView.findViewById(R.id.fixture_alert_container);
            alert_text = itemView.findViewById(R.id.fixture_alert_text);
        }

        /**
         * Follows the same steps as ResultViewHolder.bind, with custom kick-off text and a status
         * notice in place of scores and penalties.
         */
        public void bind(Fixture fixture) {

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onMatchCentre(fixture);
                }
            });

            // A custom date is appended to the formatted one rather than replacing it: a formatted
            // date D with custom text T becomes "D - T".
            String kickOffDate = DateUtil.formatFixtureDateEV(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ());

            if (fixture.getKickOffDate_Custom() != null) {
                kickOffDate = kickOffDate + " - " + fixture.getKickOffDate_Custom();
            }

            date.setText(kickOffDate);

            // A custom time replaces the computed kick-off time completely.
            if (fixture.getKickOffTime_Custom() != null) {
                time.setText(fixture.getKickOffTime_Custom());
            } else {
                time.setText(DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            }

            if (fixture.getTeamData().get(0).getTeamNameInitials() != null) {
                home_team.setText(fixture.getTeamData().get(0).getTeamNameInitials());
            } else {
                home_team.setText(fixture.getTeamData().get(0).getTeamName());
            }

            if (fixture.getTeamData().get(1).getTeamNameInitials() != null) {
                away_team.setText(fixture.getTeamData().get(1).getTeamNameInitials());
            } else {
                away_team.setText(fixture.getTeamData().get(1).getTeamName());
            }

            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = mContext.getTheme();

            theme.resolveAttribute(R.attr.accent_text_color, typedValue, true);
            @ColorInt int accentColor = ContextCompat.getColor(mContext, typedValue.resourceId);

            theme.resolveAttribute(R.attr.secondary_text_color, typedValue, true);
            @ColorInt int secondaryColor = ContextCompat.getColor(mContext, typedValue.resourceId);

            // Only the team names are coloured, since this row has no score views.
            if (fixture.getHomeOrAway().equals("Home")) {
                home_team.setTextColor(accentColor);
                away_team.setTextColor(secondaryColor);
            } else {
                home_team.setTextColor(secondaryColor);
                away_team.setTextColor(accentColor);
            }

            if (fixture.getCompetitionIcons() != null) {

                String competitionLogoColour;
                competitionLogoColour = fixture.getCompetitionIcons().getPillFullColour();

                theme = mContext.getTheme();
                theme.resolveAttribute(R.attr.themeName, typedValue, true);

                if ("DarkTheme".equals((typedValue.string))) {

                    competitionLogoColour = fixture.getCompetitionIcons().getPillWhiteColour();
                }

                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + competitionLogoColour).fitCenter().into(competition_logo);
            }

            boolean altCrests = mContext.getResources().getBoolean(R.bool.match_list_use_alt_crest);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, altCrests)).into(home_crest);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, altCrests)).into(away_crest);

            if (fixture.getCompetitionIconCustom() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png").fitCenter().into(competition_logo);
            }

            // Reset before checking the period so a recycled row does not keep a notice from an
            // earlier fixture.
            alert_container.setVisibility(View.GONE);

            // Only "Postponed" and "Abandoned" show the notice; any other period, or none, leaves
            // it hidden. A reason is appended when present, for example reason "a waterlogged
            // pitch" gives "Postponed due to a waterlogged pitch".
            if (fixture.getPeriod() != null) {
                if (fixture.getPeriod().equals("Postponed")) {
                    alert_container.setVisibility(View.VISIBLE);
                    if (fixture.getPostponedReason() != null) {
                        alert_text.setText("Postponed due to " + fixture.getPostponedReason());
                    } else {
                        alert_text.setText("Postponed");
                    }
                } else if (fixture.getPeriod().equals("Abandoned")) {
                    alert_container.setVisibility(View.VISIBLE);
                    if (fixture.getAbandonedReason() != null) {
                        alert_text.setText("Abandoned due to " + fixture.getAbandonedReason());
                    } else {
                        alert_text.setText("Abandoned");
                    }
                }
            }
        }
    }

    /**
     * Large highlighted match card that switches between kick-off time and live score and has a
     * match centre button.
     */
    public class FeaturedMatchViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatTextView date;
        AppCompatTextView time;
        AppCompatImageView competition_logo;

        AppCompatTextView home_team;
        AppCompatImageView home_crest;
        AppCompatTextView home_score;

        AppCompatTextView away_team;
        AppCompatImageView away_crest;
        AppCompatTextView away_score;

        /**
         * Only one of these two containers is visible at a time, chosen in bind from the match
         * period.
         */
        LinearLayout score_container;
        LinearLayout time_container;

        AppCompatButton featured_match_centre_button;

        LinearLayout alert_container;
        AppCompatTextView alert_text;

        public FeaturedMatchViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;

            date = itemView.findViewById(R.id.featured_item_date);
            time = itemView.findViewById(R.id.featured_item_time);
            competition_logo = itemView.findViewById(R.id.featured_item_competition_logo);
            home_team = itemView.findViewById(R.id.featured_item_home_team);
            home_crest = itemView.findViewById(R.id.featured_item_home_crest);
            home_score = itemView.findViewById(R.id.featured_item_home_score);
            away_team = itemView.findViewById(R.id.featured_item_away_team);
            away_crest = itemView.findViewById(R.id.featured_item_away_crest);
            away_score = itemView.findViewById(R.id.featured_item_away_score);

            score_container = itemView.findViewById(R.id.featured_score_container);
            time_container = itemView.findViewById(R.id.featured_time_container);

            featured_match_centre_button = itemView.findViewById(R.id.featured_match_centre_button);

            // These ids are searched inside this row's own inflated view, so they resolve to this
            // card's notice views.
            alert_container = itemView.findViewById(R.id.fixture_alert_container);
            alert_text = itemView.findViewById(R.id.fixture_alert_text);
        }

        /**
         * Combines the fixture row's date, time and notice handling with the result row's scores,
         * and adds the choice between time and score.
         */
        public void bind(Fixture fixture) {

            // When the match centre is hidden, the button is made INVISIBLE, which keeps its space
            // in the layout, and no click listener is set in this bind.
            if (fixture.getHideAppMatchCentre()) {

                featured_match_centre_button.setVisibility(View.INVISIBLE);

            } else {

                featured_match_centre_button.setVisibility(View.VISIBLE);

                // The whole card, not just the button, reports taps through the callback.
                view.setOnClickListener(view -> {

                    mCallback.onMatchCentre(fixture);
                });
            }

            String kickOffDate = DateUtil.formatFixtureDateEV(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ());

            if (fixture.getKickOffDate_Custom() != null) {

                kickOffDate = kickOffDate + " - " + fixture.getKickOffDate_Custom();
            }

            date.setText(kickOffDate);

            if (fixture.getKickOffTime_Custom() != null) {

                time.setText(fixture.getKickOffTime_Custom());
            } else {

                time.setText(DateUtil.formatKOTime(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            }

            home_score.setText(fixture.getTeamData().get(0).getScore());
            away_score.setText(fixture.getTeamData().get(1).getScore());

            // Falls back to the short team name here, where the list rows use the full name.
            if (fixture.getTeamData().get(0).getTeamNameInitials() != null) {

                home_team.setText(fixture.getTeamData().get(0).getTeamNameInitials());
            } else {
                home_team.setText(fixture.getTeamData().get(0).getShortTeamName());
            }

            if (fixture.getTeamData().get(1).getTeamNameInitials() != null) {

                away_team.setText(fixture.getTeamData().get(1).getTeamNameInitials());
            } else {
                away_team.setText(fixture.getTeamData().get(1).getShortTeamName());
            }

            // A null period is treated like a match that has not started, so the kick-off time
            // is shown.
            if (fixture.getPeriod() == null || fixture.getPeriod().equals("PreMatch") || fixture.getPeriod().equals("Postponed") || fixture.getPeriod().equals("Abandoned") || fixture.getPeriod().equals("Cancelled")) {
                // Before kick-off and for matches that did not go ahead, the score area is removed
                // and the time area shown; any other period, such as a live or finished one, shows
                // the scores instead.
                score_container.setVisibility(View.GONE);
                time_container.setVisibility(View.VISIBLE);
            } else {
                score_container.setVisibility(View.VISIBLE);
                time_container.setVisibility(View.GONE);

                home_score.setText(fixture.getTeamData().get(0).getScore());
                away_score.setText(fixture.getTeamData().get(1).getScore());
            }

            // Always loads the white pill, whatever the theme, unlike the list rows, which pick
            // one by theme name.
            if (fixture.getCompetitionIcons() != null) {

                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour()).fitCenter().into(competition_logo);
            }

            // Reads the match centre crest flag rather than the match list flag, so the card's
            // crests can differ from those in the list rows.
            boolean altCrests = mContext.getResources().getBoolean(R.bool.match_centre_use_alt_crest);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, altCrests)).into(home_crest);
            Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, altCrests)).into(away_crest);

            // Loaded after the pill into the same view, so a custom icon takes the pill's place,
            // as in the list rows.
            if (fixture.getCompetitionIconCustom() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png").fitCenter().into(competition_logo);
            }

            // Hidden first for recycled holders; the notice then shows only for "Postponed" or
            // "Abandoned", with the reason appended when present.
            alert_container.setVisibility(View.GONE);

            if (fixture.getPeriod() != null) {
                if (fixture.getPeriod().equals("Postponed")) {
                    alert_container.setVisibility(View.VISIBLE);
                    if (fixture.getPostponedReason() != null) {
                        alert_text.setText("Postponed due to " + fixture.getPostponedReason());
                    } else {
                        alert_text.setText("Postponed");
                    }
                } else if (fixture.getPeriod().equals("Abandoned")) {
                    alert_container.setVisibility(View.VISIBLE);
                    if (fixture.getAbandonedReason() != null) {
                        alert_text.setText("Abandoned due to " + fixture.getAbandonedReason());
                    } else {
                        alert_text.setText("Abandoned");
                    }
                }
            }
        }
    }

    /**
     * Holds the inflated add-to-calendar layout; bind sets nothing, so the row shows only what the
     * layout itself defines.
     */
    public class AddToCalViewHolder extends RecyclerView.ViewHolder {

        View view;

        public AddToCalViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;
        }

        public void bind() {

        }
    }

    /**
     * Holds the inflated empty-state layout; its placeholder item in mData is never read.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        View view;

        public EmptyViewHolder(View itemView) {
            super(itemView);

            this.view = itemView;
        }

        public void bind() {

        }
    }

    /**
     * Implemented by the screen hosting the list. onMatchCentre receives the Fixture bound to the
     * tapped result, fixture or featured row.
     */
    public interface ClickListener {

        void onMatchCentre(Fixture fixture);
    }
}
