/*
 * Builds a scrollable league table for a RecyclerView from one flat list that holds a competition
 * header, a column-title row and one row per team. The column row stays pinned through the
 * sticky-header decoration. Callers append entries in order with addHeader, addColumns and
 * addData. Each append records the new index in a per-type position set, and getItemViewType looks
 * that index up to pick a layout and holder, compact or full-width according to isFullScreen. The
 * form-versus-points flag, the highlighted team ID and the row holders' context live in the
 * companion object, so every adapter instance and holder shares them.
 */
package io.velbetia.gamechanger.versions.ffc.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration
import io.velbetia.gamechanger.models.TableData
import io.velbetia.gamechanger.models.TeamStanding

import java.util.TreeSet

/**
 * The suppression covers the Resources.getDrawable(int) and getColor(int) calls in the holders.
 * The class implements the sticky-header interface so the column row stays at the top while team
 * rows scroll beneath it.
 */
@Suppress("DEPRECATION")
class FFC_TablesAdapter(val context: Context, val teamID: String, val mCallback: OnClickListener?, val isFullScreen: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Holds entries in display order: TableData for header rows, a bare Any for the column row and
     * TeamStanding for team rows. The type sets below refer to these indices, so entries are only
     * ever appended; removing or reordering them would leave the sets pointing at the wrong rows.
     */
    private val mData: MutableList<Any> = ArrayList()
    /**
     * Each set holds the mData indices of one view type. An index belongs to exactly one set,
     * because each add call puts the freshly appended index into a single set.
     */
    private val TYPE_ITEM_SET = TreeSet<Int>()
    private val TYPE_COLUMN_SET = TreeSet<Int>()
    private val TYPE_COLUMN_FULL_SET = TreeSet<Int>()
    private val TYPE_HEADER_SET = TreeSet<Int>()
    private val TYPE_ITEM_FULL_SET = TreeSet<Int>()

    /**
     * Writes the constructor values into the companion fields, overwriting any values an earlier
     * adapter set. The nested ItemViewHolder and ItemFullViewHolder classes cannot reach the
     * adapter instance, so they read these fields from the companion.
     */
    init {
        appContext = context
        selectedTeamId = teamID
    }

    /**
     * Reads the companion flag, so the result reflects a toggle made through any adapter instance.
     */
    fun getShowingForm(): Boolean {
        return showingForm
    }

    /**
     * Writes the shared flag without calling notifyDataSetChanged, so rows already bound keep
     * their form or points layout until the next rebind.
     */
    fun setShowingForm(showingForm: Boolean) {
        Companion.showingForm = showingForm
    }

    /**
     * The header's position is recorded as size minus one, which is the index just appended. A
     * header added first lands at 0, and getHeaderLayout treats that as the region before
     * columnsIndex.
     */
    fun addHeader(tableData: TableData) {
        mData.add(tableData)
        TYPE_HEADER_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }

    /**
     * The column row carries a bare Any because ColumnViewHolder binds no data from mData.
     * isFullScreen picks the set, and through it the layout. With a header already at 0 this row
     * lands at 1, matching columnsIndex, which the sticky-header methods rely on.
     */
    fun addColumns() {
        mData.add(Any())
        if (isFullScreen) TYPE_COLUMN_FULL_SET.add(mData.size - 1)
        else TYPE_COLUMN_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }

    /**
     * Each standing is appended and its index recorded one at a time; with the header at 0 and the
     * columns at 1, a 20-team list fills indices 2 to 21. An empty list adds nothing but still
     * triggers a full rebind, and duplicate standings become separate rows.
     */
    fun addData(items: List<TeamStanding>) {
        for (item in items) {
            mData.add(item)
            if (isFullScreen) TYPE_ITEM_FULL_SET.add(mData.size - 1)
            else TYPE_ITEM_SET.add(mData.size - 1)
        }
        notifyDataSetChanged()
    }

    /**
     * Compact team rows use table_item. The holder class created here must match the cast in
     * onBindViewHolder, which repeats the same condition.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_ITEM) {
            val view = mInflater.inflate(R.layout.table_item, parent, false)
            // Fixed club-name check; never matches, so compact rows use ItemViewHolder
            return if ("huddersfield".contains("fulham")) {
                ItemFullViewHolder(view)
            } else {
                ItemViewHolder(view)
            }
        }
        if (viewType == TYPE_COLUMNS) {
            val view = mInflater.inflate(R.layout.table_columns, parent, false)
            return ColumnViewHolder(view)
        }
        if (viewType == TYPE_HEADER) {
            val view = mInflater.inflate(R.layout.table_header, parent, false)
            return HeaderViewHolder(view)
        }
        if (viewType == TYPE_ITEM_FULL) {
            val view = mInflater.inflate(R.layout.table_full_item, parent, false)
            return ItemFullViewHolder(view)
        }
        // Reached by TYPE_COLUMNS_FULL, which has no branch of its own, and by any unmatched type
        // such as -1. Both get a ColumnViewHolder on table_full_columns.
        val view = mInflater.inflate(R.layout.table_full_columns, parent, false)
        return ColumnViewHolder(view)
    }

    /**
     * Dispatches on the holder's own view type, so each cast matches the holder that
     * onCreateViewHolder created for that type. Both column types share ColumnViewHolder, and a -1
     * type binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = holder.itemViewType
        if (type == TYPE_ITEM) {
            // This condition must stay identical to the one in onCreateViewHolder; otherwise the
            // cast below would not match the holder actually created.
            if ("huddersfield".contains("fulham")) {
                (holder as ItemFullViewHolder).bind(mData[position] as TeamStanding)
            } else {
                (holder as ItemViewHolder).bind(mData[position] as TeamStanding)
            }
        } else if (type == TYPE_COLUMNS || type == TYPE_COLUMNS_FULL) {
            (holder as ColumnViewHolder).bind()
        } else if (type == TYPE_HEADER) {
            (holder as HeaderViewHolder).bind(mData[position] as TableData)
        } else if (type == TYPE_ITEM_FULL) {
            (holder as ItemFullViewHolder).bind(mData[position] as TeamStanding)
        }
    }

    /**
     * Checks the sets in a fixed order and returns -1 for an index found in none of them. Each
     * index is in at most one set, so the order does not change the result.
     */
    override fun getItemViewType(position: Int): Int {
        if (TYPE_ITEM_SET.contains(position)) return TYPE_ITEM
        if (TYPE_COLUMN_SET.contains(position)) return TYPE_COLUMNS
        if (TYPE_HEADER_SET.contains(position)) return TYPE_HEADER
        if (TYPE_ITEM_FULL_SET.contains(position)) return TYPE_ITEM_FULL
        return if (TYPE_COLUMN_FULL_SET.contains(position)) TYPE_COLUMNS_FULL else -1
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Walks back from itemPosition to the nearest column row, which the decoration then draws
     * pinned. With the header at 0 and the columns at 1, item 7 steps through 6, 5, 4, 3 and 2 to
     * reach 1, a column row, and returns 1. Item 0 is not a column row, and decrementing gives -1,
     * which is below columnsIndex, so it returns 0, the position getHeaderLayout maps to the empty
     * header.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        while (!isHeader(itemPosition)) {
            if (--itemPosition < columnsIndex) {
                itemPosition = 0
                break
            }
        }
        return itemPosition
    }

    /**
     * In the sticky-header sense only column rows count as headers. The competition header row in
     * TYPE_HEADER_SET does not, so it scrolls away like any other row.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return TYPE_COLUMN_SET.contains(itemPosition) || TYPE_COLUMN_FULL_SET.contains(itemPosition)
    }

    /**
     * The pinned copy receives no data; its look comes entirely from the layout that
     * getHeaderLayout chooses.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {}

    /**
     * Positions before columnsIndex get table_empty_header. From the column row onward the pinned
     * layout follows showingForm first and isFullScreen second, so the pinned titles match whether
     * the rows show form or points. For example, showingForm false in full screen gives
     * table_full_columns.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return if (headerPosition >= columnsIndex) {
            if (showingForm) R.layout.table_columns_form else if (isFullScreen) R.layout.table_full_columns else R.layout.table_columns
        } else R.layout.table_empty_header
    }

    /**
     * Compact team row. Because it is a nested class rather than an inner one, it reads the
     * selected team, the context and the form flag from the companion object.
     */
    class ItemViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        var container: LinearLayout = itemView.findViewById(R.id.table_item_container)
        var position: TextView = itemView.findViewById(R.id.table_item_position)
        private var positionChange: AppCompatImageView = itemView.findViewById(R.id.table_item_position_change)
        var crest: ImageView = itemView.findViewById(R.id.table_item_crest)
        var team: TextView = itemView.findViewById(R.id.table_item_team)
        private var games_played: TextView = itemView.findViewById(R.id.table_item_games_played)
        private var goal_difference: TextView = itemView.findViewById(R.id.table_item_goal_difference)
        var points: TextView = itemView.findViewById(R.id.table_item_points)
        private var pointsContainer: LinearLayout = itemView.findViewById(R.id.table_points_container)
        private var formContainer: LinearLayout = itemView.findViewById(R.id.table_form_container)
        /**
         * Captured once when the holder is built, before any bind can change a typeface. Restoring
         * by index for non-selected rows therefore returns each view in fontViews to its layout
         * typeface.
         */
        private val fontViews = listOf(position, team, games_played, goal_difference, points)
        private val defaultTypefaces = fontViews.map { it.typeface }

        fun bind(teamStanding: TeamStanding) {

            position.text = teamStanding.position.toString()

            // Prefers the short name and falls back to the full name when the short one is null.
            team.text = if (teamStanding.shortTeamName != null) teamStanding.shortTeamName else teamStanding.teamName

            games_played.text = teamStanding.played.toString()

            points.text = teamStanding.points.toString()

            // Goal difference: 30 scored and 34 conceded gives -4. The same value later picks the
            // positive or negative colour.
            val gd = teamStanding.goalsFor - teamStanding.goalsAgainst
            goal_difference.text = gd.toString()

            // A resource flag decides whether the movement arrow is shown. When the flag is off,
            // the icon view is hidden and nothing else about it is set.
            if (appContext.resources.getBoolean(R.bool.position_change_table)) {
                // The arrow compares the current position with the day's starting one. A team that
                // has played no games, or whose position equals startDayPosition, gets the level
                // icon. A smaller number is higher in the table, so a start of 5 and a current 3
                // shows up, and a start of 3 and a current 5 shows down.
                if (teamStanding.startDayPosition == teamStanding.position || (teamStanding.played != null && teamStanding.played.toInt() == 0)) {
                    positionChange.setImageDrawable(appContext.resources.getDrawable(R.drawable.ic_table_same))
                } else if (teamStanding.startDayPosition > teamStanding.position) {
                    positionChange.setImageDrawable(appContext.resources.getDrawable(R.drawable.ic_table_up))
                } else if (teamStanding.startDayPosition < teamStanding.position) {
                    positionChange.setImageDrawable(appContext.resources.getDrawable(R.drawable.ic_table_down))
                }
            }else{
                positionChange.visibility = View.GONE
            }

            // isLineAfterData chooses the zone-separator bottom border over the plain grey one.
            // Both branches set a border, so a recycled row never keeps the other one.
            if (teamStanding.isLineAfterData) {
                container.background = appContext.resources.getDrawable(R.drawable.border_bottom_table_zone)
            } else {
                container.background = appContext.resources.getDrawable(R.drawable.border_bottom_grey)
            }

            // Only the row whose teamID equals the shared selectedTeamId is highlighted. The else
            // branch resets every styled property, because holders are reused across rows.
            if (teamStanding.teamID == selectedTeamId) {

                // The packaged crest is used only when the flag is set and getIdentifier found the
                // drawable; getIdentifier returns 0 when it finds nothing. Otherwise the crest
                // loads from the image handler URL, as it does for other rows.
                val useAltCrest = appContext.resources.getBoolean(R.bool.match_list_use_alt_crest)
                val crestResource = appContext.resources.getIdentifier("club_crest_vector_colour", "drawable", appContext.packageName)
                if (useAltCrest && crestResource > 0) {
                    crest.setImageResource(crestResource)
                } else {
                    Glide.with(appContext).load(GcApiUrls.IMAGE_HANDLER_URL + teamStanding.teamCrest).fitCenter().into(crest)
                }

                // Loaded from assets on every bind of the selected row. Other rows restore the
                // layout typefaces, so a recycled holder does not keep it for a different team.
                val tableFont = Typeface.createFromAsset(appContext.assets, appContext.getString(R.string.table_highlighted_font))
                position.setTypeface(tableFont, Typeface.NORMAL)
                team.setTypeface(tableFont, Typeface.NORMAL)
                games_played.setTypeface(tableFont, Typeface.NORMAL)
                goal_difference.setTypeface(tableFont, Typeface.NORMAL)
                points.setTypeface(tableFont, Typeface.NORMAL)

                view.setBackgroundColor(appContext.resources.getColor(R.color.table_club_highlighted))
                position.setTextColor(appContext.resources.getColor(R.color.table_item_text_color_highlighted))
                team.setTextColor(appContext.resources.getColor(R.color.table_item_text_color_highlighted))
                games_played.setTextColor(appContext.resources.getColor(R.color.table_item_text_color_highlighted))

                // Only a strictly positive difference uses the positive colour. 12 scored and 12
                // conceded gives 0, which takes the negative colour.
                if (gd > 0) goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_positive_highlighted))
                else goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_negative_highlighted))

                points.setTextColor(appContext.resources.getColor(R.color.table_item_text_color_highlighted))
            } else {
                // Non-selected rows always load the remote crest, which replaces any packaged
                // crest a recycled holder was showing.
                Glide.with(appContext).load(GcApiUrls.IMAGE_HANDLER_URL + teamStanding.teamCrest).fitCenter().into(crest)
                fontViews.forEachIndexed { i, tv -> tv.typeface = defaultTypefaces[i] }

                view.setBackgroundColor(appContext.resources.getColor(R.color.white))
                position.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                team.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                games_played.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))

                if (gd > 0) goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_positive)) else goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_negative))

                points.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
            }

            // Clearing first keeps a rebind from stacking new indicators on top of those from a
            // previous bind. One indicator is then inflated per form entry.
            formContainer.removeAllViews()
            val mInflater = LayoutInflater.from(appContext)

            for (formIndex in teamStanding.form.indices) {
                // Inflated with the container as parent so its layout params resolve, but not
                // attached until addView below.
                val formView = mInflater.inflate(R.layout.table_form_item, formContainer, false)
                val formIndicator: AppCompatImageView = formView.findViewById(R.id.table_form_view)

                // Only the exact strings "win", "draw" and "loss" set an image. Any other value
                // leaves the indicator with whatever image its layout provides.
                when (teamStanding.form[formIndex]) {
                    "win" -> formIndicator.setImageResource(R.drawable.background_stat_circle_win)
                    "draw" -> formIndicator.setImageResource(R.drawable.background_stat_circle_draw)
                    "loss" -> formIndicator.setImageResource(R.drawable.background_stat_circle_loss)
                }

                formContainer.addView(formView)
            }

            // Shows either the form strip or the points, never both, following the shared flag.
            // ColumnViewHolder applies the same rule, so the column titles line up with the rows.
            if (showingForm) {
                formContainer.visibility = View.VISIBLE
                pointsContainer.visibility = View.GONE
            } else {
                formContainer.visibility = View.GONE
                pointsContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wide team row that adds wins, draws, losses and goals. Like ItemViewHolder it is nested and
     * reads shared state from the companion. Both typefaces are created from assets each time a
     * holder is constructed.
     */
    class ItemFullViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        var mTypefaceReg: Typeface = Typeface.createFromAsset(appContext.assets, appContext.getString(R.string.secondary_font))
        var mTypefaceBold: Typeface = Typeface.createFromAsset(appContext.assets, appContext.getString(R.string.primary_font))

        var container: LinearLayout = itemView.findViewById(R.id.table_item_container)
        var position: AppCompatTextView = itemView.findViewById(R.id.table_item_position)
        var crest: ImageView = itemView.findViewById(R.id.table_item_crest)
        var team: AppCompatTextView = itemView.findViewById(R.id.table_item_team)
        var games_played: AppCompatTextView = itemView.findViewById(R.id.table_item_games_played)
        var wins: AppCompatTextView = itemView.findViewById(R.id.table_item_wins)
        var draws: AppCompatTextView = itemView.findViewById(R.id.table_item_draws)
        var losses: AppCompatTextView = itemView.findViewById(R.id.table_item_losses)
        var goals_for: AppCompatTextView = itemView.findViewById(R.id.table_item_goals_for)
        var goals_against: AppCompatTextView = itemView.findViewById(R.id.table_item_goals_against)
        var goal_difference: AppCompatTextView = itemView.findViewById(R.id.table_item_goal_difference)
        var points: AppCompatTextView = itemView.findViewById(R.id.table_item_points)
        var pointsContainer: LinearLayout = itemView.findViewById(R.id.table_points_container)
        var formContainer: LinearLayout = itemView.findViewById(R.id.table_form_container)
        var positionChange: AppCompatImageView = itemView.findViewById(R.id.table_item_position_change)

        fun bind(teamStanding: TeamStanding) {

            position.text = teamStanding.position.toString()

            // With the initials flag set, the name falls back from initials to short name to full
            // name. Without the flag, initials are skipped.
            if (appContext.resources.getBoolean(R.bool.table_initials_only)) {
                team.text = if (teamStanding.teamNameInitials != null) teamStanding.teamNameInitials else if (teamStanding.shortTeamName != null) teamStanding.shortTeamName else teamStanding.teamName
            } else {
                team.text = if (teamStanding.shortTeamName != null) teamStanding.shortTeamName else teamStanding.teamName
            }

            games_played.text = teamStanding.played.toString()
            wins.text = teamStanding.won.toString()
            draws.text = teamStanding.drawn.toString()
            losses.text = teamStanding.lost.toString()

            goals_for.text = teamStanding.goalsFor.toString()
            goals_against.text = teamStanding.goalsAgainst.toString()

            // Same movement-arrow rule as the compact row: level when no games have been played or
            // the position is unchanged, up when the start number is larger, and down when it is
            // smaller.
            if (appContext.resources.getBoolean(R.bool.position_change_table)) {
                if (teamStanding.startDayPosition == teamStanding.position || (teamStanding.played != null && teamStanding.played.toInt() == 0)) {
                    positionChange.setImageDrawable(
                            appContext.resources.getDrawable(R.drawable.ic_table_same)
                    )
                } else if (teamStanding.startDayPosition > teamStanding.position) {
                    positionChange.setImageDrawable(
                            appContext.resources.getDrawable(R.drawable.ic_table_up)
                    )
                } else if (teamStanding.startDayPosition < teamStanding.position) {
                    positionChange.setImageDrawable(
                            appContext.resources.getDrawable(R.drawable.ic_table_down)
                    )
                }
            }else{
                positionChange.visibility = View.GONE
            }

            val gd = teamStanding.goalsFor - teamStanding.goalsAgainst
            goal_difference.text = gd.toString()

            points.text = teamStanding.points.toString()

            // Unlike the compact row, every team here, including the selected one, loads its crest
            // from the image handler URL.
            Glide.with(appContext).load(GcApiUrls.IMAGE_HANDLER_URL + teamStanding.teamCrest).fitCenter().into(crest)

            if (teamStanding.isLineAfterData) {
                container.background = appContext.resources.getDrawable(R.drawable.border_bottom_table_zone)
            } else {
                container.background = appContext.resources.getDrawable(R.drawable.border_bottom_grey)
            }

            // The selected row's text turns white on the highlight background. Goal difference
            // keeps its own positive or negative highlighted colour, with 0 counting as negative.
            if (teamStanding.teamID == selectedTeamId) {
                view.setBackgroundColor(appContext.resources.getColor(R.color.table_club_highlighted))
                position.setTextColor(appContext.resources.getColor(R.color.white))
                team.setTextColor(appContext.resources.getColor(R.color.white))
                games_played.setTextColor(appContext.resources.getColor(R.color.white))
                wins.setTextColor(appContext.resources.getColor(R.color.white))
                draws.setTextColor(appContext.resources.getColor(R.color.white))
                losses.setTextColor(appContext.resources.getColor(R.color.white))
                goals_for.setTextColor(appContext.resources.getColor(R.color.white))
                goals_against.setTextColor(appContext.resources.getColor(R.color.white))
                points.setTextColor(appContext.resources.getColor(R.color.white))

                if (gd > 0) goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_positive_highlighted)) else goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_negative_highlighted))
            } else {

                // Every text colour is reset for non-selected rows, because the holder may
                // previously have shown the selected team. The goal-difference colour set just
                // below replaces the plain text colour given here.
                view.setBackgroundColor(appContext.resources.getColor(R.color.white))
                position.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                team.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                games_played.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                wins.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                draws.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                losses.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                goals_for.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                goals_against.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                goal_difference.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))
                points.setTextColor(appContext.resources.getColor(R.color.table_item_text_color))

                if (gd > 0) goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_positive)) else goal_difference.setTextColor(appContext.resources.getColor(R.color.goal_difference_negative))
            }

            // The form strip is rebuilt as in the compact row: cleared, then one indicator per
            // entry, with unknown values keeping the layout's image.
            formContainer.removeAllViews()
            val mInflater = LayoutInflater.from(appContext)

            for (formIndex in teamStanding.form.indices) {
                val formView = mInflater.inflate(R.layout.table_form_item, formContainer, false)
                val formIndicator: AppCompatImageView = formView.findViewById(R.id.table_form_view)

                when (teamStanding.form[formIndex]) {
                    "win" -> formIndicator.setImageResource(R.drawable.background_stat_circle_win)
                    "draw" -> formIndicator.setImageResource(R.drawable.background_stat_circle_draw)
                    "loss" -> formIndicator.setImageResource(R.drawable.background_stat_circle_loss)
                }

                formContainer.addView(formView)
            }

            // Same exclusive form-or-points toggle as the compact row.
            if (showingForm) {
                formContainer.visibility = View.VISIBLE
                pointsContainer.visibility = View.GONE
            } else {
                formContainer.visibility = View.GONE
                pointsContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Declared inner so it can reach mCallback, isFullScreen, the adapter's context and
     * notifyDataSetChanged.
     */
    inner class HeaderViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        var title: AppCompatTextView = itemView.findViewById(R.id.table_header_competition)
        private var formSwitch: SwitchCompat = itemView.findViewById(R.id.table_header_switch)
        var competitionLogo: AppCompatImageView = itemView.findViewById(R.id.table_header_logo)
        private var fullScreenButton: AppCompatImageButton = itemView.findViewById(R.id.table_fullscreen_button)

        fun bind(tableData: TableData) {
            title.text = tableData.competitionName

            // A null callback hides the button. mCallback is fixed for the adapter's whole life,
            // so this visibility never needs restoring.
            if (mCallback == null) fullScreenButton.visibility = View.GONE

            // In full screen the button closes the view; otherwise it opens full screen. The click
            // handler below branches on the same flag.
            if (isFullScreen) {
                fullScreenButton.setImageResource(R.drawable.ic_close_36px)
            } else {
                fullScreenButton.setImageResource(R.drawable.ic_fullscreen_36px)
            }

            // The logo appears only when competitionIcons is present, and it loads the full-colour
            // pill image. Otherwise the logo is hidden, so a reused header does not keep an old
            // one.
            if (tableData.competitionIcons != null) {
                competitionLogo.visibility = View.VISIBLE
                Glide.with(context).load(GcApiUrls.IMAGE_HANDLER_URL + tableData.competitionIcons.pillFullColour).fitCenter().into(competitionLogo)
            } else {
                competitionLogo.visibility = View.GONE
            }

            // The listener is attached after the switch's checked state is set from showingForm.
            // Toggling updates the shared flag and rebinds every row, and
            // notifyDataSetChanged is what brings the column row and team rows into line.
            formSwitch.setOnCheckedChangeListener(null)
            // Clearing the listener first matters because a reused holder still carries its
            // previous listener. Setting isChecked with that listener attached would fire it,
            // write showingForm and trigger a rebind from inside binding.
            formSwitch.isChecked = showingForm
            formSwitch.setOnCheckedChangeListener { _, isChecked ->
                showingForm = isChecked
                notifyDataSetChanged()
            }

            // The handler checks for null again because a hidden button still carries a listener.
            // isFullScreen then picks the close callback or the open one.
            fullScreenButton.setOnClickListener { if (mCallback != null) if (isFullScreen) mCallback.CloseFullScreen() else mCallback.GoFullScreen() }
        }
    }

    /**
     * Binds no row data; it only switches between the form and points titles so they match the
     * team rows. Both the compact and the full column layouts use it.
     */
    inner class ColumnViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        private val pointsContainer: LinearLayout = itemView.findViewById(R.id.table_points_container)
        private val formContainer: LinearLayout = itemView.findViewById(R.id.table_form_container)

        fun bind() {
            if (showingForm) {
                formContainer.visibility = View.VISIBLE
                pointsContainer.visibility = View.GONE
            } else {
                formContainer.visibility = View.GONE
                pointsContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The adapter's owner implements this. The header button calls GoFullScreen from the compact
     * table and CloseFullScreen from the full-screen one.
     */
    interface OnClickListener {
        fun GoFullScreen()
        fun CloseFullScreen()
    }

    /**
     * State here is shared across the process: every adapter and holder reads the same
     * showingForm, appContext and selectedTeamId, and the most recently constructed adapter sets
     * the last two.
     */
    companion object {

        /**
         * View type IDs returned by getItemViewType. The value -1, outside these, marks an index
         * found in none of the sets.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_COLUMNS = 1
        private const val TYPE_HEADER = 2
        private const val TYPE_COLUMNS_FULL = 3
        private const val TYPE_ITEM_FULL = 4
        /**
         * The header switch and setShowingForm write this flag. Team rows, the column row and
         * getHeaderLayout all read it.
         */
        var showingForm = false
        /**
         * Assigned in the adapter's init block. Holders only come from onCreateViewHolder on a
         * constructed adapter, so it is set before any holder reads it.
         */
        private lateinit var appContext: Context
        private lateinit var selectedTeamId: String
        /**
         * The expected index of the column row, with the header at 0 and the columns at 1.
         * getHeaderPositionForItem and getHeaderLayout treat positions below it as the region
         * above the columns.
         */
        private const val columnsIndex = 1
    }
}
