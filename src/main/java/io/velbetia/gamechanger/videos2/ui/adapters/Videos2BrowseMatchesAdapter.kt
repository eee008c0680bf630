/*
 * Shows a list of football fixtures, one row per Fixture, with the score area hidden until either
 * team has a score and a home or away background image behind it. Rows are submitted through
 * ListAdapter, whose DiffUtil callback matches them by match ID, so an updated fixture rebinds its
 * existing row. onCreateViewHolder inflates the single row layout and onBindViewHolder passes the
 * row's data to FixtureViewHolder.bind. Taps go to the MatchOnClickListener given at construction.
 * Background keys are read from the stored config on every bind, so a config change appears on
 * rows bound after it.
 */
package io.velbetia.gamechanger.videos2.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.Videos2BrowseMatchesRecyclerItemBinding
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.viewmodels.MatchesResponseData

private const val TAG = "Videos2BrowseMatchesAda"

/**
 * Rows are MatchesResponseData, each holding its Fixture in attributes.
 */
class Videos2BrowseMatchesAdapter(private val context: Context, private val callback: MatchOnClickListener)
    : androidx.recyclerview.widget.ListAdapter<MatchesResponseData, Videos2BrowseMatchesAdapter.FixtureViewHolder>(DiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixtureViewHolder {
        val binding = Videos2BrowseMatchesRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FixtureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FixtureViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

/**
 * The row binding is inflated with attachToRoot false, so the view has no parent yet and rootView
 * resolves to that same view.
 */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView) {
    abstract fun bind(data: MatchesResponseData)
}

    /**
     * Fixture.matchID is the row identity.
     */
    private class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<MatchesResponseData>() {
        override fun areItemsTheSame(
            oldItem: MatchesResponseData,
            newItem: MatchesResponseData
        ): Boolean = oldItem.attributes.matchID == newItem.attributes.matchID

        /**
         * Compares through Fixture's equals, and when that reports a change the row is rebound
         * with the new fixture.
         */
        override fun areContentsTheSame(
            oldItem: MatchesResponseData,
            newItem: MatchesResponseData
        ): Boolean = oldItem.attributes == newItem.attributes
    }

    inner class FixtureViewHolder(private val binding: Videos2BrowseMatchesRecyclerItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(data: MatchesResponseData) {
            val fixture = data.attributes
            binding.fixture = fixture
            // Set on every bind so that a recycled holder reports the fixture it now shows, not
            // the one it showed before.
            binding.root.setOnClickListener {
                callback.matchClicked(fixture)
            }
            // Needs at least two teamData entries, at index 0 and 1.
            Log.d(TAG, "bind: ${fixture.teamData[0].teamName}: ${fixture.teamData[0].score}\n " +
                    "${fixture.teamData[1].teamName}: ${fixture.teamData[1].score}")
            binding.apply {
                // The score area is hidden only when both scores are null, so a fixture with a
                // score of 0 for one team and null for the other still shows it.
                if (fixture.teamData[0].score == null && fixture.teamData[1].score == null)
                scoreLayout.invisible() else scoreLayout.visible()
            }
            loadBackgroundImage(fixture)
        }

        private fun loadBackgroundImage(fixture: Fixture) {
            var key: String? = null
            // Only the exact string "Home" picks the home key and home fallback, and every other
            // value, null included, takes the away key and away fallback. When the config, its
            // nested sport data or the key is missing, the bundled mipmap is shown. Otherwise the
            // key is appended to the image handler base URL and loaded with Glide.
            if (fixture.homeOrAway != null) {
                if (fixture.homeOrAway == "Home") {
                    key = StorageUtil.getInstance(context).config?.sport?.football?.matchCentreHomeBackgroundKey
                    Log.d(TAG, "loadBackgroundImage: $key")
                    if (key == null) {
                        binding.image.setImageResource(R.mipmap.match_centre_background_home)
                    } else Glide.with(context).load(GcApiUrls.IMAGE_HANDLER_URL + key).into(binding.image)
                } else {
                    key = StorageUtil.getInstance(context).config?.sport?.football?.matchCentreAwayBackgroundKey
                    if (key == null) {
                        binding.image.setImageResource(R.mipmap.match_centre_background_away)
                    } else Glide.with(context).load(GcApiUrls.IMAGE_HANDLER_URL + key).into(binding.image)
                }
            } else {
                key = StorageUtil.getInstance(context).config?.sport?.football?.matchCentreAwayBackgroundKey
                if (key == null) {
                    binding.image.setImageResource(R.mipmap.match_centre_background_away)
                } else Glide.with(context).load(GcApiUrls.IMAGE_HANDLER_URL + key).into(binding.image)
            }
            binding.image.setCropOffset(0f,0f)
        }
    }

    interface MatchOnClickListener {
        fun matchClicked(fixture: Fixture)
    }
}
