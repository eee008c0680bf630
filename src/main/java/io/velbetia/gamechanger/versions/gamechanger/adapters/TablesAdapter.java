/*
 * Builds a RecyclerView list of league tables from mixed rows appended in order: a competition
 * header, a column-titles row and one row per team standing. Each append records the new row's
 * index in one of five position sets. getItemViewType looks a position up in those sets to choose
 * the layout and view holder that inflate and bind the row. The adapter is built in either compact
 * or full-screen mode, and that mode decides which column and team layouts new rows get for its
 * whole lifetime. A shared showingForm flag, flipped by the header's switch, makes column and team
 * rows show recent results instead of points, and the sticky header decoration treats only
 * column-titles rows as headers.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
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
 * Acts both as the list adapter and as the source the sticky header decoration asks for which row
 * to pin and which layout to inflate for it.
 */
public class TablesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderInterface {

    private static final String TAG = "TablesAdapter";

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each one maps to a single layout.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_COLUMNS = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_COLUMNS_FULL = 3;
    private static final int TYPE_ITEM_FULL = 4;

    /**
     * Rows in display order: TableData for competition headers, a plain Object placeholder for
     * each column-titles row, and TeamStanding for teams. Rows are only ever appended, so an index
     * stored in a position set below stays valid for the life of the adapter.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Each set holds the mData indices of one row type. Every append adds its new index to exactly
     * one set, so a position belongs to exactly one set.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_COLUMN_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_COLUMN_FULL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_FULL_SET = new TreeSet<>();

    /**
     * Used for resources, asset fonts, inflating form circles and as Glide's context.
     */
    private Context mContext;
    /**
     * Compared with each standing's getTeamID to decide which team row is highlighted with the
     * local crest and highlight colours.
     */
    private String teamID;
    /**
     * True while the header switch is on. Column and team rows then show their form container
     * instead of points, and getHeaderLayout picks the form column layout. The flag is
     * adapter-wide, so it affects every table in the list at once.
     */
    private boolean showingForm;

    private static final int columnsIndex = 1; //where the columns appear within the list

    /**
     * Set at construction. It decides whether appended column and team rows use the full-screen
     * layouts, and which icon and action the header's button uses.
     */
    private boolean isFullScreen;
    /**
     * May be null; header rows then hide the full-screen button and taps on it do nothing.
     */
    private OnClickListener mCallback;

    /**
     * Host callbacks for the header's full-screen button; a tap calls at most one of them, chosen
     * by the adapter's own mode.
     */
    public interface OnClickListener{
        void GoFullScreen();
        void CloseFullScreen();
    }

    /**
     * The adapter starts empty. Callers fill it through addHeader, addColumns and addData, so that
     * each competition header is followed by its column titles and then its teams.
     */
    public TablesAdapter(Context context, String clubID, OnClickListener listener, boolean fullScreen ){
        super();

        mContext = context;
        teamID  = clubID;
        mCallback = listener;
        isFullScreen = fullScreen;
    }

    public void addHeader(TableData tableData){

        //append header to the list
        mData.add(tableData);
        // Records the index just used, which is size minus one after the add; for example, the
        // first header goes to index 0.
        TYPE_HEADER_SET.add(mData.size() -1);

        notifyDataSetChanged();
    }

    /**
     * Adds a column-titles row that carries no data. The Object only occupies the index, so
     * positions in the sets line up with mData.
     */
    public void addColumns(){

        //append columns row to the list
        mData.add(new Object());
        // The mode picks the set, and so the layout: full-screen rows get the wide column titles.
        if(isFullScreen){
            TYPE_COLUMN_FULL_SET.add(mData.size() -1);

        } else {
            TYPE_COLUMN_SET.add(mData.size() -1);
        }


        notifyDataSetChanged();
    }

    /**
     * Appends every standing in the order given, each taking the next index. An empty list adds
     * nothing but still triggers a refresh.
     */
    public void addData(List<TeamStanding> data){

        for(TeamStanding team : data){
            mData.add(team);
            if(isFullScreen){
                TYPE_ITEM_FULL_SET.add(mData.size() -1);

            } else {
                TYPE_ITEM_SET.add(mData.size() -1);
            }
        }

        // A single full refresh after the loop rather than one per team.
        notifyDataSetChanged();
    }


