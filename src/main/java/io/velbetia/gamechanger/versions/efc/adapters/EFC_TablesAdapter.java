/*
 * Feeds a RecyclerView that shows one or more league standings tables. Rows are built by appending
 * them in order: a competition header, a column-title row, then one row per team. Each append
 * records the new row's index in one of five position sets, and getItemViewType reads those sets
 * back to choose a layout and holder, so an index keeps its type only while rows are appended and
 * never removed or reordered. A constructor flag picks compact or full-width layouts for column
 * and team rows, while a shared showingForm flag, flipped by the header's switch, makes every
 * column and team row swap its points columns for recent-form icons. Column rows also serve as
 * sticky headers through the StickyHeaderInterface methods.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.TeamStanding;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Implements the sticky-header contract so the decoration can pin the nearest column row above the
 * scrolled list; the Object-typed list lets TableData entries, placeholder objects and
 * TeamStanding entries share one backing list.
 */
public class EFC_TablesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Rows in display order; the entry type depends on the row: TableData for headers, a bare
     * Object placeholder for column rows, TeamStanding for team rows.
     */
    private List<Object> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Team ID whose row is highlighted; it is compared with each standing's ID through equals, so
     * a null here matches no row.
     */
    private String teamID;

    private static final int columnsIndex = 1;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_COLUMNS = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_COLUMNS_FULL = 3;
    private static final int TYPE_ITEM_FULL = 4;

    /**
     * Each set holds the list indexes of one row type; an index lands in exactly one set because
     * every add method registers only the index it has just appended.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_COLUMN_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_COLUMN_FULL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_FULL_SET = new TreeSet<>();

    /**
     * Shared by all holders and the sticky header: true shows form icons instead of points
     * columns. Starts false.
     */
    private boolean showingForm;
    /**
     * Fixed for the adapter's lifetime; decides whether column and team rows use the full-width
     * layouts and which icon the header button shows.
     */
    private boolean isFullScreen;
    /**
     * May be null, in which case the header hides its full-screen button and clicks do nothing.
     */
    private OnClickListener mCallback;

    private static final String TAG = "TablesAdapterV2";

    /**
     * Implemented by the screen hosting the table; the header button calls one of these depending
     * on isFullScreen.
     */
    public interface OnClickListener {
        void CloseFullScreen();
        void GoFullScreen();
    }

    public EFC_TablesAdapter(Context mContext, String teamID, OnClickListener callback, boolean isFullScreen) {
        this.mContext = mContext;
        this.teamID = teamID;
        this.mCallback = callback;
        this.isFullScreen = isFullScreen;
    }

    /**
     * Appends a competition header; call it before addColumns and addData for that competition so
     * its rows follow it. notifyDataSetChanged redraws the whole list on each call.
     */
    public void addHeader(TableData tableData) {
        mData.add(tableData);
        TYPE_HEADER_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * Appends a column-title row with a throwaway Object as its list entry, since its holder binds
     * no data; the index goes into the full or compact column set according to isFullScreen.
     */
    public void addColumns() {
        mData.add(new Object());
        if (isFullScreen) {
            TYPE_COLUMN_FULL_SET.add(mData.size() - 1);
        } else {
            TYPE_COLUMN_SET.add(mData.size() - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * The parameter hides the field of the same name, so the loop must write through this.mData.
     * Each standing is registered under the index it lands at: with 2 rows already present, three
     * standings take indexes 2, 3 and 4.
     */
    public void addData(List<TeamStanding> mData) {
        for (TeamStanding teamStanding : mData) {
            this.mData.add(teamStanding);
            if (isFullScreen) {
                TYPE_ITEM_FULL_SET.add(this.mData.size() - 1);
            } else {
                TYPE_ITEM_SET.add(this.mData.size() - 1);
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.table_item, parent, false);
                return new ItemViewHolder(view);
            case TYPE_COLUMNS:
                view = inflater.inflate(R.layout.table_columns, parent, false);
                return new EFC_TablesAdapter.ColumnViewHolder(view);
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.table_header, parent, false);
                return new EFC_TablesAdapter.HeaderViewHolder(view);
            case TYPE_COLUMNS_FULL:
                view = inflater.inflate(R.layout.table_full_columns, parent, false);
                return new EFC_TablesAdapter.ColumnViewHolder(view);
            case TYPE_ITEM_FULL:
                view = inflater.inflate(R.layout.table_full_item, parent, false);
                return new EFC_TablesAdapter.ItemFullViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts each list entry by view type, which holds because the add methods pair each
        // position set with one entry type: headers with TableData, item sets with TeamStanding.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ItemViewHolder itemView = (ItemViewHolder) holder;
                itemView.bind((TeamStanding) mData.get(position));
                break;
            case TYPE_COLUMNS:
                ColumnViewHolder columnFull = (EFC_TablesAdapter.ColumnViewHolder) holder;
                columnFull.bind();
                break;

            case TYPE_HEADER:
                EFC_TablesAdapter.HeaderViewHolder headerViewHolder = (EFC_TablesAdapter.HeaderViewHolder) holder;
                headerViewHolder.bind((TableData) mData.get(position));
                break;
            case TYPE_COLUMNS_FULL:
                EFC_TablesAdapter.ColumnViewHolder columnViewHolder = (EFC_TablesAdapter.ColumnViewHolder) holder;
                columnViewHolder.bind();
                break;
            case TYPE_ITEM_FULL:
                EFC_TablesAdapter.ItemFullViewHolder itemFullViewHolder = (EFC_TablesAdapter.ItemFullViewHolder) holder;
                itemFullViewHolder.bind((TeamStanding) mData.get(position));
                break;

        }
    }


    @Override
    public int getItemViewType(int position) {

        if(TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        }

        if(TYPE_COLUMN_SET.contains(position)) {
            return TYPE_COLUMNS;
        }

        if(TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        }

        if(TYPE_ITEM_FULL_SET.contains(position)) {
            return TYPE_ITEM_FULL;
        }

        if(TYPE_COLUMN_FULL_SET.contains(position)) {
            return TYPE_COLUMNS_FULL;
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // Walks back to the nearest column row; falls back to 0 when none is found.
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // The do-while tests the starting position first, even when it is 0, then steps back only
        // while the position is at least 1, so index 0 is tested only when it was the start.
        // Example: header at 0, column row at 1, teams at 2 to 21; for position 5 it tests 5, 4,
        // 3, 2, 1 and returns 1, while for position 0 it returns 0.
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 1);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Position 0 means no column row sits above, so an empty header is pinned; otherwise the
        // pinned copy follows showingForm first and then the screen mode, matching how the column
        // rows themselves are shown.
        if (headerPosition >= 1) {
            if (showingForm) {
                return R.layout.table_columns_form;
            } else {
                if (isFullScreen) {
                    return R.layout.table_full_columns;
                } else {
                    return R.layout.table_columns;
                }
            }
        } else {
            return R.layout.table_empty_header;
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Only column rows count as sticky headers; competition header rows scroll away normally.
        return (TYPE_COLUMN_SET.contains(itemPosition) || TYPE_COLUMN_FULL_SET.contains(itemPosition));
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

    }


    /**
     * Binds the competition row: title, logo, the form switch and the full-screen toggle.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatTextView title;
        SwitchCompat formSwitch;
        AppCompatImageView competitionLogo;
        AppCompatImageButton fullScreenButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            title = itemView.findViewById(R.id.table_header_competition);
            formSwitch = itemView.findViewById(R.id.table_header_switch);
            competitionLogo = itemView.findViewById(R.id.table_header_logo);
            fullScreenButton = itemView.findViewById(R.id.table_fullscreen_button);
        }

        public void bind(TableData tableData) {
            title.setText(tableData.getCompetitionName());

            // With no callback the button has nothing to call, so it is removed from the layout.
            if (mCallback == null) {
                fullScreenButton.setVisibility(View.GONE);
            }

            // One button serves both directions: a close icon when already full screen, a
            // full-screen icon otherwise.
            if (isFullScreen) {
                fullScreenButton.setImageResource(R.drawable.ic_close_36px);
            } else {
                fullScreenButton.setImageResource(R.drawable.ic_fullscreen_36px);
            }

            // Uses the full-colour pill logo, or the white one when the theme's themeName
            // attribute resolves to the string DarkTheme; the link is appended to
            // IMAGE_HANDLER_URL to build the load address.
            if (tableData.getCompetitionIcons() != null) {
                TypedValue typedValue = new TypedValue();
                String imageLink = tableData.getCompetitionIcons().getPillFullColour();
                mContext.getTheme().resolveAttribute(R.attr.themeName, typedValue, true);
                if ("DarkTheme".equals(typedValue.string)) {
                    imageLink = tableData.getCompetitionIcons().getPillWhiteColor();
                }

                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + imageLink)
                        .fitCenter()
                        .into(competitionLogo);
            } else {
                competitionLogo.setVisibility(View.GONE);
            }

            // Flipping the switch sets the shared flag and rebinds every row, so column rows and
            // team rows swap containers together; the pinned header changes too, because
            // getHeaderLayout reads the same flag.
            formSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    showingForm = true;
                    notifyDataSetChanged();
                } else {
                    showingForm = false;
                    notifyDataSetChanged();
                }
            });

            // Checks the callback again at click time and calls close or open according to
            // isFullScreen.
            fullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        if (isFullScreen) {
                            mCallback.CloseFullScreen();
                        } else {
                            mCallback.GoFullScreen();
                        }
                    }
                }
            });

        }
    }

    /**
     * Used for both column layouts; binding only toggles which set of column titles is visible.
     */
    public class ColumnViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout pointsContainer;
        LinearLayout formContainer;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            pointsContainer = itemView.findViewById(R.id.table_points_container);
            formContainer = itemView.findViewById(R.id.table_form_container);
        }

        /**
         * Shows the form titles or the points titles according to showingForm, so they match the
         * team rows below.
         */
        public void bind() {
            if (showingForm) {
                formContainer.setVisibility(View.VISIBLE);
                pointsContainer.setVisibility(View.GONE);
            } else {
                formContainer.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Compact team row: position, crest, name, played, goal difference, points, plus a strip of
     * form icons.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView position;
        ImageView crest;
        TextView team;
        TextView games_played;
        TextView goal_difference;
        TextView points;
        LinearLayout pointsContainer;
        LinearLayout formContainer;
        LinearLayout container;
        Typeface mTypefaceReg;
        Typeface mTypefaceBold;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;

            mTypefaceReg = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.secondary_font));
            mTypefaceBold = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.primary_font));

            container = itemView.findViewById(R.id.table_item_container);
            position = itemView.findViewById(R.id.table_item_position);
            crest = itemView.findViewById(R.id.table_item_crest);
            team = itemView.findViewById(R.id.table_item_team);
            games_played = itemView.findViewById(R.id.table_item_games_played);
            goal_difference = itemView.findViewById(R.id.table_item_goal_difference);
            points = itemView.findViewById(R.id.table_item_points);
            pointsContainer = itemView.findViewById(R.id.table_points_container);
            formContainer = itemView.findViewById(R.id.table_form_container);
        }

        public void bind(TeamStanding standing) {
            position.setText(String.valueOf(standing.getPosition()));
            // Prefers the short team name and falls back to the full name when the short one is
            // null.
            team.setText(standing.getShortTeamName() != null ? standing.getShortTeamName() : standing.getTeamName());
            games_played.setText(String.valueOf(standing.getPlayed()));
            // Goal difference is derived here rather than read from the standing: 40 for and 25
            // against shows 15, and 20 for and 31 against shows -11.
            goal_difference.setText(String.valueOf(standing.getGoalsFor() - standing.getGoalsAgainst()));
            points.setText(String.valueOf(standing.getPoints()));
            Glide
                    .with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + standing.getTeamCrest())
                    .fitCenter()
                    .into(crest);

            // A standing flagged lineAfterData gets the zone border, marking a boundary below that
            // row; all others get the plain grey border.
            if (standing.isLineAfterData()) {
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_table_zone));
            } else {
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_grey));
            }

            // Resolves the theme's primary text colour so rows that are not highlighted follow the
            // active theme.
            TypedValue typedValue = new TypedValue();
            mContext.getTheme().resolveAttribute(R.attr.primary_text_color, typedValue, true);
            int primaryTextColor = ContextCompat.getColor(mContext, typedValue.resourceId);

            // Both branches set every colour because holders are recycled; a row that once showed
            // the highlighted team would otherwise keep white text on a transparent background.
            if (standing.getTeamID().equals(teamID)) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.table_club_highlighted));
                position.setTextColor(mContext.getResources().getColor(R.color.white));
                team.setTextColor(mContext.getResources().getColor(R.color.white));
                games_played.setTextColor(mContext.getResources().getColor(R.color.white));
                goal_difference.setTextColor(mContext.getResources().getColor(R.color.white));
                points.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
                position.setTextColor(primaryTextColor);
                team.setTextColor(primaryTextColor);
                games_played.setTextColor(primaryTextColor);
                goal_difference.setTextColor(primaryTextColor);
                points.setTextColor(primaryTextColor);
            }

            LayoutInflater inflater = LayoutInflater.from(mContext);

            // Cleared first because a recycled holder still holds the previous team's icons;
            // without this, icons would pile up on each bind.
            formContainer.removeAllViews();

            // Adds one icon per form entry, in list order: for win, loss, draw three icons appear
            // in that order. A value other than those three keeps the layout's default image.
            for (int i = 0; i < standing.getForm().size(); i++) {
                View formView = inflater.inflate(R.layout.table_form_item, formContainer, false);

                AppCompatImageView formViewIcon = formView.findViewById(R.id.table_form_view);
                switch (standing.getForm().get(i)) {
                    case "win":
                        formViewIcon.setImageResource(R.drawable.background_stat_circle_win);
                        break;
                    case "draw":
                        formViewIcon.setImageResource(R.drawable.background_stat_circle_draw);
                        break;
                    case "loss":
                        formViewIcon.setImageResource(R.drawable.background_stat_circle_loss);
                        break;
                }

                formContainer.addView(formView);
            }

            // Same toggle as the column rows, so the visible data lines up under the visible
            // titles.
            if (showingForm) {
                formContainer.setVisibility(View.VISIBLE);
                pointsContainer.setVisibility(View.GONE);
            } else {
                formContainer.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Full-width team row that adds wins, draws, losses, goals for and goals against to the
     * compact fields, and uses fixed colour resources rather than theme attributes.
     */
    public class ItemFullViewHolder extends RecyclerView.ViewHolder {
        View view;
        AppCompatTextView position;
        ImageView crest;
        AppCompatTextView team;
        AppCompatTextView games_played;
        AppCompatTextView goal_difference;
        AppCompatTextView points;
        AppCompatTextView wins;
        AppCompatTextView draws;
        AppCompatTextView losses;
        AppCompatTextView goals_for;
        AppCompatTextView goals_against;
        LinearLayout pointsContainer;
        LinearLayout formContainer;
        LinearLayout container;

        public ItemFullViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;

            container = itemView.findViewById(R.id.table_item_container);
            position = itemView.findViewById(R.id.table_item_position);
            crest = itemView.findViewById(R.id.table_item_crest);
            team = itemView.findViewById(R.id.table_item_team);
            games_played = itemView.findViewById(R.id.table_item_games_played);
            wins =  itemView.findViewById(R.id.table_item_wins);
            draws = itemView.findViewById(R.id.table_item_draws);
            losses = itemView.findViewById(R.id.table_item_losses);
            goals_for = itemView.findViewById(R.id.table_item_goals_for);
            goals_against = itemView.findViewById(R.id.table_item_goals_against);

            goal_difference = itemView.findViewById(R.id.table_item_goal_difference);
            points = itemView.findViewById(R.id.table_item_points);
            pointsContainer = itemView.findViewById(R.id.table_points_container);
            formContainer = itemView.findViewById(R.id.table_form_container);

        }

        public void bind(TeamStanding standing) {
            position.setText(String.valueOf(standing.getPosition()));
            team.setText(standing.getShortTeamName() != null ? standing.getShortTeamName() : standing.getTeamName());
            games_played.setText(String.valueOf(standing.getPlayed()));
            wins.setText(String.valueOf(standing.getWon()));
            draws.setText(String.valueOf(standing.getDrawn()));
            losses.setText(String.valueOf(standing.getLost()));
            goals_for.setText(String.valueOf(standing.getGoalsFor()));
            goals_against.setText(String.valueOf(standing.getGoalsAgainst()));
            // Same derived goal difference as the compact row, computed from the two goal totals
            // shown beside it.
            goal_difference.setText(String.valueOf(standing.getGoalsFor() - standing.getGoalsAgainst()));
            points.setText(String.valueOf(standing.getPoints()));

            Glide
                    .with(mContext)
                    .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + standing.getTeamCrest())
                    .fitCenter()
                    .into(crest);

            if (standing.isLineAfterData()) {
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_table_zone));
            } else {
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_grey));
            }

            // The highlighted branch matches the compact row; the other branch uses a white
            // background and table_item_text_color, so these colours stay the same whatever theme
            // is active.
            if (standing.getTeamID().equals(teamID)) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.table_club_highlighted));
                position.setTextColor(mContext.getResources().getColor(R.color.white));
                team.setTextColor(mContext.getResources().getColor(R.color.white));
                games_played.setTextColor(mContext.getResources().getColor(R.color.white));
                wins.setTextColor(mContext.getResources().getColor(R.color.white));
                draws.setTextColor(mContext.getResources().getColor(R.color.white));
                losses.setTextColor(mContext.getResources().getColor(R.color.white));
                goals_for.setTextColor(mContext.getResources().getColor(R.color.white));
                goals_against.setTextColor(mContext.getResources().getColor(R.color.white));
                goal_difference.setTextColor(mContext.getResources().getColor(R.color.white));
                points.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                position.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                team.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                games_played.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                wins.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                draws.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                losses.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                goals_for.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                goals_against.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                goal_difference.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                points.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
            }

            LayoutInflater inflater = LayoutInflater.from(mContext);

            // Clearing before inflating leaves a recycled row with exactly the current standing's
            // form icons.
            formContainer.removeAllViews();

            for (int i = 0; i < standing.getForm().size(); i++) {
                View formView = inflater.inflate(R.layout.table_form_item, formContainer, false);

                AppCompatImageView formViewIcon = formView.findViewById(R.id.table_form_view);
                switch (standing.getForm().get(i)) {
                    case "win":
                        formViewIcon.setImageResource(R.drawable.background_stat_circle_win);
                        break;
                    case "draw":
                        formViewIcon.setImageResource(R.drawable.background_stat_circle_draw);
                        break;
                    case "loss":
                        formViewIcon.setImageResource(R.drawable.background_stat_circle_loss);
                        break;
                }

                formContainer.addView(formView);
            }

            // Applies the shared form toggle to this row's containers, matching the full column
            // row above.
            if (showingForm) {
                formContainer.setVisibility(View.VISIBLE);
                pointsContainer.setVisibility(View.GONE);
            } else {
                formContainer.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
            }
        }

    }


}
