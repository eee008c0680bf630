/*
 * Shows a tabbed ViewPager of option pages for one match, driven by LiveData from
 * MotmOptionsViewModel. onCreate builds the view model, subscribes to its options, loading, error
 * and vote-success streams, and then attaches the pager adapter. onResume asks the view model to
 * load options for the match ID taken from the launching intent. Option clicks from the pages come
 * back through onOptionClicked and go to selectOption. A successful vote hands the emitted value
 * back to the caller with RESULT_OK and closes the screen.
 */
package com.cysanix.fs.motm.ui.options

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fs.motm.MotmModule
import com.cysanix.fs.motm.ui.R
import com.cysanix.tracker.core.EventBroadcaster
import com.cysanix.tracker.core.models.Screen
import com.cysanix.tracker.core.tag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class MotmOptionsActivity : AppCompatActivity(), MotmOptionsFragment.OptionClickListener {

    private lateinit var viewModel: MotmOptionsViewModel
    /**
     * Each of these getters looks the view up by id on every access rather than caching it, so
     * they work only after setContentView.
     */
    private val view_pager get() = findViewById<ViewPager>(R.id.view_pager)
    private val tab_layout get() = findViewById<TabLayout>(R.id.tab_layout)
    private val root get() = findViewById<View>(R.id.root)
    private val loading_spinner get() = findViewById<ProgressBar>(R.id.loading_spinner)
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)

    companion object {
        private const val EXTRA_MATCH_ID = "EXTRA_MATCH_ID"

        // Launch through this intent, because onResume reads the match ID only from
        // EXTRA_MATCH_ID.
        fun startIntent(context: Context, matchId: String): Intent {
            val intent = Intent(context, MotmOptionsActivity::class.java)
            intent.putExtra(EXTRA_MATCH_ID, matchId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_motm_options)

        supportActionBar?.hide()

        // The view model is created before the observers and the adapter, because the adapter's
        // getCount and getPageTitle read its LiveData.
        initViewModel()
        observeShowOptions()
        observeShowLoading()
        observeShowGenericError()
        observeVoteSuccessful()

        view_pager.adapter = MotmBothTeamOptionsAdapter()
        tab_layout.setupWithViewPager(view_pager)

        lifecycle.tag(Screen("MOTM Results List"), this)
    }

    private fun observeVoteSuccessful() {
        viewModel.voteSuccessful.observe(this, Observer {
            val intent = Intent()
            // The result reuses the EXTRA_MATCH_ID key, so the caller can read the emitted value
            // with the same constant.
            intent.putExtra(EXTRA_MATCH_ID, it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    private fun observeShowGenericError() {
        viewModel.showGenericError.observe(this, Observer {
            Snackbar.make(
                root,
                R.string.fanscore_motm_ui__vote_error,
                Snackbar.LENGTH_LONG
            ).show()
        })
    }

    private fun observeShowLoading() {
        viewModel.showLoading.observe(this, Observer {
            loading_spinner.visibility = if (it == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
    }

    private fun observeShowOptions() {
        viewModel.options.observe(this, Observer {
            // Together with getItemPosition returning POSITION_NONE, this rebuilds every page
            // fragment whenever options change.
            view_pager.adapter?.notifyDataSetChanged()

            // With fewer than two pages, for example size 1, the tabs are hidden, and nothing here
            // shows them again. A null list leaves the tabs as they are.
            if (it != null && it.size < 2) {
                tab_layout.visibility = View.GONE
            }

            // Only the first page's list sets the title. The checks run in order, so a list
            // holding both pre-vote and result states gets the vote title, and an empty first list
            // gives an empty title.
            it?.get(0)?.let {
                val title = when {
                    it.any { option -> option is MotmOptionPreVoteViewState } ->
                        getString(R.string.fanscore_motm_ui__vote_toolbar_title)
                    it.any { option -> option is MotmOptionLiveResultViewState } ->
                        getString(R.string.fanscore_motm_ui__live_results_toolbar_title)
                    it.any { option -> option is MotmOptionResultViewState } ->
                        getString(R.string.fanscore_motm_ui__results_toolbar_title)
                    else -> ""
                }

                toolbar.setTitle(title)
            }
        })
    }

    private fun initViewModel() {
        // ViewModelProviders returns the same instance across configuration changes, so the
        // factory runs only when no view model exists yet.
        viewModel = ViewModelProviders.of(
            this,
            MotmOptionsViewModelFactory(
                motmRepository = MotmModule.motmRepository(),
                backgroundScheduler = Schedulers.io(),
                foregroundScheduler = AndroidSchedulers.mainThread(),
                eventBroadcaster = EventBroadcaster.injector()
            )
        )[MotmOptionsViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen loads the options again.
        viewModel.loadOptions(intent.getStringExtra(EXTRA_MATCH_ID))
    }

    override fun onOptionClicked(optionIndex: Int) {
        viewModel.selectOption(optionIndex)
    }

    inner class MotmBothTeamOptionsAdapter :
        FragmentStatePagerAdapter(supportFragmentManager) {
        /**
         * POSITION_NONE makes notifyDataSetChanged drop and recreate all pages instead of keeping
         * the old fragments.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
        override fun getItem(position: Int): Fragment {
            // Each page fragment receives only its position index.
            return MotmOptionsFragment.newInstance(position)
        }

        /**
         * The count is zero until options has a value, so the pager starts empty.
         */
        override fun getCount(): Int = viewModel.options.value?.size ?: 0

        override fun getPageTitle(position: Int): CharSequence {
            // Falls back to an empty title while titles is unset.
            return viewModel.titles.value?.get(position) ?: ""
        }
    }
}