   //get the view type for the correct position
    @Override
    public int getItemViewType(int position) {
        // Checks the sets one by one. Since each index is stored in only one set, the order of the
        // checks does not change the result.
        if(TYPE_ITEM_SET.contains(position)){
            return TYPE_ITEM;

        } else if (TYPE_COLUMN_SET.contains(position)){
            return TYPE_COLUMNS;

        } else if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;

        } else if (TYPE_ITEM_FULL_SET.contains(position)){
            return TYPE_ITEM_FULL;

        } else if (TYPE_COLUMN_FULL_SET.contains(position)){
            return TYPE_COLUMNS_FULL;
        }

           return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Both column types share ColumnViewHolder because binding only toggles the points and
        // form containers, and both layouts provide those ids.
        switch (viewType){
            case TYPE_HEADER:
                View header_view = layoutInflater.inflate(R.layout.table_header, parent, false);
                return new HeaderViewHolder(header_view);

            case TYPE_COLUMNS:
                View columns_view = layoutInflater.inflate(R.layout.table_columns, parent, false);
                return new ColumnViewHolder(columns_view);

            case TYPE_ITEM:
                View item_view = layoutInflater.inflate(R.layout.table_item, parent, false);
                return new ItemViewHolder(item_view);

            case TYPE_COLUMNS_FULL:
                View full_columns_view = layoutInflater.inflate(R.layout.table_full_columns, parent, false);
                return new ColumnViewHolder(full_columns_view);

            case TYPE_ITEM_FULL:
                View full_item_view = layoutInflater.inflate(R.layout.table_full_item, parent, false);
                return new ItemFullViewHolder(full_item_view);

                default:
                    return null;
        }

    }

    //bind data to the viewHolder based on viewType
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's stored view type rather than calling getItemViewType again.
        // Each cast relies on onCreateViewHolder having built the matching holder class and on
        // mData holding the matching model at that position.
        switch (holder.getItemViewType()){
            case TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind( (TableData) mData.get(position));
                break;

            // A column row reads nothing from mData; it only reflects showingForm.
            case TYPE_COLUMNS_FULL:
            case TYPE_COLUMNS:
                ColumnViewHolder columnViewHolder = (ColumnViewHolder) holder;
                columnViewHolder.bind();
                break;

            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind( (TeamStanding) mData.get(position));
                break;

            case TYPE_ITEM_FULL:
                ItemFullViewHolder itemFullViewHolder = (ItemFullViewHolder) holder;
                itemFullViewHolder.bind( (TeamStanding) mData.get(position));
                break;
        }

    }


    @Override
    public int getItemCount() {
        // Counts every row of every type, including competition headers and column rows.
        return mData.size() ;
    }

    /**
     * Implementing StickyDecoration
     */

    @Override
    public int getHeaderPositionForItem(int itemPosition) {

        // Stays 0 when no column row is found at or above the item.
        int headerPosition = 0;
        int position = itemPosition;
        // Walks upward from the item itself to the nearest column-titles row. Example: with a
        // header at 0, columns at 1 and teams from 2, item 5 tests 5, 4, 3, 2 and then 1, which is
        // a column row, so 1 is returned. Position 0 is tested only when it is itemPosition
        // itself, because the loop stops once position drops below 1.
        do {
            if (this.isHeader(position)) {
                headerPosition = position;
                break;
            }
            position -= 1;
        } while (position >= 1);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {

        //place the correct header layout
        int headerStart = 1;

        // Positions from 1 up are column rows found by getHeaderPositionForItem, so the pinned
        // header uses the same layout those rows use in the current mode. The value 0 means no
        // column row precedes the item; for example, item 0, the first competition header, gets
        // the empty header layout.
        if(headerPosition >= headerStart) {

            // Form mode takes priority over screen mode. The form column layout is used only for
            // the pinned header and never for rows in the list.
            if (showingForm){
                return R.layout.table_columns_form;
            } else {
                if(isFullScreen){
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
    public void bindHeaderData(View header, int headerPosition) {

    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Only column-titles rows count as sticky headers. Competition header rows do not, so they
        // scroll away while the column titles stay pinned.
        return TYPE_COLUMN_SET.contains(itemPosition) || TYPE_COLUMN_FULL_SET.contains(itemPosition);
    }

    //View holders

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the views of a competition header row. Its bind also installs the listeners that
         * change the adapter-wide form flag and call the host.
         */
        View view;
        AppCompatTextView title;
        SwitchCompat formSwitch;
        AppCompatImageView competitionLogo;
        AppCompatImageButton fullScreenButton;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            title = itemView.findViewById(R.id.table_header_competition);
            formSwitch = itemView.findViewById(R.id.table_header_switch);
            competitionLogo = itemView.findViewById(R.id.table_header_logo);
            fullScreenButton = itemView.findViewById(R.id.table_fullscreen_button);

        }

        /**
         * Sets the title and logo and installs both listeners again on every bind. Each new
         * listener replaces the one left by an earlier bind of this recycled holder.
         */
        public void bind(TableData tableData){
            title.setText(tableData.getCompetitionName());

            // mCallback is only set in the constructor, so once the button is hidden here it never
            // needs to be shown again.
            if(mCallback == null){
                fullScreenButton.setVisibility(View.GONE);
            }

            // The icon shows what a tap will do: close when the adapter is already full-screen,
            // expand otherwise.
            if(isFullScreen){
                fullScreenButton.setImageResource(R.drawable.ic_close_36px);
            } else {
                fullScreenButton.setImageResource(R.drawable.ic_fullscreen_36px);
            }

            // Without competition icons the logo is hidden, so a recycled holder does not keep
            // another competition's image. With them, Glide fetches the image from the image
            // handler URL joined with the full-colour pill path.
            if(tableData.getCompetitionIcons() != null){
                //show competition logo if exists
                competitionLogo.setVisibility(View.VISIBLE);

                /** Use Glide to add images to the ImageView using the image url  **/
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillFullColour())
                        .fitCenter()
                        .into(competitionLogo);

            } else {
                competitionLogo.setVisibility(View.GONE);
            }

            // The switch sets the shared showingForm flag. The full refresh that follows rebinds
            // every column and team row, so they all swap between points and form together.
            formSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if(isChecked){
                        //show form
                        showingForm = true;
                        notifyDataSetChanged();

                    } else {
                        //shows points
                        showingForm = false;
                        notifyDataSetChanged();

                    }
                }
            });

            // In full-screen mode a tap asks the host to close full-screen, and the return stops
            // GoFullScreen from also running; otherwise it asks the host to open it.
            fullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(mCallback != null){

                        if(isFullScreen){
                            mCallback.CloseFullScreen();
                            return;
                        }

                        mCallback.GoFullScreen();
                    }
                }
            });


        }
    }

    /**
     * Holds a column-titles row; both the compact and the full-screen column layouts bind through
     * it.
     */
    public class ColumnViewHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout pointsContainer;
        LinearLayout formContainer;

        public ColumnViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            pointsContainer = itemView.findViewById(R.id.table_points_container);
            formContainer = itemView.findViewById(R.id.table_form_container);
        }

        /**
         * Shows exactly one of the two containers according to showingForm. It runs again for
         * every row after the switch refreshes the adapter.
         */
        public void bind(){

            if (showingForm){
                //display form SHOW FORM
                formContainer.setVisibility(View.VISIBLE);
                pointsContainer.setVisibility(View.GONE);
            } else {
                //display columns points
                formContainer.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holds a compact team row with position, crest, name, games played, goal difference and
     * points, plus a container of recent-result circles.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView position;
        ImageView crest;
        TextView team;
        TextView games_played;
        TextView goal_difference;
        TextView points;
        Typeface mTypefaceReg;
        Typeface mTypefaceBold;
        LinearLayout container;
        LinearLayout pointsContainer;
        LinearLayout formContainer;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            mTypefaceReg = Typeface.createFromAsset(mContext.getAssets(),
                    mContext.getString(R.string.secondary_font));
            mTypefaceBold = Typeface.createFromAsset(mContext.getAssets(),
                    mContext.getString(R.string.primary_font));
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

        /**
         * Fills the row from one standing. Both branches below set the border, crest, background
         * and text colours, because holders are recycled and a row would otherwise keep another
         * team's highlight or zone line.
         */
        public void bind(TeamStanding teamStanding){

            position.setText(String.valueOf(teamStanding.getPosition()));
            // Prefers the short name and falls back to the full name only when the short name is
            // null.
            team.setText(teamStanding.getShortTeamName() != null ? teamStanding.getShortTeamName() : teamStanding.getTeamName());
            games_played.setText(String.valueOf(teamStanding.getPlayed()));
            // Goal difference is computed here rather than read: 40 for and 25 against gives 15,
            // and 10 for and 12 against gives -2.
            goal_difference.setText(String.valueOf(teamStanding.getGoalsFor() - teamStanding.getGoalsAgainst()));
            points.setText(String.valueOf(teamStanding.getPoints()));

            // The zone border marks a boundary after this row. Every other row gets the plain grey
            // border, so a recycled row drops an earlier zone line.
            if(teamStanding.isLineAfterData()){

                // zone separator border
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_table_zone));

            } else {
                // regular border
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_grey));
            }

            // The followed club's row takes its crest from local drawables instead of the network
            // and uses the highlight font and colours.
            if (teamStanding.getTeamID().equals(teamID)){

                //use the coloured crest when enabled and available, otherwise the default crest
                boolean use_alt_crest = mContext.getResources().getBoolean(R.bool.table_use_alt_crest);
                // getIdentifier returns 0 when no drawable with that name exists. That is why the
                // coloured crest is used only when its id is above 0 and the boolean resource
                // enables it.
                int default_crest_resource = mContext.getResources().getIdentifier("club_crest_vector", "drawable", mContext.getPackageName());
                int altered_crest_resource = mContext.getResources().getIdentifier("club_crest_vector_colour", "drawable", mContext.getPackageName());

                if(use_alt_crest && altered_crest_resource > 0) {
                    crest.setImageResource(altered_crest_resource);

                } else {
                    crest.setImageResource(default_crest_resource);
                }

                // The highlight font is loaded from assets on each bind of the club row and
                // applied to all five text fields.
                Typeface tableFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.table_highlighted_font));
                position.setTypeface(tableFont,Typeface.NORMAL);
                team.setTypeface(tableFont,Typeface.NORMAL);
                games_played.setTypeface(tableFont,Typeface.NORMAL);
                goal_difference.setTypeface(tableFont,Typeface.NORMAL);
                points.setTypeface(tableFont,Typeface.NORMAL);

                view.setBackgroundColor(mContext.getResources().getColor(R.color.table_club_highlighted));
                position.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                team.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                games_played.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                goal_difference.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                points.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));

            } else {

                /** Use Glide to add images to the ImageView using the image url  **/
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + teamStanding.getTeamCrest())
                        .fitCenter()
                        .into(crest);

                // Background and text colours go back to the normal ones, so a holder that last
                // showed the club row does not stay highlighted.
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                position.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                team.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                games_played.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                goal_difference.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
                points.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color));
            }

            // Clears the circles from the previous bind first; without this, a recycled row would
            // append new circles after the old ones.
            formContainer.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Adds one circle per form entry, in list order; an empty form list leaves the
            // container empty.
            for(int i = 0; i < teamStanding.getForm().size(); i++){
                View v = layoutInflater.inflate(R.layout.table_form_item, formContainer, false);
                AppCompatImageView result= v.findViewById(R.id.table_form_view);

                // Matches the exact lowercase strings. Any other value sets no image here, but its
                // circle is still added.
                switch (teamStanding.getForm().get(i)) {

                    case "draw":
                        result.setImageResource(R.drawable.background_stat_circle_draw);
                        break;
                    case "win":
                        result.setImageResource(R.drawable.background_stat_circle_win);
                        break;
                    case "loss":
                        result.setImageResource(R.drawable.background_stat_circle_loss);
                        break;
                    default:
                        break;
                }

                formContainer.addView(v);
            }

            //Decide points vs form display
            if (showingForm){
                //display form SHOW FORM
                formContainer.setVisibility(View.VISIBLE);
                pointsContainer.setVisibility(View.GONE);
            } else {
                //display columns points
                formContainer.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holds a full-screen team row, which adds wins, draws, losses, goals for and goals against to
     * the compact row's fields.
     */
    public class ItemFullViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatTextView position;
        ImageView crest;
        AppCompatTextView team;
        AppCompatTextView games_played;
        AppCompatTextView wins;
        AppCompatTextView draws;
        AppCompatTextView losses;
        AppCompatTextView goals_for;
        AppCompatTextView goals_against;
        AppCompatTextView goal_difference;
        AppCompatTextView points;

        Typeface mTypefaceReg;
        Typeface mTypefaceBold;
        LinearLayout container;
        LinearLayout pointsContainer;
        LinearLayout formContainer;

        public ItemFullViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            mTypefaceReg = Typeface.createFromAsset(mContext.getAssets(),
                    mContext.getString(R.string.secondary_font));
            mTypefaceBold = Typeface.createFromAsset(mContext.getAssets(),
                    mContext.getString(R.string.primary_font));
            container = itemView.findViewById(R.id.table_item_container);
            position = itemView.findViewById(R.id.table_item_position);
            crest = itemView.findViewById(R.id.table_item_crest);
            team = itemView.findViewById(R.id.table_item_team);
            games_played = itemView.findViewById(R.id.table_item_games_played);
            wins = itemView.findViewById(R.id.table_item_wins);
            draws = itemView.findViewById(R.id.table_item_draws);
            losses = itemView.findViewById(R.id.table_item_losses);
            goals_for = itemView.findViewById(R.id.table_item_goals_for);
            goals_against = itemView.findViewById(R.id.table_item_goals_against);
            goal_difference = itemView.findViewById(R.id.table_item_goal_difference);
            points = itemView.findViewById(R.id.table_item_points);

            pointsContainer = itemView.findViewById(R.id.table_points_container);
            formContainer = itemView.findViewById(R.id.table_form_container);

        }

        /**
         * Works like the compact row's bind over the wider set of fields, except that the club row
         * keeps its fonts and only changes colour.
         */
        public void bind(TeamStanding teamStanding){

            position.setText(String.valueOf(teamStanding.getPosition()));
            team.setText(teamStanding.getShortTeamName() != null ? teamStanding.getShortTeamName() : teamStanding.getTeamName());
            games_played.setText(String.valueOf(teamStanding.getPlayed()));
            wins.setText(String.valueOf(teamStanding.getWon()));
            draws.setText(String.valueOf(teamStanding.getDrawn()));
            losses.setText(String.valueOf(teamStanding.getLost()));
            goals_for.setText(String.valueOf(teamStanding.getGoalsFor()));
            goals_against.setText(String.valueOf(teamStanding.getGoalsAgainst()));
            // Same computed goal difference as the compact row: goals for minus goals against.
            goal_difference.setText(String.valueOf(teamStanding.getGoalsFor() - teamStanding.getGoalsAgainst()));
            points.setText(String.valueOf(teamStanding.getPoints()));

            if(teamStanding.isLineAfterData()){

                // zone separator border
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_table_zone));

            } else {
                // regular border
                container.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_grey));
            }

            // The highlight test and crest choice match the compact row: a local crest, using the
            // coloured version only when it is enabled and exists.
            if(teamStanding.getTeamID().equals(teamID)){

                //use the coloured crest when enabled and available, otherwise the default crest
                boolean use_alt_crest = mContext.getResources().getBoolean(R.bool.table_use_alt_crest);
                int default_crest_resource = mContext.getResources().getIdentifier("club_crest_vector", "drawable", mContext.getPackageName());
                int altered_crest_resource = mContext.getResources().getIdentifier("club_crest_vector_colour", "drawable", mContext.getPackageName());

                if(use_alt_crest && altered_crest_resource > 0) {
                    crest.setImageResource(altered_crest_resource);

                } else {
                    crest.setImageResource(default_crest_resource);
                }

                view.setBackgroundColor(mContext.getResources().getColor(R.color.table_club_highlighted));
                position.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                team.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                games_played.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                wins.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                draws.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                losses.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                goals_for.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                goals_against.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                goal_difference.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));
                points.setTextColor(mContext.getResources().getColor(R.color.table_item_text_color_highlighted));

            } else {

                /** Use Glide to add images to the ImageView using the image url  **/
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + teamStanding.getTeamCrest())
                        .fitCenter()
                        .into(crest);

                // Resets the background and all ten text colours, so a recycled row loses any
                // earlier highlight.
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

            // The circles are rebuilt from scratch on every bind, as in the compact row.
            formContainer.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            for(int i = 0; i < teamStanding.getForm().size(); i++){
                View v = layoutInflater.inflate(R.layout.table_form_item, formContainer, false);
                AppCompatImageView result= v.findViewById(R.id.table_form_view);

                switch (teamStanding.getForm().get(i)) {

                    case "draw":
                        result.setImageResource(R.drawable.background_stat_circle_draw);
                        break;
                    case "win":
                        result.setImageResource(R.drawable.background_stat_circle_win);
                        break;
                    case "loss":
                        result.setImageResource(R.drawable.background_stat_circle_loss);
                        break;
                    default:
                        break;
                }

                formContainer.addView(v);
            }

            //Decide points vs form display
            if (showingForm){
                //display form SHOW FORM
                formContainer.setVisibility(View.VISIBLE);
                pointsContainer.setVisibility(View.GONE);
            } else {
                //display columns points
                formContainer.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
            }
        }
    }


}
