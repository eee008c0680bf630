/*
 * Feeds a RecyclerView with match summary rows, which are commentary events and placeholder rows,
 * each drawn with a layout for its kind. Callers append rows with addItem, addSubEvent or
 * addEmptySection. Each of these appends to mData and records the new index in one per-kind
 * position set. getItemViewType looks a position up in those sets, and onCreateViewHolder and
 * onBindViewHolder dispatch on the result. The item and substitution holders are inner classes
 * that read the Commentary at their position from the shared mData list and write it into the home
 * or away column according to isHomeEvent.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.constants.CommentaryType;
import io.velbetia.gamechanger.models.match_centre.Commentary;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.TeamPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Adapter used for displaying the match summary events.
 *
 */
public class EFC_SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SummaryAdapter";

    /**
     * Used when binding, to resolve the theme text color and to load icon drawables.
     */
    private Context mContext;
    private Fixture fixture;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_GOAL_EVENT = 2;
    private static final int TYPE_SUB_EVENT = 3;

    /**
     * Holds a Commentary for each item and substitution row and a Boolean false for each empty
     * row, so the holders' casts to Commentary are valid only at positions recorded in the item or
     * substitution sets.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * The sets map mData indices to row kinds, and contains compares Integer values, so
     * getItemViewType finds a position in whichever set its add method recorded it in.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_GOAL_EVENT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SUB_EVENT_SET = new TreeSet<>();

    /**
     * Starts with no rows; the add methods fill mData afterwards.
     */
    public EFC_SummaryAdapter(Context context, Fixture fixture) {
        this.mContext = context;
        this.fixture = fixture;
    }

    public void addItem(Commentary item) {
        mData.add(item);
        // The new element is last, so its index is size minus one; appending to a list of 3 rows
        // records index 3.
        TYPE_ITEM_SET.add(mData.size() - 1);
        // A full refresh rebinds every row, which also updates the bottom divider of the row that
        // was last before this append. That divider depends on getItemCount and would stay hidden
        // if only the inserted row were bound.
        notifyDataSetChanged();
    }

    public void addSubEvent(Commentary item) {
        mData.add(item);
        TYPE_SUB_EVENT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addEmptySection() {
        // The placeholder value is never read; it keeps mData's size and positions in step with
        // the rows shown.
        mData.add(false);
        TYPE_EMPTY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // viewType is the value getItemViewType returned for the position being created, so each
        // case builds the holder its bind branch will cast to.
        switch (viewType) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.match_centre_summary_item, parent, false);
                return new ItemViewHolder(view);
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.match_centre_commentary_empty, parent, false);
                return new EmptyViewHolder(view);
            case TYPE_GOAL_EVENT:
                break;
            case TYPE_SUB_EVENT:
                view = inflater.inflate(R.layout.match_centre_summary_sub, parent, false);
                return new SubEventViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's own type rather than recomputing it, so the cast always
        // matches the holder created for that row.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.bind(position);
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                // empty views require no binding
                break;
            case TYPE_GOAL_EVENT:
                break;
            case TYPE_SUB_EVENT:
                SubEventViewHolder subHolder = (SubEventViewHolder) holder;
                subHolder.bind(position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The sets are checked in this order and the first match wins.
        if (TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        } else if (TYPE_EMPTY_SET.contains(position)) {
            return TYPE_EMPTY;
        } else if (TYPE_GOAL_EVENT_SET.contains(position)) {
            return TYPE_GOAL_EVENT;
        } else if (TYPE_SUB_EVENT_SET.contains(position)) {
            return TYPE_SUB_EVENT;
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        // mData is assigned at declaration, so the count is simply the number of appended rows.
        return (mData != null) ? mData.size() : 0;
    }

    /**
     * Capitalises the first character after each space separator and copies everything else
     * unchanged, so "home team" becomes "Home Team" and "mcDONALD" stays "McDONALD". Only
     * Character.isSpaceChar separators count as spaces, so a tab does not start a new word. Empty
     * input returns an empty string, and null input throws at input.length().
     */
    public String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder(input.length());
        boolean nextTitleCase = true;

        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }

            titleCase.append(c);
        }

        return titleCase.toString();
    }

    /**
     * Row for a single-player event, showing the player's name and the time in either the home or
     * the away column.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View dividerTop;
        View dividerBottom;

        AppCompatImageView icon;
        LinearLayout homeContainer;
        AppCompatTextView homeName;
        AppCompatTextView homeTime;

        LinearLayout awayContainer;
        AppCompatTextView awayName;
        AppCompatTextView awayTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            dividerTop = itemView.findViewById(R.id.summary_item_top_divider);
            dividerBottom = itemView.findViewById(R.id.summary_item_bottom_divider);

            // home column
            icon = itemView.findViewById(R.id.summary_item_icon);
            homeContainer = itemView.findViewById(R.id.summary_item_home_container);
            homeName = itemView.findViewById(R.id.summary_item_home_name);
            homeTime = itemView.findViewById(R.id.summary_item_home_time);

            // away column
            awayContainer = itemView.findViewById(R.id.summary_item_away_container);
            awayName = itemView.findViewById(R.id.summary_item_away_name);
            awayTime = itemView.findViewById(R.id.summary_item_away_time);
        }

        public void bind(int position) {

            // Valid only for positions recorded by addItem, since empty rows hold a Boolean
            // instead.
            Commentary commentary = (Commentary) mData.get(position);
            CommentaryType type = CommentaryType.fromString(commentary.getType());

            // The first row hides its top divider and the last row hides its bottom one; with 4
            // rows, position 0 hides the top and position 3 hides the bottom.
            if (position == 0)
                dividerTop.setVisibility(View.INVISIBLE);
            else
                dividerTop.setVisibility(View.VISIBLE);
            if (position == getItemCount() - 1)
                dividerBottom.setVisibility(View.INVISIBLE);
            else
                dividerBottom.setVisibility(View.VISIBLE);

            // row container - default independent columns to being invisible
            homeContainer.setVisibility(View.INVISIBLE);
            awayContainer.setVisibility(View.INVISIBLE);

            // time always appears on both sides
            homeTime.setText(commentary.getTime());
            awayTime.setText(commentary.getTime());

            // get color resource
            @ColorInt
            int color;
            // Resolves the theme attribute to a color resource id and then loads the color. The
            // true flag follows references so resourceId names the final color resource.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = mContext.getTheme();
            theme.resolveAttribute(R.attr.primary_text_color, typedValue, true);
            color = ContextCompat.getColor(mContext, typedValue.resourceId);

            // icon
            if (type != null) {
                // fromString gives the type whose getIcon supplies the drawable id; a goal gets
                // the theme text color as tint.
                Drawable icon_drawable = mContext.getResources().getDrawable(type.getIcon());

                // tint for goal events
                if (type.equals(CommentaryType.GOAL))
                    icon.setColorFilter(color);
                else
                    icon.setColorFilter((int) 0);

                // The non-goal branch overwrites any goal tint left from an earlier binding of
                // this recycled view.
                icon.setImageDrawable(icon_drawable);
            } else {
                // Clears the icon when the type string is not recognised, so a recycled row does
                // not keep the previous event's icon.
                icon.setImageDrawable(null);
            }

            // component text
            TeamPlayer player1 = commentary.getTeamPlayer1();

            // With no first player, both columns stay invisible from the reset above and no name
            // is written.
            if (player1 != null) {

                if (commentary.isHomeEvent()) {
                    // The known name is preferred only when it is non-null and non-empty; a known
                    // name of "" falls back to the surname.
                    if (player1.getKnownName() != null && !player1.getKnownName().isEmpty())
                        homeName.setText(player1.getKnownName());
                    else
                        homeName.setText(player1.getSurname());

                    homeContainer.setVisibility(View.VISIBLE);
                } else {
                    if (player1.getKnownName() != null && !player1.getKnownName().isEmpty())
                        awayName.setText(player1.getKnownName());
                    else
                        awayName.setText(player1.getSurname());

                    awayContainer.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Holds the empty-section layout, which has nothing to bind.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for a substitution, showing the player coming on and the player going off, each with the
     * event time, on the side of the team making the change.
     */
    public class SubEventViewHolder extends RecyclerView.ViewHolder {

        View dividerTop;
        View dividerBottom;

        AppCompatTextView homeSubOnName;
        AppCompatTextView homeSubOnTime;
        AppCompatTextView homeSubOffName;
        AppCompatTextView homeSubOffTime;

        AppCompatTextView awaySubOnName;
        AppCompatTextView awaySubOnTime;
        AppCompatTextView awaySubOffName;
        AppCompatTextView awaySubOffTime;

        public SubEventViewHolder(@NonNull View itemView) {
            super(itemView);
            dividerTop = itemView.findViewById(R.id.summary_item_top_divider);
            dividerBottom = itemView.findViewById(R.id.summary_item_bottom_divider);

            // home sub on
            homeSubOnName = itemView.findViewById(R.id.summary_item_home_sub_on_name);
            homeSubOnTime = itemView.findViewById(R.id.summary_item_home_sub_on_time);

            // home sub off
            homeSubOffName = itemView.findViewById(R.id.summary_item_home_sub_off_name);
            homeSubOffTime = itemView.findViewById(R.id.summary_item_home_sub_off_time);

            // away sub on
            awaySubOnName = itemView.findViewById(R.id.summary_item_away_sub_on_name);
            awaySubOnTime = itemView.findViewById(R.id.summary_item_away_sub_on_time);

            // away sub off
            awaySubOffName = itemView.findViewById(R.id.summary_item_away_sub_off_name);
            awaySubOffTime = itemView.findViewById(R.id.summary_item_away_sub_off_time);
        }

        public void bind(int position) {

            // Valid only for positions recorded by addSubEvent.
            Commentary commentary = (Commentary) mData.get(position);
            CommentaryType type = CommentaryType.fromString(commentary.getType());

            // Same divider rule as item rows, based on the position within the whole list.
            if (position == 0)
                dividerTop.setVisibility(View.INVISIBLE);
            else
                dividerTop.setVisibility(View.VISIBLE);
            if (position == getItemCount() - 1)
                dividerBottom.setVisibility(View.INVISIBLE);
            else
                dividerBottom.setVisibility(View.VISIBLE);

            // The first player fills the on views and the second fills the off views.
            TeamPlayer player1 = commentary.getTeamPlayer1();
            TeamPlayer player2 = commentary.getTeamPlayer2();

            // clear both sides so a recycled row shows nothing from its previous binding
            homeSubOnName.setText(null);
            homeSubOnTime.setText(null);
            homeSubOffName.setText(null);
            homeSubOffTime.setText(null);
            awaySubOnName.setText(null);
            awaySubOnTime.setText(null);
            awaySubOffName.setText(null);
            awaySubOffTime.setText(null);

            // Both players are required; if either is missing the row stays blank after the
            // clearing above.
            if (player1 != null && player2 != null) {

                // Only the side of the event is written. The other side's views stay cleared.
                if (commentary.isHomeEvent()) {
                    // The same event time is shown beside both the on and the off name.
                    homeSubOnTime.setText(commentary.getTime());
                    homeSubOffTime.setText(commentary.getTime());

                    // The name rule is the same as in item rows: the known name if non-empty,
                    // otherwise the surname.
                    if (player1.getKnownName() != null && !player1.getKnownName().isEmpty())
                        homeSubOnName.setText(player1.getKnownName());
                    else
                        homeSubOnName.setText(player1.getSurname());

                    if (player2.getKnownName() != null && !player2.getKnownName().isEmpty())
                        homeSubOffName.setText(player2.getKnownName());
                    else
                        homeSubOffName.setText(player2.getSurname());
                } else {
                    // The away branch mirrors the home branch and writes only the away views.
                    awaySubOnTime.setText(commentary.getTime());
                    awaySubOffTime.setText(commentary.getTime());

                    if (player1.getKnownName() != null && !player1.getKnownName().isEmpty())
                        awaySubOnName.setText(player1.getKnownName());
                    else
                        awaySubOnName.setText(player1.getSurname());

                    if (player2.getKnownName() != null && !player2.getKnownName().isEmpty())
                        awaySubOffName.setText(player2.getKnownName());
                    else
                        awaySubOffName.setText(player2.getSurname());
                }
            }

        }
    }

}
