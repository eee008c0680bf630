/*
 * Shows a match's statistics as one scrolling list of mixed rows: line bars, success-rate donuts,
 * card counts, blank spacers and a sponsor banner. Callers build the list by calling the add
 * methods in display order. Each add appends one item to mData and records its index in the
 * position set for that row kind. getItemViewType looks a position up in those sets,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * stored item and passes it to that holder's bind. The isHome flag, fixed at construction, decides
 * which side is drawn as the user's own team.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.SponsorLocation;
import io.velbetia.gamechanger.models.match_centre.CardStats;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.MatchCircleStat;
import io.velbetia.gamechanger.models.match_centre.MatchLineStat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class MatchStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "MatchStatsAdapter";
    /**
     * Holds items of unrelated classes, so a position's row kind is never read from the object
     * itself; it comes only from the position sets below, and each add method fills both together.
     */
    private List<Object> mData = new ArrayList<>();
    private Context mContext;
    private boolean isHome;

    /**
     * Each set holds the mData indexes of one row kind. Every add method appends one item and
     * records its index in exactly one set, so each position belongs to a single kind.
     */
    private TreeSet<Integer> TYPE_LINE_STAT_SET = new TreeSet<>();
    private static final int TYPE_LINE_STAT = 0;
    private TreeSet<Integer> TYPE_CIRCLE_STAT_SET = new TreeSet<>();
    private static final int TYPE_CIRCLE_STAT = 1;
    private TreeSet<Integer> TYPE_CARDS_SET = new TreeSet<>();
    private static final int TYPE_CARDS = 2;
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private static final int TYPE_EMPTY = 3;
    private TreeSet<Integer> TYPE_SPONSOR_SET = new TreeSet<>();
    private static final int TYPE_SPONSOR = 4;

    /**
     * isHome is true only when getHomeOrAway() equals "Home" exactly, case included; "home" or
     * "Away" both give false. The fixture and that value must be non-null, because equals is
     * called on the returned string.
     */
    public MatchStatsAdapter(Context context, Fixture fixture) {
        this.mContext = context;
        this.isHome = fixture.getHomeOrAway().equals("Home");
    }

    /**
     * Lets the caller choose the side directly, without a Fixture.
     */
    public MatchStatsAdapter(Context context, boolean isHome) {
        this.mContext = context;
        this.isHome = isHome;
    }

    /**
     * After the append, size()-1 is the new item's index; for example, a third item gets index 2.
     * notifyDataSetChanged then makes the whole list rebind.
     */
    public void addLineStat(MatchLineStat matchLineStat) {
        mData.add(matchLineStat);
        TYPE_LINE_STAT_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addCircleStat(MatchCircleStat matchCircleStat) {
        mData.add(matchCircleStat);
        TYPE_CIRCLE_STAT_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addCards(CardStats cardStats) {
        mData.add(cardStats);
        TYPE_CARDS_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * Boolean false only occupies a position; onBindViewHolder never reads it, and the spacer row
     * binds nothing.
     */
    public void addEmptySection() {
        mData.add(false);
        TYPE_EMPTY_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * The sponsor location may be null or inactive; SponsorViewHolder.bind decides whether
     * anything is shown.
     */
    public void addSponsor(SponsorLocation sponsorLocation) {
        mData.add(sponsorLocation);
        TYPE_SPONSOR_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * viewType is the value getItemViewType returned for a position. Each of the five constants
     * maps to one layout and one holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch(viewType) {
            case TYPE_LINE_STAT:
                view = inflater.inflate(R.layout.match_stat_line, parent, false);
                return new LineStatViewHolder(view);
            case TYPE_CIRCLE_STAT:
                view = inflater.inflate(R.layout.match_stat_circle, parent, false);
                return new CircleStatViewHolder(view);
            case TYPE_CARDS:
                view = inflater.inflate(R.layout.match_stat_cards, parent, false);
                return new CardsViewHolder(view);
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.match_stat_empty, parent, false);
                return new EmptyViewHolder(view);
            case TYPE_SPONSOR:
                view = inflater.inflate(R.layout.match_stat_sponsor, parent, false);
                return new SponsorViewHolder(view);
            default:
                return null;
        }
    }

    /**
     * The holder's view type was computed for this same position, so each cast below matches the
     * class that was stored by the corresponding add method.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(holder.getItemViewType()) {
            case TYPE_LINE_STAT:
                LineStatViewHolder lineStatHolder = (LineStatViewHolder) holder;
                lineStatHolder.bind((MatchLineStat) mData.get(position));
                break;
            case TYPE_CIRCLE_STAT:
                CircleStatViewHolder circleStatViewHolder = (CircleStatViewHolder) holder;
                circleStatViewHolder.bind((MatchCircleStat) mData.get(position));
                break;
            case TYPE_CARDS:
                CardsViewHolder cardsViewHolder = (CardsViewHolder) holder;
                cardsViewHolder.bind((CardStats) mData.get(position));
                break;
            case TYPE_EMPTY:
                final EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                break;
            case TYPE_SPONSOR:
                SponsorViewHolder sponsorViewHolder = (SponsorViewHolder) holder;
                sponsorViewHolder.bind((SponsorLocation) mData.get(position));
                break;
        }
    }

    /**
     * The sets are checked in a fixed order, and the first one that contains the position decides
     * its kind. A position found in none of the sets yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (TYPE_LINE_STAT_SET.contains(position)) {
            return TYPE_LINE_STAT;
        } else if (TYPE_CIRCLE_STAT_SET.contains(position)) {
            return TYPE_CIRCLE_STAT;
        } else if (TYPE_CARDS_SET.contains(position)) {
            return TYPE_CARDS;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        } else if (TYPE_SPONSOR_SET.contains(position)) {
            return TYPE_SPONSOR;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }



    /**
     * One row with a label, the home and away values, and a horizontal bar showing one side's
     * share of the combined total.
     */
    public class LineStatViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView label;
        AppCompatTextView homeStat;
        AppCompatTextView awayStat;
        ProgressBar progress;

        public LineStatViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.match_stat_line_label);
            homeStat = itemView.findViewById(R.id.match_stat_line_home);
            awayStat = itemView.findViewById(R.id.match_stat_line_away);
            progress = itemView.findViewById(R.id.match_stat_line_progress);
        }

        /**
         * Shares come from the sum of both sides. For example, home 6 and away 4 give a count of
         * 10, 60% and 40%. In percent mode those shares are shown. Otherwise the raw values are
         * cast to int, so 6.0 shows as "6". Each share is rounded on its own, so 50.5 and 49.5
         * show as 51% and 50%.
         */
        public void bind(MatchLineStat statLine){
            label.setText(statLine.getLabel());
            double count = statLine.getHomeStat() + statLine. getAwayStat();
            // The "#" pattern prints no fraction digits. Math.round has already produced a whole
            // number, so the format only turns it into text.
            DecimalFormat df = new DecimalFormat("#");
            double homePercent = statLine.getHomeStat() / count * 100;
            String homePerRounded = df.format(Math.round(homePercent));
            double awayPercent = 100 - homePercent;
            String awayPerRounded = df.format(Math.round(awayPercent));

            if (statLine.isPercent()) {
                homeStat.setText(homePerRounded + "%");
                awayStat.setText(awayPerRounded + "%");
            } else {
                homeStat.setText(String.valueOf((int)statLine.getHomeStat()));
                awayStat.setText(String.valueOf((int)statLine.getAwayStat()));
            }

            // Starts from a fixed colour, then tries the theme's stat_progress attribute. If that
            // attribute's resource id cannot be loaded as a colour, getColor throws
            // NotFoundException and the fixed colour stays.
            int progressColor = ContextCompat.getColor(mContext, R.color.match_stat_progress);
            try {
                TypedValue typedValue = new TypedValue();
                mContext.getTheme().resolveAttribute(R.attr.stat_progress, typedValue, true);
                progressColor = ContextCompat.getColor(mContext, typedValue.resourceId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            progress.setProgressTintList(ColorStateList.valueOf(progressColor));

            // isHome is set only in the constructors, so every row of one adapter takes the same
            // branch. On the away side the bar is turned 180 degrees so it fills from the other
            // end, and it shows the away share; home 60 becomes a bar of 40.
            if (!isHome) {
                progress.setRotation(180);
                // The (int) cast truncates while the text rounds, so a share of 66.7 shows "67%"
                // but the bar is set to 66.
                progress.setProgress((int) awayPercent);
            } else {
                progress.setProgress((int) homePercent);
            }

        }
    }

    /**
     * Two donut charts side by side, each showing one team's successes as a share of its attempts,
     * with the raw "success/attempts" figures underneath.
     */
    public class CircleStatViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView homePercent;
        AppCompatTextView homeLabel;
        AppCompatTextView homeValue;
        DonutProgress homeProgress;
        AppCompatTextView awayPercent;
        AppCompatTextView awayLabel;
        AppCompatTextView awayValue;
        DonutProgress awayProgress;

        public CircleStatViewHolder(@NonNull View itemView) {
            super(itemView);
            homePercent = itemView.findViewById(R.id.match_stat_home_percent);
            homeLabel = itemView.findViewById(R.id.match_stat_home_label);
            homeValue = itemView.findViewById(R.id.match_stat_home_values);
            homeProgress = itemView.findViewById(R.id.match_stat_home_progress);
            awayPercent = itemView.findViewById(R.id.match_stat_away_percent);
            awayLabel = itemView.findViewById(R.id.match_stat_away_label);
            awayValue = itemView.findViewById(R.id.match_stat_away_values);
            awayProgress = itemView.findViewById(R.id.match_stat_away_progress);
        }

        /**
         * The text and the donut come from the same percent, but DecimalFormat rounds it
         * (half-even by default) while the donut truncates it; 66.6 shows "67%" while the donut
         * gets 66.
         */
        public void bind(MatchCircleStat statCircle){
            DecimalFormat df = new DecimalFormat("#");
            // Success is divided by attempts. With zero attempts the percent is taken as 0, and
            // this value reaches both the label and the donut.
            double percent = statCircle.getHomeStatAttempts() == 0 ? 0
                    : (statCircle.getHomeStatSuccess() / statCircle.getHomeStatAttempts() * 100);
            String percentRounded = df.format(percent);
            homePercent.setText(percentRounded + "%");
            homeLabel.setText(statCircle.getLabel());
            homeValue.setText(
                    (int)statCircle.getHomeStatSuccess() + "/" + (int)statCircle.getHomeStatAttempts());
            homeProgress.setProgress((int) percent);
            homeProgress.setMax(100);
            percent = statCircle.getAwayStatAttempts() == 0 ? 0
                    : (statCircle.getAwayStatSuccess() / statCircle.getAwayStatAttempts() * 100);
            percentRounded = df.format(percent);
            awayPercent.setText(percentRounded + "%");
            // Both donuts carry the same stat label; only the figures differ.
            awayLabel.setText(statCircle.getLabel());
            awayValue.setText(
                    (int)statCircle.getAwayStatSuccess() + "/" + (int)statCircle.getAwayStatAttempts());
            awayProgress.setProgress((int) percent);
            awayProgress.setMax(100);

            // Same theme lookup with fixed fallback as in the line rows.
            int progressColor = ContextCompat.getColor(mContext, R.color.match_stat_progress);
            try {
                TypedValue typedValue = new TypedValue();
                mContext.getTheme().resolveAttribute(R.attr.stat_progress, typedValue, true);
                progressColor = ContextCompat.getColor(mContext, typedValue.resourceId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }


            // The user's team, home when isHome, gets the themed finished colour on the normal
            // background. The other donut gets the opponent colours. The else branch swaps which
            // donut receives each set.
            if (isHome) {
                homeProgress.setUnfinishedStrokeColor(ContextCompat.getColor(mContext, R.color.match_stat_progress_background));
                homeProgress.setFinishedStrokeColor(progressColor);
                awayProgress.setFinishedStrokeColor(ContextCompat.getColor(mContext, R.color.match_stat_progress_opponent));
                awayProgress.setUnfinishedStrokeColor(ContextCompat.getColor(mContext, R.color.match_stat_progress_background_opponent));
            } else {
                homeProgress.setUnfinishedStrokeColor(ContextCompat.getColor(mContext, R.color.match_stat_progress_background_opponent));
                homeProgress.setFinishedStrokeColor(ContextCompat.getColor(mContext, R.color.match_stat_progress_opponent));
                awayProgress.setFinishedStrokeColor(progressColor);
                awayProgress.setUnfinishedStrokeColor(ContextCompat.getColor(mContext, R.color.match_stat_progress_background));
            }

        }
    }

    /**
     * Shows yellow and red card counts for both sides as plain numbers.
     */
    public class CardsViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView homeYellows;
        AppCompatTextView homeReds;
        AppCompatTextView awayYellows;
        AppCompatTextView awayReds;

        public CardsViewHolder(@NonNull View itemView) {
            super(itemView);
            homeYellows = itemView.findViewById(R.id.match_stat_home_yellows);
            homeReds = itemView.findViewById(R.id.match_stat_home_reds);
            awayYellows = itemView.findViewById(R.id.match_stat_away_yellows);
            awayReds = itemView.findViewById(R.id.match_stat_away_reds);
        }

        public void bind(CardStats cardStats){
            homeYellows.setText(String.valueOf(cardStats.getHomeYellows()));
            homeReds.setText(String.valueOf(cardStats.getHomeReds()));
            awayYellows.setText(String.valueOf(cardStats.getAwayYellows()));
            awayReds.setText(String.valueOf(cardStats.getAwayReds()));
        }
    }

    /**
     * Banner that shows the first sponsor of a sponsor location, as supporting text plus a logo.
     */
    public class SponsorViewHolder extends RecyclerView.ViewHolder {
        LinearLayout sponsorContainer;
        AppCompatTextView sponsorSupportingText;
        AppCompatImageView sponsorLogo;


        public SponsorViewHolder(@NonNull View itemView) {
            super(itemView);
            sponsorContainer = itemView.findViewById(R.id.sponsor_container);
            sponsorSupportingText = itemView.findViewById(R.id.sponsor_supporting_text);
            sponsorLogo = itemView.findViewById(R.id.sponsor_logo);
        }

        /**
         * Only the first sponsor is used. The method returns without touching any view if the
         * location is null, its active flag is not 1, or the sponsor list is null, empty or starts
         * with null.
         */
        public void bind(SponsorLocation sponsorLocation) {
            if (sponsorLocation == null || sponsorLocation.getActive() != 1
                    || sponsorLocation.getSponsors() == null || sponsorLocation.getSponsors().size() <= 0
                    || sponsorLocation.getSponsors().get(0) == null) {
                return;
            }

            sponsorContainer.setVisibility(View.VISIBLE);
            // Text and logo are each optional; a null value leaves that view as it already was.
            if (sponsorLocation.getSponsors().get(0).getSupportingText() != null) {
                sponsorSupportingText.setText(sponsorLocation.getSponsors().get(0).getSupportingText());
            }

            if (sponsorLocation.getSponsors().get(0).getImageKey() != null) {
                // The logo address is IMAGE_HANDLER_URL with the image key appended. Glide loads
                // it asynchronously, and fitCenter scales the image to fit inside the view while
                // keeping its aspect ratio.
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsorLocation.getSponsors().get(0).getImageKey())
                        .fitCenter()
                        .into(sponsorLogo);
            }

            if (sponsorLocation.getSponsors().get(0).getLink() != null) {
                sponsorLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
    }
}
