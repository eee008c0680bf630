/*
 * Holds the match screen's binding and the state its fragment sets, and rebuilds the tab row on
 * each resume. bind must run before onResume, since binding is lateinit and an earlier read throws
 * UninitializedPropertyAccessException.
 */
package com.cysanix.football.ui.match.view

import androidx.fragment.app.FragmentManager
import com.cysanix.football.databinding.FragmentMatchBinding
import com.cysanix.football.ui.match.presenter.MatchPresenter
import com.cysanix.lifecycle.MainLifecycleDelegate
import uk.co.tallevel.fli.huddersfield.R

/** The match screen's views: a tab per screen of the match, and the report's when reports are shown. */
class MatchViewExtension : MainLifecycleDelegate {

    private lateinit var binding: FragmentMatchBinding
    private var fragmentManager: FragmentManager? = null
    private var presenter: MatchPresenter? = null
    private var screen: MatchFragment.Screen? = null
    private var feedMatchId: Long? = null
    private var showMatchReports = false

    fun bind(binding: FragmentMatchBinding, fragmentManager: FragmentManager) {
        this.binding = binding
        this.fragmentManager = fragmentManager
    }

    fun attachPresenter(presenter: MatchPresenter) {
        this.presenter = presenter
    }

    fun setScreen(screen: MatchFragment.Screen?) {
        this.screen = screen
    }

    fun setFeedMatchId(feedMatchId: Long?) {
        this.feedMatchId = feedMatchId
    }

    fun setShowMatchReports(showMatchReports: Boolean) {
        this.showMatchReports = showMatchReports
    }

    /**
     * After rebuilding, the first tab whose tag equals screen is selected: with screen STATS that
     * is the stats tab, and when no tab matches, select is not called.
     */
    override fun onResume() {
        val tabs = binding.matchTabs
        // Removing all tabs first makes each resume rebuild the row instead of adding duplicates.
        tabs.removeAllTabs()
        tabs.addTab(tabs.newTab().setText(R.string.match_tab_stats).setTag(MatchFragment.Screen.STATS))
        // The report tab is added only when showMatchReports is true, and it carries no Screen
        // tag.
        if (showMatchReports) {
            tabs.addTab(tabs.newTab().setText(R.string.match_tab_report))
        }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.tag == screen }?.select()
    }

    override fun onDestroy() {
        presenter = null
        fragmentManager = null
    }
}
