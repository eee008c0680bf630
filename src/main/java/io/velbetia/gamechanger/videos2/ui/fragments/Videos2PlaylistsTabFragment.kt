/*
 * Shows the playlists in a recycler and opens a browse screen for the tapped one. The device type
 * and orientation recorded in onCreate pick either a one-column list or a two- or three-column
 * grid. Once the view exists, the recycler gets its adapter and layout, then a view model requests
 * playlists and each response is submitted to the adapter.
 */
package io.velbetia.gamechanger.videos2.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.Videos2PlaylistTabFragmentBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlinePlaylistsViewModel
import io.velbetia.gamechanger.videos2.ui.activities.Videos2BrowseActivity
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2PlaylistTabAdapter
import java.util.HashMap

private const val TAG = "Videos2PlaylistsTabFrag"

class Videos2PlaylistsTabFragment : Fragment(), Videos2PlaylistTabAdapter.Videos2PlaylistTabAdapterClickListener {

    /**
     * Created on first access and held by the fragment, not the view, so the same adapter is
     * reattached after view recreation; clicks come back to this fragment.
     */
    private val adapter: Videos2PlaylistTabAdapter by lazy {
        Videos2PlaylistTabAdapter(this)
    }

    private lateinit var binding: Videos2PlaylistTabFragmentBinding
    private var isTablet: Boolean = false
    private var orientation: Int = Configuration.ORIENTATION_UNDEFINED

    private lateinit var streamlinePlaylistsViewModel: StreamlinePlaylistsViewModel

    @SuppressLint("SourceLockedOrientationActivity")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTablet = requireContext().resources.getBoolean(R.bool.is_tablet)
        orientation = requireContext().resources.configuration.orientation

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Videos2PlaylistTabFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()
        initViewModel()
    }

    override fun onDestroyView() {
        // Detaches the fragment-held adapter from the recycler being destroyed, since the adapter
        // outlives this view.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    private fun initRecycler() {
        binding.recycler.adapter = adapter
        setGridLayoutManager()
    }

    private fun initViewModel() {
        // A new view model is built on each view creation, so playlists are requested again
        // whenever the view is recreated.
        streamlinePlaylistsViewModel =  StreamlinePlaylistsViewModel(requireActivity().application)
        streamlinePlaylistsViewModel.getPlaylists()

        // Bound to the view lifecycle, so updates stop once the view is destroyed; each response
        // replaces the adapter's list with its data.
        streamlinePlaylistsViewModel.playlistResponse.observe(viewLifecycleOwner, Observer { response ->
            adapter.submitList(response.data)
        })
    }

    private fun setGridLayoutManager() {
        if (!isTablet) {
            binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        } else {
            // Phones always get a single column; a tablet in landscape gets 3 columns and in
            // portrait 2.
            val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                3
            } else {
                2
            }
            val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
            if (binding.recycler != null) {
                binding.recycler.layoutManager = gridLayoutManager
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stored first because setGridLayoutManager reads this field, not the configuration.
        orientation = newConfig.orientation
        setGridLayoutManager()
    }

    override fun onPlaylistClick(playlist: StreamlinePlaylistsViewModel.Playlist) {

        val videosMediaServiceIntent = Intent(activity, Videos2BrowseActivity::class.java)
        val playlistExtras = Bundle()
        // The browse activity receives the marker "PLAYLIST" together with the playlist's id and
        // title under these keys.
        playlistExtras.putString("VIDEO_TYPE", "PLAYLIST")
        playlistExtras.putString("playlistID", playlist.id)
        playlistExtras.putString("playlistTitle", playlist.attributes.title)
        videosMediaServiceIntent.putExtras(playlistExtras)

        startActivity(videosMediaServiceIntent)
        // Called right after startActivity so the new screen slides in from the right.
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so returning from the browse screen logs another view of this
        // screen.
        val params = HashMap<String, String>()
        params[FirebaseAnalytics.Param.SCREEN_NAME] = "Browse Playlists"
        params[FirebaseAnalytics.Param.SCREEN_CLASS] = TAG

        AnalyticsManager.getInstance(context).sendEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

}
