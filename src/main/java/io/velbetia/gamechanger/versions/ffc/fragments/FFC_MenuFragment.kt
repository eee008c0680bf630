/*
 * Shows a two-column grid menu built from a JSON raw resource named by the "MENU_RESOURCE"
 * argument, under a toolbar titled from "PAGE_TITLE". onCreate captures the context, the activity
 * and the title. onViewCreated then binds the parent fragment as callback, parses the JSON and
 * fills the adapter, and sets up the toolbar. Taps return through onMenuOptionClicked, which logs
 * an analytics event and routes by the option's fragment name, else its link, else its activity
 * class name. Most routes cast the host activity to MainActivity, so the fragment expects to be
 * hosted there.
 */
package io.velbetia.gamechanger.versions.ffc.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.FfcFragmentMenuBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.helpers.ChromeTabLauncher
import io.velbetia.gamechanger.models.MenuOption
import io.velbetia.gamechanger.ticketing.fortress.FortressTicketingMainFragment
import io.velbetia.gamechanger.versions.ffc.adapters.FFC_MenuAdapter
import io.velbetia.gamechanger.versions.gamechanger.activities.FortressTicketingActivity
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder.StadiumFinderFragment
import io.velbetia.gamechanger.versions.shared.fragments.ShopFragment
import io.velbetia.gamechanger.versions.shared.fragments.SocialLinksFragment
import io.velbetia.gamechanger.versions.shared.fragments.TicketsFragment
import java.io.IOException
import java.util.HashMap

private const val TAG = "FFC_MenuFragment"

class FFC_MenuFragment : BaseFragment(), FFC_MenuAdapter.OnClickListener {

    private lateinit var binding: FfcFragmentMenuBinding
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    /**
     * Set from the parent fragment each time the view is created; stays null when the fragment has
     * no parent, and then the team-tabs route does nothing.
     */
    var mCallback: MenuFragmentCallback? = null
    private lateinit var toolbarTitle: String

    /**
     * Implemented by the parent fragment; used only by the "GC2_TeamTabsFragment" menu route.
     */
    interface MenuFragmentCallback {
        fun goToTeamTabs()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FfcFragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Context and activity are captured here so they are ready before onViewCreated needs them
        // for parsing, the adapter and navigation.
        mContext = requireContext()
        mActivity = requireActivity()

        // requireArguments throws if the fragment was created without an arguments bundle.
        toolbarTitle = requireArguments().getString("PAGE_TITLE").toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null parent that does not implement MenuFragmentCallback throws here and stops
        // view setup before the menu loads.
        onAttachToParentFragment(parentFragment)
        loadMenuData()
        setupToolbar()
    }

    //region -- Setup --------------------------------------------------------------------------------------------------------------------

    fun setupToolbar() {
        binding.toolbarTitle.text = toolbarTitle
        setupAccountButton()
    }

    private fun setupAccountButton() {
        binding.toolbarAccount.visibility = View.VISIBLE
        // Clicking the account button casts the host to MainActivity to switch to its account tab.
        binding.toolbarAccount.setOnClickListener {
            (mActivity as MainActivity).goToAccountTab()
        }
    }

    private fun loadMenuData() {
        // The raw resource id comes from the arguments and defaults to 0 when absent.
        val resourceId = requireArguments().getInt("MENU_RESOURCE", 0)

        try {
            val stream = mContext.resources.openRawResource(resourceId)

            // The buffer is sized from available() and filled with a single read before the stream
            // is closed.
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()

            val json = String(buffer, Charsets.UTF_8)

            val gson = Gson()
            val listType = object : TypeToken<List<MenuOption>>() {}.type

            // Gson maps the JSON array to MenuOption objects; for empty input it returns null,
            // which displayMenu ignores.
            displayMenu(gson.fromJson(json, listType))
        } catch (e: IOException) {
            // On a read failure the trace is only printed, and the grid is left without an
            // adapter.
            e.printStackTrace()
        }
    }

    private fun displayMenu(menuOptions: List<MenuOption>?) {
        // With a null list no adapter is attached, so the recycler shows nothing.
        if (menuOptions != null) {

            val adapter = FFC_MenuAdapter(mContext, this)

            val layoutManager = GridLayoutManager(mContext, 2)
            binding.menuRecycler.layoutManager = layoutManager

            // The lookup is queried during layout, after the loop below has filled the adapter, so
            // item types reflect the added options.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemType = adapter.getItemViewType(position)
                    // Hero, mini and mini-link rows span both columns of the two-column grid; any
                    // other type takes one column, so two such items sit side by side.
                    return if (itemType == FFC_MenuAdapter.TYPE_HERO || itemType == FFC_MenuAdapter.TYPE_MINI || itemType == FFC_MenuAdapter.TYPE_MINI_LINK)
                        2
                    else {
                        1
                    }
                }
            }

            // Checks run in order, so the hero test wins even if the item is also mini. A mini
            // item with a non-null link goes to addMiniLink, a mini item without a link goes to
            // addMini, and everything else is added as a regular one-column item.
            for (menuItem in menuOptions) {
                if (menuItem.isHero()) {
                    adapter.addHero(menuItem)
                } else if (menuItem.mini && menuItem.link != null) {
                    adapter.addMiniLink(menuItem)
                } else if (menuItem.mini) {
                    adapter.addMini(menuItem)
                } else {
                    adapter.addItem(menuItem)
                }
            }

