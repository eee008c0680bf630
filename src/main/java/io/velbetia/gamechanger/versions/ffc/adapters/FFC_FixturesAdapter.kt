/*
 * Keeps three parallel lists, rows, types and rowHeaders, that grow together through add, so index
 * i in each describes the same row. The add functions append a header title, a fixture, a result,
 * the featured next match or a calendar URL. Each new row is tagged with the latest header unless
 * it is a header itself. onCreateViewHolder picks a holder by type: headers and the calendar row
 * share a plain holder, the featured match gets NextViewHolder, and fixtures and results both use
 * MatchViewHolder with one of two data-binding layouts. The featured row also decides which live,
 * login and packages actions to show from login state, entitlements and the match date.
 */
package io.velbetia.gamechanger.versions.ffc.adapters

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.auth.LoginManager
import io.velbetia.gamechanger.databinding.FfcFixtureMatchBinding
import io.velbetia.gamechanger.databinding.FfcFixtureMatchOptionOneBinding
import io.velbetia.gamechanger.databinding.FfcFixturesItemNextMatchBinding
import io.velbetia.gamechanger.databinding.FixturesHeaderBinding
import io.velbetia.gamechanger.databinding.FixturesItemCalBinding
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.utils.DateUtil

/**
 * Month-grouped fixtures: month headers, fixtures and results (the ffc_fixture_match rows, or the
 * option-one rows when useOptionOne is set), the featured next match and the add-to-calendar row.
 * Rows are only appended, in display order.
 */
