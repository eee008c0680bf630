/*
 * Shows a football stadium's details taken from the stored app config: title, address, header
 * image, a two-tab pager, a directions button, a back button and an account button. onCreateView
 * must run first, because onViewCreated reads the binding it sets. If the config has no stadium
 * finder, the error is logged and the method returns, so the views keep their inflated defaults
 * and no listeners are attached. Tab titles are looked up by pager position, so they must line up
 * with the adapter's two pages.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.FragmentStadiumFinderBinding
import io.velbetia.gamechanger.utils.StorageUtil

class StadiumFinderFragment : Fragment() {

    /**
     * Set in onCreateView; being lateinit, any read before that throws.
     */
    private lateinit var binding: FragmentStadiumFinderBinding
    private var stadiumFinder : StadiumFinder? = null
    /**
     * Indexed by tab position in the mediator below, so it needs at least as many entries as the
     * adapter's item count (two).
     */
    private lateinit var stadiumPagerItemTitles : List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStadiumFinderBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each safe call turns a missing config, sport, football or finder into null, which is
        // handled below.
        val finder = StorageUtil.getInstance(requireContext()).config?.sport?.football?.stadiumFinder

        // The logged Exception is never thrown; it only supplies a stack trace to the log.
        if (finder == null){
            Log.e(javaClass.simpleName,"stadiumFinder was null from StorageUtils", Exception())
            return
        }
        stadiumFinder = finder

        binding.stadiumTitle.text = finder.title

        binding.toolbarTitle.text = finder.title
        binding.stadiumAddress.text = finder.address

        val imageUrl = GcApiUrls.IMAGE_HANDLER_URL+finder.image.imageKey
        Glide.with(requireContext()).asBitmap().load(imageUrl).into(binding.homeImage)


        //Setup view pager and tab layout
        val pager = binding.pager
        // Using childFragmentManager and this fragment's lifecycle ties the page fragments to this
        // fragment rather than to the activity.
        val adapter = StadiumFinderPagerAdapter(childFragmentManager,lifecycle)

        pager.apply {
            this.adapter = adapter
        }

        binding.pager.apply {
            // With only two pages, a limit of 2 keeps both pages alive once they are created.
            offscreenPageLimit = 2
        }

        stadiumPagerItemTitles = mutableListOf(
            "TRANSPORT","STADIUM MAP"
        )

        // The mediator needs the pager's adapter, which is set above, before attach(). It names
        // each tab from stadiumPagerItemTitles by position.
        TabLayoutMediator(binding.tabLayout,pager){
                tab,position ->
            tab.text = stadiumPagerItemTitles[position]

        }.attach()

        //Apply the custom font to all tabs
        binding.tabLayout.setTabsFont()


        // The coordinates come from the captured finder when the button is tapped. The daddr query
        // asks a maps handler for directions to that point. startActivity throws
        // ActivityNotFoundException if nothing can handle the URL.
        binding.getDirectionsBtn.setOnClickListener {
            val latitude = finder.map.lat
            val longitude = finder.map.long
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=$latitude,$longitude")
            )
            startActivity(intent)
        }

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        setupAccountButton()

    }

    /**
     * The cast assumes the host activity is MainActivity; any other host throws ClassCastException
     * when the button is tapped.
     */
    private fun setupAccountButton(){

        binding.toolbarAccount.visibility = View.VISIBLE
        binding.toolbarAccount.setOnClickListener {
            val activity = requireActivity() as MainActivity
            activity.goToAccountTab()
        }
    }
}