            // The adapter is attached only after every option has been added.
            binding.menuRecycler.adapter = adapter
        }
    }

    //endregion

    //region -- Nav ----------------------------------------------------------------------------------------------------------------------

    override fun onMenuOptionClicked(option: MenuOption) {
        // Every tap is logged with the option's title before any navigation, including taps that
        // lead nowhere.
        val params: MutableMap<String, String> = HashMap()
        params["Menu_Title"] = option.title
        AnalyticsManager.getInstance(mContext).sendEvent("Menu_Item_Selected", params)

        val args = Bundle()
        // A fragment name takes precedence over a link, and a link over an activity class. A name
        // that matches no branch below does nothing, even if the option also has a link.
        if (option.fragment != null) {
            when (option.fragment) {
                "InAppTicketingFragment" -> {
                    // This route opens a separate activity with its back button shown and data
                    // loading started at once, rather than a detail fragment inside MainActivity.
                    val intent = Intent(
                        mActivity,
                        FortressTicketingActivity::class.java
                    )
                    intent.putExtra("showBackButton", true)
                    intent.putExtra("loadDataNow", true)
                    startActivity(intent)
                    mActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }
                "GC2_TeamTabsFragment" -> mCallback?.goToTeamTabs()
                "FFC_NewsTvFragment" -> {
                    // Uses the nullable activity property, not the captured mActivity as the other
                    // branches do.
                    val mainActivity = (activity as MainActivity)
                    mainActivity.onLoadDetailFragment(FFC_NewsTvFragment(), "FFC_NewsTvFragment")
                }
                "FortressTicketingMainFragment" -> {
                    // The back and account buttons for this screen are driven by boolean
                    // resources, so each build's resources decide them.
                    args.putBoolean("showBackButton", mContext.resources.getBoolean(R.bool.show_back_on_ticketing))
                    args.putBoolean("showAccountButton", mContext.resources.getBoolean(R.bool.show_account_on_ticketing))

                    val ticketingMainFragment = FortressTicketingMainFragment()
                    ticketingMainFragment.arguments = args
                    (mActivity as MainActivity).onLoadDetailFragment(
                        ticketingMainFragment,
                        "FortressTicketingMainFragment"
                    )
                }
                "SocialLinksFragment" -> {
                    // The back-button flag for the social links screen also comes from a boolean
                    // resource.
                    args.putBoolean(
                        "showBackButton",
                        requireContext().resources.getBoolean(R.bool.social_links_back_button_enabled)
                    )

                    val socialLinksFragment = SocialLinksFragment()
                    socialLinksFragment.arguments = args
                    (mActivity as MainActivity).onLoadDetailFragment(socialLinksFragment, "SocialLinksFragment")
                }
                "TicketsFragment" -> {
                    // The tickets screen is always opened with its back button shown.
                    args.putBoolean("showBackButton", true)

                    val ticketsFragment = TicketsFragment()
                    ticketsFragment.arguments = args
                    (mActivity as MainActivity).onLoadDetailFragment(ticketsFragment, "TicketsFragment")
                }
                "StadiumFinderFragment" -> {
                    (mActivity as MainActivity).onLoadDetailFragment(
                        StadiumFinderFragment(),
                        "StadiumFinderFragment"
                    )
                }
                "TeamTabsFragment" -> (mActivity as MainActivity).goToTeamsTabAtIndex(0, "SQUAD")
                "ShopFragment" -> {
                    // The shop screen is likewise always opened with its back button shown.
                    args.putBoolean("showBackButton", true)

                    val shopFragment = ShopFragment()
                    shopFragment.arguments = args
                    (mActivity as MainActivity).onLoadDetailFragment(shopFragment, "ShopFragment")
                }
            }
        } else if (option.link != null) {
            var link = option.link
            // A non-empty ecommerce_utm_link string is appended as a query. For example, link "L"
            // with the string "X" becomes "L?X", while an empty string leaves the link unchanged.
            val utm: String = mContext.getString(R.string.ecommerce_utm_link)
            if (utm.isNotEmpty()) link += "?$utm"
            val uri = Uri.parse(link)
            // The link opens through ChromeTabLauncher rather than inside the app's own
            // navigation.
            ChromeTabLauncher.getInstance(activity).launchChromeTab(uri)
        } else if (option.activity != null) {
            try {
                // option.activity must be a fully qualified class name. Any failure, such as an
                // unknown class or an activity that cannot be started, is only logged.
                val cls: Class<*> = Class.forName(option.activity)
                val intent = Intent(mContext, cls)
                startActivity(intent)
                // Uses the same slide-in transition as the in-app ticketing route.
                mActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            } catch (e: Exception) {
                Log.w(TAG, e)
            }
        }
    }

    //endregion

    private fun onAttachToParentFragment(fragment: Fragment?) {
        // The cast targets a nullable type, so a null parent gives a null callback instead of an
        // exception.
        mCallback = try {
            fragment as MenuFragmentCallback?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$fragment must implement LatestFragmentListener"
            )
        }
    }
}
