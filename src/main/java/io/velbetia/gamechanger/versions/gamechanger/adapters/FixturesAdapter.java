/*
 * Feeds a RecyclerView with a flat list of mixed rows: section headers, past results, one featured
 * next match, upcoming fixtures and a calendar link. It also answers the sticky-header queries for
 * the list. Each add method appends a payload to mData and records the new index in one of five
 * position sets. getItemViewType looks a position up in those sets, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the stored object back to String or Fixture for
 * that holder. Every user action goes out through the host's OnClickListener. The next-match
 * holder also runs a countdown to kick-off and picks its buttons from login state, entitlements
 * and match period.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.SponsorManager;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.SponsorLocation;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Implementing the sticky-header interface lets the item decoration pin the current section title
 * above the list. The decoration asks isHeader, getHeaderPositionForItem, getHeaderLayout and
 * bindHeaderData, and all four read the same mData and header set as the normal rows.
 */
public class FixturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Tag for the debug log lines written while setScreenActions picks its branch.
     */
    private static final String TAG = "FixturesAdapter";
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; each code maps to one layout and one holder class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RESULT = 1;
    private static final int TYPE_NEXT = 2;
    private static final int TYPE_FIXTURE = 3;
    private static final int TYPE_CAL = 4;

    /**
     * Row payloads in display order, where the list index is the adapter position. Header and
     * calendar rows hold Strings, while result, next and fixture rows hold Fixture objects.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Each set holds the positions of one row type. The only writers are the add methods, and each
     * puts the index it just appended into exactly one set, so a position belongs to a single
     * type.
     */
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_RESULT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_NEXT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_FIXTURE_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_CAL_SET = new TreeSet<>();

    /**
     * Used for resources, Glide loads, toasts, stored config and login lookups by every holder.
     */
    private Context mContext;
    /**
     * Host that receives navigation, playback, login and sponsor requests. Only the calendar and
     * ecal clicks check it for null; every other call uses it directly.
     */
    private OnClickListener mCallback;

    public FixturesAdapter(Context context, OnClickListener callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Actions the rows hand back to the host; the adapter itself never navigates or plays media.
     */
    public interface OnClickListener {
        void MatchCentre(Fixture fixture);
        void Packages(String url);
        void EcalOpen(String url);
        void SponsorClicked(String url);
        void MatchStarted(Fixture fixture);
        void Listen(Fixture fixture);
        void Watch(Fixture fixture);
        void Login();
        void Buy(String memType);

    }

    /**
     * Appends a section title and marks its position as a header. notifyDataSetChanged rebinds the
     * whole list on every add, including the next-match row, whose bind may call MatchStarted
     * again.
     */
    public void addHeader(String header) {
        mData.add(header);
        // mData.size() - 1 is the index just appended; for example, the third row added gets
        // position 2. Rows therefore have to be added in the order they should appear.
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends a finished match shown with scores, using the same append-and-mark scheme as
     * addHeader.
     */
    public void addResult(Fixture fixture) {
        mData.add(fixture);
        TYPE_RESULT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends the featured match row, which gets the countdown, status tag and live buttons.
     */
    public void addNextMatch(Fixture fixture) {
        mData.add(fixture);
        TYPE_NEXT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends an upcoming match shown as a compact opponent row.
     */
    public void addFixture(Fixture fixture) {
        mData.add(fixture);
        TYPE_FIXTURE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends a row whose only content is a button that opens the given calendar link.
     */
    public void addECal(String calLink) {
        mData.add(calLink);
        TYPE_CAL_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for the given type code without attaching it to the parent, as
     * RecyclerView requires; the holder caches its child views once here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        switch (viewType) {
            case TYPE_HEADER:
                v = inflater.inflate(R.layout.fixtures_header, parent, false);
                return new HeaderViewHolder(v);
            case TYPE_RESULT:
                v = inflater.inflate(R.layout.fixtures_item_result, parent, false);
                return new ResultViewHolder(v);
            case TYPE_NEXT:
                v = inflater.inflate(R.layout.fixtures_item_next_match, parent, false);
                return new NextViewHolder(v);
            case TYPE_FIXTURE:
                v = inflater.inflate(R.layout.fixtures_item_fixture, parent, false);
                return new FixtureViewHolder(v);
            case TYPE_CAL:
                v = inflater.inflate(R.layout.fixtures_item_cal, parent, false);
                return new CalendarViewHolder(v);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's own type rather than on the position. Each cast matches what
        // the corresponding add method stored: String for header and calendar, Fixture for the
        // rest.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.bind((String) mData.get(position));
                break;
            case TYPE_RESULT:
                ResultViewHolder resultHolder = (ResultViewHolder) holder;
                resultHolder.bind((Fixture) mData.get(position));
                break;
            case TYPE_NEXT:
                NextViewHolder nextHolder = (NextViewHolder) holder;
                // The position is passed along, but this bind reads the fixture it is given;
                // resumeCountdownTimer later re-reads the position itself.
                nextHolder.bind((Fixture) mData.get(position), position);
                break;
            case TYPE_FIXTURE:
                FixtureViewHolder fixtureHolder = (FixtureViewHolder) holder;
                fixtureHolder.bind((Fixture) mData.get(position));
                break;
            case TYPE_CAL:
                CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
                calendarViewHolder.bind((String) mData.get(position));
                break;
        }
    }

    /**
     * Checks the sets in a fixed order and returns -1 for a position that appears in none of them.
     */
    @Override
    public int getItemViewType(int position) {
        if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        } else if (TYPE_RESULT_SET.contains(position)) {
            return TYPE_RESULT;
        } else if (TYPE_NEXT_SET.contains(position)) {
            return TYPE_NEXT;
        } else if (TYPE_FIXTURE_SET.contains(position)) {
            return TYPE_FIXTURE;
        } else if (TYPE_CAL_SET.contains(position)) {
            return TYPE_CAL;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Walks backwards from the item to the nearest header at or before it. For example, with
     * headers at 0 and 5, item 7 checks 7, 6 and 5 and returns 5. If no header precedes the item,
     * the loop runs down to 0 and the starting value 0 is returned.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        int currentPosition = itemPosition;
        do {
            if (this.isHeader(currentPosition)) {
                headerPosition = currentPosition;
                break;
            }
            currentPosition -= 1;
        } while (currentPosition >= 0);
        return headerPosition;
    }

    /**
     * Fills the pinned header view with the title stored at the header position. That position
     * must hold a String, which getHeaderPositionForItem ensures by only returning positions in
     * the header set, or 0.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView title = header.findViewById(R.id.fixture_header_title);
        title.setText((String) mData.get(headerPosition));
    }

    @Override
    public boolean isHeader(int itemPosition) {
        if (TYPE_HEADER_SET.contains(itemPosition)) {
            return true;
        }
        return false;
    }

    /**
     * Every section uses the same header layout, so the pinned view and the in-list header rows
     * share the fixture_header_title view id.
     */
    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.fixtures_header;
    }

    // HEADER
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView title;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            title = view.findViewById(R.id.fixture_header_title);
        }

        /**
         * Header rows show only their title and have no click handling.
         */
        public void bind(String header) {
            title.setText(header);
        }
    }

    // RESULT
    public class ResultViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatTextView dateTime;
        AppCompatImageView competition_logo;
        AppCompatTextView info;
        AppCompatTextView infoReason;
        AppCompatTextView home_team;
        AppCompatImageView home_crest;
        AppCompatTextView home_score;
        AppCompatTextView away_team;
        AppCompatImageView away_crest;
        AppCompatTextView away_score;
        AppCompatTextView extra_info;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            dateTime = view.findViewById(R.id.result_item_date_time);
            competition_logo = view.findViewById(R.id.result_item_competition_logo);
            info = view.findViewById(R.id.result_item_info);
            infoReason = view.findViewById(R.id.result_item_info_reason);
            home_team = view.findViewById(R.id.result_item_home_team);
            home_crest = view.findViewById(R.id.result_item_home_crest);
            home_score = view.findViewById(R.id.result_item_home_score);
            away_team = view.findViewById(R.id.result_item_away_team);
            away_crest = view.findViewById(R.id.result_item_away_crest);
            away_score = view.findViewById(R.id.result_item_away_score);
            extra_info = view.findViewById(R.id.result_item_extra_info);
        }

        /**
         * Binds a finished match: date, optional info line, team names and scores, highlight
         * colours, competition logo, crests and a penalty-shootout summary. Every view whose state
         * depends on the fixture is set or reset here, because the holder is reused for other
         * results.
         */
        public void bind(Fixture f) {

            // The listener is replaced on every bind, so a recycled row opens the fixture it now
            // shows rather than the one it showed before.
            view.setOnClickListener(v -> {
                if (f != null) {
                    mCallback.MatchCentre(f);
                }
            });

            // Setup the date and time
            if (f.getKickOffTime_Custom() != null) {
                // A custom kick-off string from the data takes precedence over the date formatted
                // from the UTC time and its timezone.
                dateTime.setText(f.getKickOffTime_Custom());
            } else {
                dateTime.setText(DateUtil.formatFixtureDate(mContext, f.getKickOffUTC(), f.getKickOffTZ()));
            }

             // Setup the extra postponed/additionalInfo fields
            if (f.getAdditionalInfo() != null) {
                // Both info views are set on every bind because recycled rows keep their earlier
                // visibility. The reason line stays hidden in either branch.
                info.setText(f.getAdditionalInfo());
                info.setVisibility(View.VISIBLE);
                infoReason.setVisibility(View.GONE);
            } else {
                info.setVisibility(View.GONE);
                infoReason.setVisibility(View.GONE);
            }

            // Setup Team Names
            String homeTeam;
            String awayTeam;
            // Team data index 0 is treated as home and index 1 as away throughout the adapter. The
            // short name is preferred, with the full team name as the fallback.
            if (f.getTeamData().get(0).getShortTeamName() != null) {
                homeTeam = f.getTeamData().get(0).getShortTeamName();
            } else {
                homeTeam = f.getTeamData().get(0).getTeamName();
            }
            if (f.getTeamData().get(1).getShortTeamName() != null) {
                awayTeam = f.getTeamData().get(1).getShortTeamName();
            } else {
                awayTeam = f.getTeamData().get(1).getTeamName();
            }
            home_team.setText(homeTeam);
            away_team.setText(awayTeam);

            // Setup Team Scores
            home_score.setText(f.getTeamData().get(0).getScore());
            away_score.setText(f.getTeamData().get(1).getScore());

            // Setup Team Name & Score Colours
            if (f.getHomeOrAway() != null) {
                // Colours mark which side is the club. "Home" gives the home side the team colour
                // and the away side the opponent colour, and any other non-null value swaps them.
                // A null value leaves the colours as they were.
                if (f.getHomeOrAway().equals("Home")) {
                    home_team.setTextColor(mContext.getResources().getColor(R.color.fixture_item_team_text_color));
                    away_team.setTextColor(mContext.getResources().getColor(R.color.fixture_item_opponent_text_color));
                    home_score.setTextColor(mContext.getResources().getColor(R.color.fixture_item_team_text_color));
                    away_score.setTextColor(mContext.getResources().getColor(R.color.fixture_item_opponent_text_color));
                } else {
                    home_team.setTextColor(mContext.getResources().getColor(R.color.fixture_item_opponent_text_color));
                    away_team.setTextColor(mContext.getResources().getColor(R.color.fixture_item_team_text_color));
                    home_score.setTextColor(mContext.getResources().getColor(R.color.fixture_item_opponent_text_color));
                    away_score.setTextColor(mContext.getResources().getColor(R.color.fixture_item_team_text_color));
                }
            }

            // Set Competition Logo (Use standard v2 icon or fallback to legacy external custom image field)
            String competitionImageUrl = null;
            if (f.getCompetitionIcons() != null) {
                // Results use the full-colour pill icon, while the next-match row uses the white
                // pill. The custom image key is only consulted when no icon set exists.
                competitionImageUrl = (GcApiUrlsJvm.IMAGE_HANDLER_URL + f.getCompetitionIcons().getPillFullColour());
            } else {
                if (f.getCompetitionImage_Custom() != null) {
                    competitionImageUrl = (GcApiUrlsJvm.IMAGE_HANDLER_URL + f.getCompetitionImage_Custom().getKey());
                }
            }
            if (competitionImageUrl != null) {
                Glide.with(mContext)
                        .load(competitionImageUrl)
                        .into(competition_logo);
            }

            // Setup Team Crests
            // If the current team crest is invalid, we will attempt to use the alternative team crests (Not all apps have this setup
            // so create resource boolean named 'match_list_use_alt_crest' and set to TRUE in that app's OVERRIDES before changing)
            boolean altCrest = mContext.getResources().getBoolean(R.bool.match_list_use_alt_crest);
            // Home crest is team index 0 and away crest is index 1. The alternative-crest flag
            // comes from a list-level boolean resource that individual apps can override.
            Glide.with(mContext)
                    .load(ImageUtil.getTeamCrestUri(mContext, f, 0, altCrest))
                    .into(home_crest);
            Glide.with(mContext)
                    .load(ImageUtil.getTeamCrestUri(mContext, f, 1, altCrest))
                    .into(away_crest);

            // Penalties
            extra_info.setVisibility(View.GONE);
            if (f.getTeamData().get(0).getPenaltyShootOutScore() != null && f.getTeamData().get(1).getPenaltyShootOutScore() != null) {

                // Integer.valueOf throws NumberFormatException if either shootout score is not a
                // plain integer string, which would abort the whole bind.
                int homePS = Integer.valueOf(f.getTeamData().get(0).getPenaltyShootOutScore());
                int awayPS = Integer.valueOf(f.getTeamData().get(1).getPenaltyShootOutScore());

                // If the game goes to PSO, always show the score in the correct order (even if the team is flagged as away team)
                if (homePS > awayPS) {
                    extra_info.setText(homeTeam + " win " + String.valueOf(homePS) + "-" + String.valueOf(awayPS) + " on penalties");
                    extra_info.setVisibility(View.VISIBLE);
                } else {
                    extra_info.setText(awayTeam + " win " + String.valueOf(awayPS) + "-" + String.valueOf(homePS) + " on penalties");
                    extra_info.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    // NEXT
    public class NextViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set from the fixture on every bind. When true, the live buttons appear on any date and
         * are active whatever the countdown says.
         */
        boolean forceLiveButtons = false;
        private int videoEnableButtonMins = 30; // Minutes before kick-off to enable the video button
        private int audioEnableButtonMins = 15; // Minutes before kick-off to enable the audio button

        /**
         * Time to kick-off split into whole units, each counting what remains after the larger
         * units are removed. A value of -1 means not yet computed, and 0 in all four means
         * kick-off has passed. The activate methods read hoursUntil and minutesUntil to decide
         * whether the live buttons are active.
         */
        long daysUntil;
        long hoursUntil;
        long minutesUntil;
        long secondsUntil;
        /**
         * At most one timer per holder: it is cancelled before a replacement starts and when the
         * row detaches.
         */
        CountDownTimer countDownTimer;
        /**
         * True only after a detach cancelled a running timer, so an attach restarts the countdown
         * only for rows that actually had one running.
         */
        boolean countdownPaused = false;

        View view;
        AppCompatTextView statusTag;
        AppCompatTextView matchMinute;
        AppCompatTextView date_time;
        AppCompatTextView location;
        AppCompatImageView competition_logo;
        LinearLayout scoreContainer;
        AppCompatTextView home_score;
        AppCompatTextView away_score;
        AppCompatTextView home_team;
        AppCompatImageView home_crest;
        AppCompatTextView away_team;
        AppCompatImageView away_crest;
        AppCompatTextView extraInfo;
        AppCompatTextView extraInfoReason;
        AppCompatImageView backgroundImage;
        LinearLayout optionalActionsContainer;

        // App Actions
        LinearLayout subscriberActionsContainer;
        LinearLayout actionsContainer;
        LinearLayout packagesContainer;
        LinearLayout subscribeButtonContainer;
        LinearLayout listenLiveButtonContainer;
        LinearLayout watchLiveButtonContainer;
        AppCompatButton loginButton;
        View subscriberActionsSplitter;
        AppCompatButton listenLiveButton;
        AppCompatButton watchLiveButton;
        AppCompatButton matchCentreButton;
        AppCompatButton packagesButton;

        // Sponsor
        LinearLayout sponsorContainer;
        AppCompatTextView sponsorSupportingText;
        AppCompatImageView sponsorLogo;

        // Ecal
        LinearLayout ecalContainer;
        AppCompatButton ecalButton;


        /**
         * Looks up every child view once. It also registers the attach listener, so the countdown
         * stops while the row is off screen and restarts when it returns.
         */
        public NextViewHolder(@NonNull View itemView) {

            super(itemView);
            view = itemView;

            // Match Info
            statusTag = view.findViewById(R.id.next_match_status);
            matchMinute = view.findViewById(R.id.next_match_minutes);
            date_time = view.findViewById(R.id.next_match_date_time);
            location = view.findViewById(R.id.next_match_location);
            competition_logo = view.findViewById(R.id.next_match_competition_logo);

            // Scores
            scoreContainer = view.findViewById(R.id.next_match_score_container);
            home_score = view.findViewById(R.id.next_match_home_score);
            away_score = view.findViewById(R.id.next_match_away_score);
            home_team = view.findViewById(R.id.next_match_home_team);
            home_crest = view.findViewById(R.id.next_match_home_crest);
            away_team = view.findViewById(R.id.next_match_away_team);
            away_crest = view.findViewById(R.id.next_match_away_crest);
            extraInfo = view.findViewById(R.id.next_match_extra_info);
            extraInfoReason = view.findViewById(R.id.next_match_extra_info_reason);

            // App Actions
            actionsContainer = view.findViewById(R.id.next_match_actions);
            subscriberActionsContainer = view.findViewById(R.id.next_match_subscriber_actions);
            packagesContainer = view.findViewById(R.id.next_match_packages_container);
            subscribeButtonContainer = view.findViewById(R.id.next_match_subscribe_container);
            listenLiveButtonContainer = view.findViewById(R.id.next_match_listen_live_container);
            watchLiveButtonContainer =  view.findViewById(R.id.next_match_watch_live_container);
            loginButton = view.findViewById(R.id.next_match_login);
            subscriberActionsSplitter = view.findViewById(R.id.next_match_subscriber_actions_splitter);

            listenLiveButton = view.findViewById(R.id.next_match_listen_live);
            watchLiveButton = view.findViewById(R.id.next_match_watch_live);
            matchCentreButton = view.findViewById(R.id.next_match_match_centre_button);
            packagesButton = view.findViewById(R.id.next_match_packages_button);

            backgroundImage = view.findViewById(R.id.featured_match_background_image);

            // Sponsor
            sponsorContainer = view.findViewById(R.id.sponsor_container);
            sponsorSupportingText = view.findViewById(R.id.sponsor_supporting_text);
            sponsorLogo = view.findViewById(R.id.sponsor_logo);

            // Ecal
            ecalContainer = view.findViewById(R.id.next_match_ecal_container);
            ecalButton = view.findViewById(R.id.next_match_ecal_button);

            // The countdown only runs while the row is attached to a window
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Does nothing unless a detach paused a running timer.
                    resumeCountdownTimer();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Cancels the timer so an off-screen row does not keep ticking or fire
                    // MatchStarted.
                    pauseCountdownTimer();
                }
            });

        }

        /**
         * Binds the featured match and rebuilds its buttons. Order matters here: setCountdownTimer
         * must fill the time fields before setScreenActions, whose activate methods read
         * hoursUntil and minutesUntil to decide button state.
         */
        public void bind(Fixture f, int position) {

            // The fixture data can force the live buttons to appear regardless of the default rules
            forceLiveButtons = f.getForceVideoAudioButtonsToAppear();

            // Countdown Timer reset
            daysUntil = -1;
            hoursUntil = -1;
            minutesUntil = -1;
            secondsUntil = -1;

            // CONFIG
            StorageUtil.getInstance(mContext).getConfig();

            // Ecal override
            setupEcal();

            // Match Data //
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (f != null) {
                        mCallback.MatchCentre(f);
                    }
                }
            });

            // Set Date & Time
            if (f.getKickOffTime_Custom() != null) {
                date_time.setText(f.getKickOffTime_Custom());
            } else {
                date_time.setText(DateUtil.formatFixtureDate(mContext, f.getKickOffUTC(), f.getKickOffTZ()));
            }

            // The venue text is shown as given, with no home or away wording added.
            location.setText(f.getVenue());

            // Team names (use short names if available)
            String homeTeam;
            String awayTeam;
            if (f.getTeamData().get(0).getShortTeamName() != null) {
                homeTeam = f.getTeamData().get(0).getShortTeamName();
            } else {
                homeTeam = f.getTeamData().get(0).getTeamName();
            }
            if (f.getTeamData().get(1).getShortTeamName() != null) {
                awayTeam = f.getTeamData().get(1).getShortTeamName();
            } else {
                awayTeam = f.getTeamData().get(1).getTeamName();
            }
            home_team.setText(homeTeam);
            away_team.setText(awayTeam);

            // Score (Before the match starts don't show the score)
            if (!f.getPeriod().equals("PreMatch")) {
                scoreContainer.setVisibility(View.VISIBLE);
                home_score.setText(f.getTeamData().get(0).getScore());
                away_score.setText(f.getTeamData().get(1).getScore());
            } else {
                scoreContainer.setVisibility(View.GONE);
            }

            // Hide extra info for now
            extraInfo.setVisibility(View.GONE);
            extraInfoReason.setVisibility(View.GONE);

            // Penalties
            if (f.getTeamData().get(0).getPenaltyShootOutScore() != null && f.getTeamData().get(1).getPenaltyShootOutScore() != null) {

                int homePS = Integer.valueOf(f.getTeamData().get(0).getPenaltyShootOutScore());
                int awayPS = Integer.valueOf(f.getTeamData().get(1).getPenaltyShootOutScore());

                // If the game goes to PSO, always show the score in the correct order (even if the team is flagged as away team)
                if (homePS > awayPS) {
                    extraInfo.setText(homeTeam + " win " + String.valueOf(homePS) + "-" + String.valueOf(awayPS) + " on penalties");
                    extraInfo.setVisibility(View.VISIBLE);
                } else {
                    extraInfo.setText(awayTeam + " win " + String.valueOf(awayPS) + "-" + String.valueOf(homePS) + " on penalties");
                    extraInfo.setVisibility(View.VISIBLE);
                }
            }

            // Postponed / Abandoned: show the period as the extra info
            if (f.getPeriod().equals("Abandoned") || f.getPeriod().equals("Postponed")) {
                extraInfo.setText(f.getPeriod().toUpperCase());
                extraInfo.setVisibility(View.VISIBLE);
            }

            // The additionalInfo field overrides the extra info text
            if (f.getAdditionalInfo() != null) {
                extraInfo.setVisibility(View.VISIBLE);
                extraInfo.setText(f.getAdditionalInfo());
            }

            // Status Tag and Minute Indicator
            switch (f.getPeriod()) {
                case "PreMatch":
                    statusTag.setVisibility(View.GONE);
                    break;
                case "Postponed":
                    statusTag.setText("POSTPONED");
                    statusTag.setVisibility(View.VISIBLE);
                    break;
                case "Abandoned":
                    statusTag.setText("ABANDONED");
                    statusTag.setVisibility(View.VISIBLE);
                    break;
                case "FullTime":
                    statusTag.setText("FT");
                    statusTag.setVisibility(View.VISIBLE);
                    break;
                default:
                    statusTag.setText("LIVE");
                    statusTag.setVisibility(View.VISIBLE);
                    if (f.getMatchMinute() != null) {
                        matchMinute.setText((f.getMatchMinute() + "' MINS"));
                        matchMinute.setVisibility(View.VISIBLE);
                    }
            }

            // Set Competition Logo (Use standard v2 icon or fallback to legacy external custom image field)
            String competitionImageUrl = null;
            if (f.getCompetitionIcons() != null) {
                // The white pill variant is used here, where results and fixture rows use the
                // full-colour one.
                competitionImageUrl = (GcApiUrlsJvm.IMAGE_HANDLER_URL + f.getCompetitionIcons().getPillWhiteColour());
            } else {
                if (f.getCompetitionImage_Custom() != null) {
                    competitionImageUrl = (GcApiUrlsJvm.IMAGE_HANDLER_URL + f.getCompetitionImage_Custom().getKey());
                }
            }
            if (competitionImageUrl != null) {
                Glide.with(mContext)
                        .load(competitionImageUrl)
                        .into(competition_logo);
            }

            // (Optional) a custom competition icon overrides the competition logo
            if (f.getCompetitionIconCustom() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + f.getCompetitionIconCustom() + ".png")
                        .fitCenter()
                        .into(competition_logo);
            }

            // Team Crests
            // Alt crests can be set if the primary source is lacking crests (requires crests to be uploaded or pipes adjusted)
            boolean altCrest = mContext.getResources().getBoolean(R.bool.match_centre_use_alt_crest);
            Glide.with(mContext)
                    .load(ImageUtil.getTeamCrestUri(mContext, f, 0, altCrest))
                    .into(home_crest);
            Glide.with(mContext)
                    .load(ImageUtil.getTeamCrestUri(mContext, f, 1, altCrest))
                    .into(away_crest);

            // If the match is LIVE, call the MatchStarted method (can be used for starting polling for instance)
            if (!f.getPeriod().equals("PreMatch") && !f.getPeriod().equals("FullTime") && !f.getPeriod().equals("Postponed") && !f.getPeriod().equals("Abandoned")) {
                mCallback.MatchStarted(f);
            }

            // Set Background Image (Use the featured match background imagekey field)
            if (mContext.getResources().getBoolean(R.bool.featured_match_show_background_image)) {
                backgroundImage.setVisibility(View.VISIBLE);
                f.setFixtureBackground(mContext, backgroundImage, null);
            } else {
                backgroundImage.setVisibility(View.GONE);
            }

            // Sponsor
            SponsorLocation sponsorLocation = SponsorManager.getInstance(mContext).getSponsorLocation("fixturesPage_FirstTeam_App");
            if (sponsorLocation != null && sponsorLocation.getActive() == 1 && sponsorLocation.getSponsors() != null && sponsorLocation.getSponsors().size() > 0) {
                if (sponsorLocation.getSponsors().get(0) != null) {
                    sponsorContainer.setVisibility(View.VISIBLE);

                    // Supporting Text
                    if (sponsorLocation.getSponsors().get(0).getSupportingText() != null) {
                        sponsorSupportingText.setText(sponsorLocation.getSponsors().get(0).getSupportingText());
                    }

                    // Sponsor Image
                    if (sponsorLocation.getSponsors().get(0).getImageKey() != null) {
                        Glide.with(mContext)
                                .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsorLocation.getSponsors().get(0).getImageKey())
                                .fitCenter()
                                .into(sponsorLogo);
                    }

                    // Sponsor Link
                    if (sponsorLocation.getSponsors().get(0).getLink() != null) {
                        sponsorLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link is read from the sponsor location again at click time,
                                // not copied at bind.
                                mCallback.SponsorClicked(sponsorLocation.getSponsors().get(0).getLink());
                            }
                        });
                    }
                }
            }

            // Must run before setScreenActions; see the note on bind.
            setCountdownTimer(f);

            setScreenActions(f);

        }

        /**
         * Shows the calendar button only when stored config has a non-empty football calendar
         * link. The link is read from config again when the button is tapped.
         */
        private void setupEcal() {
            // OPTIONAL ECAL link from within the config file
            ConfigResponse config = StorageUtil.getInstance(mContext).getConfig();
            if (config != null && config.getSport().getFootball().getEcalLink() != null
                    && !config.getSport().getFootball().getEcalLink().isEmpty()) {
                ecalContainer.setVisibility(View.VISIBLE);
                ecalButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            mCallback.EcalOpen(config.getSport().getFootball().getEcalLink());
                        }
                    }
                });
            }
        }

        /**
         * Outcomes: a full-time match that was not today shows no actions. Otherwise the panel
         * shows the match-centre button, and a subscribe button for logged-out users when the app
         * has a login system. On matchday, or when forced, logged-in users also get live buttons:
         * video entitlement gives watch and listen, audio alone gives listen, and neither gives no
         * live buttons.
         */
        private void setScreenActions(Fixture f) {

            // *** IMPORTANT APP FEATURE ***
            // This is the main section to customize the different states presented via the buttons
            // within the 'next match' panel

            if (f != null) {

                // Clear everything out first
                actionsContainer.setVisibility(View.GONE);
                subscriberActionsContainer.setVisibility(View.GONE);
                packagesContainer.setVisibility(View.GONE);
                subscribeButtonContainer.setVisibility(View.GONE);
                listenLiveButtonContainer.setVisibility(View.GONE);
                watchLiveButtonContainer.setVisibility(View.GONE);

                subscriberActionsSplitter.setVisibility(View.GONE);

                // *** BUTTON ACTIONS ***
                loginButton.setOnClickListener(v -> mCallback.Login());

                matchCentreButton.setOnClickListener(v -> {
                    if (f != null) {
                        mCallback.MatchCentre(f);
                    }
                });

                // Always hide the actions container for previous fixtures!! (This also hides the button normally found in the FIXTURES tab to view the match centre for fixtures)
                if (f.getPeriod().equals("FullTime") && !DateUtil.matchIsToday(mContext, f.getKickOffUTC())) {

                    // Actions are HIDDEN!

                } else {

                    Log.d(TAG, "setScreenActions: 1");

                    actionsContainer.setVisibility(View.VISIBLE);

                    // If the user is logged in, assume they are a paying member of some kind and hide the subscribe button.
                    // If the above not true, AND the app has a login system, show the subscribe button.
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                        subscribeButtonContainer.setVisibility(View.GONE);
                    } else {
                        if (mContext.getResources().getBoolean(R.bool.has_login_system)) {
                            subscribeButtonContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    // Hide / Show the match centre button based on the match data
                    if (!f.getHideAppMatchCentre()) {
                        matchCentreButton.setVisibility(View.VISIBLE);
                    }

                    // Only show video/audio buttons on MATCHDAY
                    if ((DateUtil.matchIsToday(mContext, f.getKickOffUTC()) && !f.getPeriod().equals("Postponed") && !f.getPeriod().equals("Abandoned")) || forceLiveButtons) {

                        Log.d(TAG, "setScreenActions: 2");

                        // If the user is a paying member (basically logged in even if that means they have no video package)
                        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {

                            // Check if logged in user contains PACKAGE ENTITLEMENTS containing VIDEO STREAM
                            if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasVideoEntitlements) {

                                activateLiveVideoAndAudio(f);

                            } else {

                                if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasAudioEntitlements) {
                                    activateLiveAudio(f);
                                } else {
                                    showPackages();
                                }
                            }

                        } else {

                            // If not logged in they CAN'T see the streaming options.. BUT they can still attempt to sign up
                            actionsContainer.setVisibility(View.VISIBLE);

                            // Login is the only option if they aren't already
                            if (mContext.getResources().getBoolean(R.bool.has_login_system)) {
                                subscribeButtonContainer.setVisibility(View.VISIBLE);
                            }

                        }

                    } else {
                        Log.d(TAG, "setScreenActions: 3");

                        // If not matchday
                        Log.d(TAG, "NOT MATCH DAY!");
                        // Matchday-only subscriber buttons stay hidden here, whatever the user's
                        // entitlements.
                        actionsContainer.setVisibility(View.VISIBLE);
                        subscriberActionsContainer.setVisibility(View.GONE);

                        // If logged in, they are already a member.. else, offer to subscribe
                        if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                            subscribeButtonContainer.setVisibility(View.GONE);
                        } else {
                            if (mContext.getResources().getBoolean(R.bool.has_login_system)){
                                subscribeButtonContainer.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                }

            }

            // Bonus stuff - if the additional actions view is in use:
            if (optionalActionsContainer != null) {
                optionalActionsContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Splits the milliseconds to kick-off into days, hours, minutes and seconds by successive
         * division and remainder. For example, 90,061,000 ms gives 1 day (86,400,000), leaving
         * 3,661,000, which gives 1 hour and 61,000, which gives 1 minute and 1,000 ms, which is 1
         * second.
         */
        private void setCountdownTimer(Fixture f) {

            // COUNTDOWN TIMER
            countdownPaused = false;
            // Negative once kick-off has passed. Long division truncates toward zero, so the parts
            // would come out negative, but the else branch below then sets them all to 0.
            long timeDifference = f.getKickOffUTCTimestamp() - System.currentTimeMillis();

            // Variables to hold countdown time values
            daysUntil = (timeDifference / (1000 * 60 * 60 * 24));
            // The unit products are int expressions; 1000*60*60*24 is 86,400,000, which fits in an
            // int, and each is widened to long when combined with the long counts.
            long remainingMillisecondsAfterDays = timeDifference - (daysUntil * (1000 * 60 * 60 * 24));

            hoursUntil = (remainingMillisecondsAfterDays / (1000 * 60 * 60));
            long remainingMillisecondsAfterHours = remainingMillisecondsAfterDays - (hoursUntil * (1000 * 60 * 60));

            minutesUntil = (remainingMillisecondsAfterHours / (1000 * 60));
            long remainingMillisecondsAfterMinutes = remainingMillisecondsAfterHours - (minutesUntil * (1000 * 60));

            secondsUntil = (remainingMillisecondsAfterMinutes / 1000);

            if (timeDifference > 0) {
                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                // Ticks each second and keeps the four fields current. No view is updated from
                // here; the fields are read when setScreenActions next runs, which is at the next
                // bind.
                countDownTimer = new CountDownTimer(timeDifference, 1000) {
                    public void onTick(long millisUntilFinished) {

                        daysUntil = (millisUntilFinished / (1000 * 60 * 60 * 24));
                        long remainingMillisecondsAfterDays = millisUntilFinished - (daysUntil * (1000 * 60 * 60 * 24));

                        hoursUntil = (remainingMillisecondsAfterDays / (1000 * 60 * 60));
                        long remainingMillisecondsAfterHours = remainingMillisecondsAfterDays - (hoursUntil * (1000 * 60 * 60));

                        minutesUntil = (remainingMillisecondsAfterHours / (1000 * 60));
                        long remainingMillisecondsAfterMinutes = remainingMillisecondsAfterHours - (minutesUntil * (1000 * 60));

                        secondsUntil = (remainingMillisecondsAfterMinutes / 1000);

                    }

                    // Fires when the countdown reaches zero while the row stays attached, telling
                    // the host the match has begun.
                    public void onFinish() {
                        mCallback.MatchStarted(f);
                    }
                }.start();
            } else {
                // Kick-off already passed: all parts are zero, so the activate methods see
                // hoursUntil 0 and minutesUntil 0 and enable their buttons.
                daysUntil = hoursUntil = minutesUntil = secondsUntil = 0;
                mCallback.MatchStarted(f);
            }

        }

        /**
         * The paused flag is set only when a timer actually existed, so rows whose match had
         * already started are not restarted on reattach.
         */
        private void pauseCountdownTimer() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
                countdownPaused = true;
            }
        }

        /**
         * Recomputes from the current time using the fixture now stored at the holder's position,
         * rather than continuing from the remaining milliseconds. The set check skips holders with
         * no position and positions that are not next-match rows.
         */
        private void resumeCountdownTimer() {
            if (!countdownPaused) {
                return;
            }
            countdownPaused = false;
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && TYPE_NEXT_SET.contains(position)) {
                setCountdownTimer((Fixture) mData.get(position));
            }
        }

        private void showPackages() {
            // The packages setting is read here but nothing is shown
            mContext.getResources().getBoolean(R.bool.match_centre_show_packages);
        }

        /**
         * Forwards the purchase link to the host.
         */
        private void onPackagesClicked(String purchasePathLink, View v) {
            // Live Match Packages Purchase Clicked
            mCallback.Packages(purchasePathLink);
        }

        /**
         * Shows both live buttons. Video is active when hoursUntil is 0 and minutesUntil is at
         * most 30, audio at most 15, and both once the period leaves "PreMatch" or when forced.
         * For example, 20 minutes before kick-off, video is active while audio stays faded at 0.3
         * alpha and shows the not-yet-live toast.
         */
        private void activateLiveVideoAndAudio(Fixture f) {
            // If user has VIDEO ENTITLEMENT
            subscriberActionsContainer.setVisibility(View.VISIBLE);
            subscriberActionsSplitter.setVisibility(View.VISIBLE);

            watchLiveButtonContainer.setVisibility(View.VISIBLE);
            listenLiveButtonContainer.setVisibility(View.VISIBLE);

            /** VIDEO BUTTON
             * The video button is faded out until shortly before kick-off (or once the match has started);
             * pressing it while faded shows a "not yet live" message
            */
            if (((hoursUntil == 0 && minutesUntil <= videoEnableButtonMins) || (!f.getPeriod().equals("PreMatch"))) || forceLiveButtons) {
                watchLiveButton.setEnabled(true);
                watchLiveButton.setAlpha(1.0f);
                watchLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Watching is delegated to the host with the full fixture.
                        mCallback.Watch(f);
                    }
                });
            } else {
                watchLiveButton.setAlpha(0.3f);
                watchLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            /** AUDIO BUTTON
             * The audio button is faded out until shortly before kick-off (or once the match has started);
             * pressing it while faded shows a "not yet live" message
             */
            if (((hoursUntil == 0 && minutesUntil <= audioEnableButtonMins) || (!f.getPeriod().equals("PreMatch"))) || forceLiveButtons) {
                listenLiveButton.setEnabled(true);
                listenLiveButton.setAlpha(1.0f);
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this mode, listening also goes through the host callback, unlike the
                        // audio-only mode below.
                        mCallback.Listen(f);
                    }
                });
            } else {
                listenLiveButton.setAlpha(0.3f);
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * Audio-only mode: hides the watch button and the splitter and uses the same 15-minute
         * window as the audio button above. When active, a tap sends a local broadcast instead of
         * calling Listen, so only receivers registered with LocalBroadcastManager for that action
         * will react.
         */
        private void activateLiveAudio(Fixture f) {
            // If user has AUDIO ENTITLEMENT
            subscriberActionsContainer.setVisibility(View.VISIBLE);

            watchLiveButtonContainer.setVisibility(View.GONE);
            subscriberActionsSplitter.setVisibility(View.GONE);
            listenLiveButtonContainer.setVisibility(View.VISIBLE);

            /** AUDIO ONLY BUTTON
             * The audio only button is faded out until shortly before kick-off (or once the match has started);
             * when active it asks the live audio player to start via a local broadcast
             */
            if (((hoursUntil == 0 && minutesUntil <= audioEnableButtonMins) || (!f.getPeriod().equals("PreMatch"))) || forceLiveButtons) {
                listenLiveButton.setEnabled(true);
                listenLiveButton.setAlpha(1.0f);
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent broadcastIntent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                        // putExtra with a Fixture compiles only because Fixture is Serializable or
                        // Parcelable; the receiver reads it back under the same key.
                        broadcastIntent.putExtra("FIXTURE_DATA", f);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent);
                    }
                });
            } else {
                listenLiveButton.setAlpha(0.3f);
                listenLiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    // FIXTURE
    public class FixtureViewHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout container;
        AppCompatTextView date_time;
        AppCompatTextView postponed;
        AppCompatTextView postponedReason;
        AppCompatImageView competition_logo;
        AppCompatImageView opponent_crest;
        AppCompatTextView opponent_team;
        AppCompatTextView home_away;

        public FixtureViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            container = view.findViewById(R.id.fixture_item_container);
            date_time = view.findViewById(R.id.fixture_item_date_time);
            postponed = view.findViewById(R.id.fixture_item_postponed);
            postponedReason = view.findViewById(R.id.fixture_item_postponed_reason);
            competition_logo = view.findViewById(R.id.fixture_item_competition_logo);
            opponent_crest = view.findViewById(R.id.fixture_item_opponent_crest);
            opponent_team = view.findViewById(R.id.fixture_item_opponent_team);
            home_away = view.findViewById(R.id.fixture_item_home_away);
        }

        /**
         * Binds a compact upcoming-match row: postponed or info text, date, venue, competition
         * logo and only the opponent's name and crest.
         */
        public void bind(Fixture f) {

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (f != null) {
                        mCallback.MatchCentre(f);
                    }
                }
            });

            // Reset
            container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fixture_background_color));
            postponed.setText("");
            postponedReason.setText("");

            // If the game is postponed/abandoned, set the container background and text fields accordingly
            if (f.getPeriod() != null) {
                // The postponed reason is preferred, and the abandoned reason is used only when
                // there is none. For example, an abandoned match with reason "fog" shows "due to
                // fog". The background switches to the postponed colour for both periods.
                if (f.getPeriod().equals("Abandoned") || f.getPeriod().equals("Postponed")) {
                    postponed.setText(f.getPeriod()); // Should say if it's postponed or abandoned
                    if (f.getPostponedReason() != null) {
                        postponedReason.setText("due to " + f.getPostponedReason());
                    } else {
                        if (f.getAbandonedReason() != null) {
                            postponedReason.setText("due to " + f.getAbandonedReason());
                        }
                    }
                    container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fixture_postponed_background_color));
                }
            }

            // If the additionalInfo field is set it replaces 'Postponed' text with 'Info'
            if (f.getAdditionalInfo() != null) {
                postponed.setText("Info");
                postponedReason.setText(f.getAdditionalInfo());
            }

            // Setup the date and time
            if (f.getKickOffTime_Custom() != null) {
                date_time.setText(f.getKickOffTime_Custom());
            } else {
                date_time.setText(DateUtil.formatFixtureDate(mContext, f.getKickOffUTC(), f.getKickOffTZ()));
            }

            // Venue
            home_away.setText(f.getVenue());

            // Set Competition Logo (Use standard v2 icon or fallback to legacy external custom image field)
            String competitionImageUrl = null;
            if (f.getCompetitionIcons() != null) {
                competitionImageUrl = (GcApiUrlsJvm.IMAGE_HANDLER_URL + f.getCompetitionIcons().getPillFullColour());
            } else {
                if (f.getCompetitionImage_Custom() != null) {
                    competitionImageUrl = (GcApiUrlsJvm.IMAGE_HANDLER_URL + f.getCompetitionImage_Custom().getKey());
                }
            }
            if (competitionImageUrl != null) {
                Glide.with(mContext)
                        .load(competitionImageUrl)
                        .into(competition_logo);
            }

            // Team Names
            String homeTeam;
            String awayTeam;
            if (f.getTeamData().get(0).getShortTeamName() != null) {
                homeTeam = f.getTeamData().get(0).getShortTeamName();
            } else {
                homeTeam = f.getTeamData().get(0).getTeamName();
            }
            if (f.getTeamData().get(1).getShortTeamName() != null) {
                awayTeam = f.getTeamData().get(1).getShortTeamName();
            } else {
                awayTeam = f.getTeamData().get(1).getTeamName();
            }

            // Team Crests
            // If the current team crest is invalid, we will attempt to use the alternative team crests (Not all apps have this setup
            // so create resource boolean named 'match_list_use_alt_crest' and set to TRUE in that app's OVERRIDES before changing)
            boolean altCrest = mContext.getResources().getBoolean(R.bool.match_list_use_alt_crest);
            // Only the opponent is shown. When homeOrAway is set and is not "Home", the club is
            // away, so the opponent is the home side at index 0; for "Home" or null it is the away
            // side at index 1.
            if (f.getHomeOrAway() != null && !f.getHomeOrAway().equals("Home")) {
                opponent_team.setText(homeTeam);
                Glide.with(mContext)
                        .load(ImageUtil.getTeamCrestUri(mContext, f, 0, altCrest))
                        .into(opponent_crest);
            } else {
                opponent_team.setText(awayTeam);
                Glide.with(mContext)
                        .load(ImageUtil.getTeamCrestUri(mContext, f, 1, altCrest))
                        .into(opponent_crest);
            }

        }
    }

    // CALENDAR
    public class CalendarViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatButton button;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            button = view.findViewById(R.id.cal_button);
        }

        /**
         * The link is captured per bind, so a recycled calendar row opens the link it now holds;
         * there is no other content to bind.
         */
        public void bind(String link) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.EcalOpen(link);
                    }
                }
            });
        }
    }
}
