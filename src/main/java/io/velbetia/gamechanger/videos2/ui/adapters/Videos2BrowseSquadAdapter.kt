/*
 * Shows a squad list that mixes section headers and players in one ListAdapter of Any.
 * getItemViewType treats each PlayerNew as a player row and every other item as a header, and
 * onCreateViewHolder inflates the matching layout. Each holder's bind casts the item back to its
 * type, so header items must be Strings or the cast fails. Taps on player rows go to the
 * PlayerClicked callback.
 */
package io.velbetia.gamechanger.videos2.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.databinding.LfcPlayerHeaderBinding
import io.velbetia.gamechanger.databinding.Videos2BrowseSquadRecyclerItemBinding
import io.velbetia.gamechanger.models.PlayerNew

private const val TAG = "Videos2BrowseMatchesAda"
private const val HEADER = 1
private const val PLAYER = 0

class Videos2BrowseSquadAdapter(private val callback: PlayerClicked) : ListAdapter<Any, Videos2BrowseSquadAdapter.ItemViewHolder>(DiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder: ItemViewHolder
        if (viewType == HEADER) {
            val binding = LfcPlayerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = HeaderViewHolder(binding)
        } else {
            val binding = Videos2BrowseSquadRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = PlayerViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Example: a String title followed by two PlayerNew items gives view types 1, 0, 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        var type = PLAYER
        if (item !is PlayerNew) {
            type = HEADER
        }
        return type
    }

    /**
     * The binding root is inflated unattached, so rootView is that same view.
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView) {
        abstract fun bind(item: Any)

    }

    inner class HeaderViewHolder(private val binding: LfcPlayerHeaderBinding) : ItemViewHolder(binding.root) {
        override fun bind(header: Any) {
            binding.title.text = (header as String)
        }
    }

    inner class PlayerViewHolder(private val binding: Videos2BrowseSquadRecyclerItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: Any) {
            binding.apply {
                player = item as PlayerNew
                // Set again on each bind so that a recycled holder reports the player it currently
                // shows.
                root.setOnClickListener {
                    callback.playerClicked(item)
                }
            }
        }
    }

    /**
     * Players match by id and compare contents by equals. Headers, and any pair that mixes a
     * player with a header, compare by toString, so two headers with the same text count as the
     * same row.
     */
    private class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = if (oldItem is PlayerNew && newItem is PlayerNew) {
            oldItem.id == newItem.id
        } else oldItem.toString() == newItem.toString()


        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = if (oldItem is PlayerNew && newItem is PlayerNew) {
            oldItem == newItem
        } else oldItem.toString() == newItem.toString()
    }

    interface PlayerClicked {
        fun playerClicked(player: PlayerNew)
    }
}