class FFC_FixturesAdapter(
    private val mContext: Context,
    private val mCallback: OnClickListener,
    private val useOptionOne: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Apart from MatchStarted, which binding a live featured match calls, the functions called
     * here are triggered by clicks.
     */
    interface OnClickListener {
        fun MatchCentre(fixture: Fixture)
        fun Packages()
        fun Listen(fixture: Fixture)
        fun Watch(fixture: Fixture)
        fun Login()
        fun Buy(productSKU: String)
        fun MatchStarted(fixture: Fixture)
        fun SponsorClicked(sponsorUrl: String)
        fun EcalOpen(url: String)
    }

    /**
     * One entry per row: the month header the row sits under, as added with addHeader (the row
     * itself for a header; null before the first header).
     */
    @JvmField
    val rowHeaders: MutableList<Pair<Boolean, String>?> = ArrayList()
    /**
     * Each entry is the Fixture, the header title or the calendar URL for its row, at the same
     * index as its entry in types.
     */
    private val rows: MutableList<Any> = ArrayList()
    private val types: MutableList<Int> = ArrayList()

    /**
     * The default header is evaluated before this row is stored, so it is the header of the row
     * above: after addHeader(h) and addFixture(f), both rows carry h.
     */
    private fun add(item: Any, type: Int, header: Pair<Boolean, String>? = rowHeaders.lastOrNull()) {
        rows.add(item)
        types.add(type)
        rowHeaders.add(header)
        // Only the new last position is announced, which is correct because rows are only ever
        // appended.
        notifyItemInserted(rows.size - 1)
    }

    /**
     * A header row stores only its title text as its item, but stores the whole pair as its own
     * header entry.
     */
    fun addHeader(header: Pair<Boolean, String>) = add(header.second, TYPE_HEADER, header)
    fun addFixture(fixture: Fixture) = add(fixture, TYPE_FIXTURE)
    fun addResult(fixture: Fixture) = add(fixture, TYPE_RESULT)
    fun addNextMatch(fixture: Fixture) = add(fixture, TYPE_NEXT)
    fun addECal(url: String) = add(url, TYPE_CAL)

    /** The row index of that fixture's featured row, or -1. */
    fun getFeaturedMatchPosition(fixture: Fixture?): Int =
        rows.indices.firstOrNull { types[it] == TYPE_NEXT && (rows[it] as Fixture).matchID == fixture?.matchID } ?: -1

    /**
     * A position outside the list gives -1 instead of throwing.
     */
    override fun getItemViewType(position: Int): Int = types.getOrElse(position) { -1 }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> SimpleHolder(FixturesHeaderBinding.inflate(inflater, parent, false).root)
            TYPE_CAL -> SimpleHolder(FixturesItemCalBinding.inflate(inflater, parent, false).root)
            TYPE_NEXT -> NextViewHolder(FfcFixturesItemNextMatchBinding.inflate(inflater, parent, false))
            else -> if (useOptionOne) {
                // Fixture and result rows share this branch, and useOptionOne picks the layout for
                // both. The lambda keeps hold of the binding so that bind can set the fixture
                // later.
                val b = FfcFixtureMatchOptionOneBinding.inflate(inflater, parent, false)
                // executePendingBindings applies the fixture at once rather than on the next
                // frame, so a recycled row does not briefly show the old match.
                MatchViewHolder(b.root) { b.fixture = it; b.executePendingBindings() }
            } else {
                val b = FfcFixtureMatchBinding.inflate(inflater, parent, false)
                MatchViewHolder(b.root) { b.fixture = it; b.executePendingBindings() }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows[position]
        when (holder) {
            is NextViewHolder -> holder.bind(item as Fixture)
            is MatchViewHolder -> holder.bind(item as Fixture)
            else -> if (types[position] == TYPE_HEADER) {
                // SimpleHolder serves both headers and the calendar row, so the stored type
                // decides which one this is. Binding the existing view finds its child views again
                // on every bind.
                FixturesHeaderBinding.bind(holder.itemView).fixtureHeaderTitle.text = item as String
            } else {
                // The listener captures this row's own URL.
                FixturesItemCalBinding.bind(holder.itemView).calButton.setOnClickListener { mCallback.EcalOpen(item as String) }
            }
        }
    }

    class SimpleHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The setter lambda hides which of the two layouts the holder wraps.
     */
    inner class MatchViewHolder(view: View, private val setFixture: (Fixture) -> Unit) : RecyclerView.ViewHolder(view) {
        fun bind(fixture: Fixture) {
            setFixture(fixture)
            itemView.setOnClickListener { mCallback.MatchCentre(fixture) }
        }
    }

    inner class NextViewHolder(private val binding: FfcFixturesItemNextMatchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(f: Fixture) {
            // Needs at least two teamData entries: index 0 is shown as home and index 1 as away.
            val home = f.teamData[0]
            val away = f.teamData[1]
            // The short name is preferred, with the full name used when it is null.
            binding.nextMatchHomeTeam.text = home.shortTeamName ?: home.teamName
            binding.nextMatchAwayTeam.text = away.shortTeamName ?: away.teamName
            Fixture.loadTeamCrest(binding.nextMatchHomeCrest, f, 0)
            Fixture.loadTeamCrest(binding.nextMatchAwayCrest, f, 1)
            Fixture.loadCompetitionLogo(binding.nextMatchCompetitionLogo, f, "white")
            Fixture.loadKickoffTime(binding.nextMatchDateTime, f, mContext.getString(R.string.featured_match_date_format))
            Fixture.loadKickoffTime(binding.nextMatchTime, f, mContext.getString(R.string.featured_match_time_format))
            binding.nextMatchLocation.text = f.venue

            // Period rules: "PreMatch" hides both score and status. "Postponed" and "Abandoned"
            // hide the score and show the period in capitals. "FullTime" shows the score with
            // "FT". Any other value counts as live.
            val period = f.period
            val preMatch = period == "PreMatch"
            val cancelled = period == "Postponed" || period == "Abandoned"
            binding.nextMatchScoreContainer.visibility = if (preMatch || cancelled) View.GONE else View.VISIBLE
            binding.nextMatchHomeScore.text = home.score
            binding.nextMatchAwayScore.text = away.score
            // Hidden on every bind, so a recycled row shows minutes only for a live match with a
            // known minute.
            binding.nextMatchMinutes.visibility = View.GONE
            binding.nextMatchStatus.visibility = if (preMatch) View.GONE else View.VISIBLE
            when {
                preMatch -> {}
                cancelled || period == "FullTime" -> binding.nextMatchStatus.text = if (period == "FullTime") "FT" else period.uppercase()
                else -> {
                    binding.nextMatchStatus.text = "LIVE"
                    // Example: a matchMinute of 67 shows "67' MINS".
                    f.matchMinute?.let {
                        binding.nextMatchMinutes.text = "$it' MINS"
                        binding.nextMatchMinutes.visibility = View.VISIBLE
                    }
                    // Called on every bind of a live featured row, so it can fire more than once
                    // for the same match as the row is rebound.
                    mCallback.MatchStarted(f)
                }
            }

            binding.nextMatchMatchCentreButton.visibility = if (f.hideAppMatchCentre) View.GONE else View.VISIBLE
            binding.nextMatchMatchCentreButton.setOnClickListener { mCallback.MatchCentre(f) }
            // The whole card opens the match centre as well, even when the button is hidden.
            binding.nextMatchContainer.setOnClickListener { mCallback.MatchCentre(f) }
            binding.nextMatchLogin.setOnClickListener { mCallback.Login() }
            binding.nextMatchPackagesButton.setOnClickListener { mCallback.Packages() }
            binding.nextMatchWatchLive.setOnClickListener { mCallback.Watch(f) }
            binding.nextMatchListenLive.setOnClickListener { mCallback.Listen(f) }
            // cancelled is passed on so that a postponed or abandoned match gets no match-day
            // actions unless they are forced.
            setActions(f, cancelled)
        }

        /** Live video and audio only on match day and only for a signed-in user with those entitlements. */
        private fun setActions(f: Fixture, cancelled: Boolean) {
            val auth = LoginManager.getAuthMethod(mContext)
            val loggedIn = auth.isUserLoggedIn()
            // Match day means kick-off is today and the match is not cancelled;
            // forceVideoAudioButtonsToAppear overrides both the date and the cancellation.
            val matchDay = (DateUtil.matchIsToday(mContext, f.kickOffUTC) && !cancelled) || f.forceVideoAudioButtonsToAppear
            // A full-time match still counts as current on its own day, so its actions stay
            // visible until the date has passed.
            val finished = f.period == "FullTime" && !DateUtil.matchIsToday(mContext, f.kickOffUTC)
            val watch = matchDay && loggedIn && auth.userHasVideoEntitlements
            // Watching needs video rights, while listening accepts either kind. Example: a
            // signed-in user with only audio rights on match day sees listen but not watch.
            val listen = matchDay && loggedIn && (auth.userHasVideoEntitlements || auth.userHasAudioEntitlements)
            binding.nextMatchActions.visibility = if (finished) View.GONE else View.VISIBLE
            binding.nextMatchWatchLiveContainer.visibility = if (watch) View.VISIBLE else View.GONE
            binding.nextMatchListenLiveContainer.visibility = if (listen) View.VISIBLE else View.GONE
            binding.nextMatchSubscriberActions.visibility = if (watch || listen) View.VISIBLE else View.GONE
            // Packages are offered on match day to a signed-in user who cannot listen, that is,
            // one who has neither entitlement.
            binding.nextMatchPackagesContainer.visibility = if (matchDay && loggedIn && !listen) View.VISIBLE else View.GONE
            // The subscribe prompt depends only on the user being signed out and the app having a
            // login system, not on the match date.
            binding.nextMatchSubscribeContainer.visibility =
                if (!loggedIn && mContext.resources.getBoolean(R.bool.has_login_system)) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Values stored in types; fixtures and results differ only in this value and share one
         * holder and layout.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_FIXTURE = 1
        private const val TYPE_RESULT = 2
        private const val TYPE_NEXT = 3
        private const val TYPE_CAL = 4
    }
}
