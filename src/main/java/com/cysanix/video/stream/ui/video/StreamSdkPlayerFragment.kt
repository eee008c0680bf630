/*
 * Shows one stream entry in a player view created in code. A retained view model is built from the
 * fragment's arguments, and it produces a player configuration that includes the session key. The
 * fragment observes that configuration and starts the player with it. The fragment must be created
 * through newInstance so that the arguments exist.
 */
package com.cysanix.video.stream.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.video.stream.core.ICStreamSdk
import com.kaltura.playersdk.PlayerViewController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Plays one stream entry in the Kaltura player, once its player configuration (with the session
 * key) is ready.
 */
class StreamSdkPlayerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This throws if the fragment was not built by newInstance.
        val args = requireArguments()
        // The provider keeps one view model per fragment, so this factory runs only on first
        // creation and survives configuration changes. A missing entry id becomes an empty string.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                StreamSdkPlayerViewModel(
                    Schedulers.io(),
                    AndroidSchedulers.mainThread(),
                    ChannelPublishPointManager.getTrackingBroadcaster(),
                    args.getBoolean(IS_LIVE),
                    args.getString(ENTRY_ID) ?: "",
                    args.getString(IZ_SESSION),
                    args.getString(CONTENT_NAME),
                    args.getString(K_SESSION),
                    ICStreamSdk.sessionRepository
                ) as T
        }).get(StreamSdkPlayerViewModel::class.java)
        val player = PlayerViewController(inflater.context)
        // The observer is tied to the view's lifecycle, so a recreated view receives the latest
        // configuration again.
        viewModel.kpPlayerConfig.observe(viewLifecycleOwner, Observer { player.initWithConfiguration(it) })
        // The configuration is requested only on first creation. After recreation, the retained
        // view model delivers the one it already has.
        if (savedInstanceState == null) viewModel.getPlayerConfig()
        // The player controller itself is the fragment's whole view.
        return player
    }

    /**
     * These are the argument keys that newInstance writes and onCreateView reads.
     */
    companion object {
        private const val ENTRY_ID = "entryId"
        private const val IS_LIVE = "isLive"
        private const val IZ_SESSION = "izSession"
        private const val CONTENT_NAME = "contentName"
        private const val K_SESSION = "kSession"

        /**
         * Nullable session and name values are stored as they are, and the view model receives
         * them as nulls.
         */
        fun newInstance(
            entryId: String, isLive: Boolean, izSession: String?, contentName: String?, kSession: String?
        ) = StreamSdkPlayerFragment().apply {
            arguments = bundleOf(
                ENTRY_ID to entryId, IS_LIVE to isLive, IZ_SESSION to izSession,
                CONTENT_NAME to contentName, K_SESSION to kSession
            )
        }
    }
}
