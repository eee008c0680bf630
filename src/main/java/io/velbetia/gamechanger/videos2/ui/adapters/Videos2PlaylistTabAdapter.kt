/*
 * Binds playlists to rows through ListAdapter. Each list passed to submitList is diffed against
 * the previous one, so only rows whose playlist was added, removed, moved or changed are rebound.
 * Each row holds its generated view binding, and taps go to the listener given to the adapter. The
 * diff callback is itself named DiffUtil, so the androidx class it extends has to be written out
 * in full.
 */
package io.velbetia.gamechanger.videos2.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.databinding.PlaylistTabRecyclerItemBinding
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlinePlaylistsViewModel

/**
 * One row per Streamline playlist, showing its title; a tap is passed to the listener.
 */
class Videos2PlaylistTabAdapter(private val callback: Videos2PlaylistTabAdapterClickListener) :
    ListAdapter<StreamlinePlaylistsViewModel.Playlist, Videos2PlaylistTabAdapter.PlaylistViewHolder>(DiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val binding = PlaylistTabRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so that bind can reach the adapter's callback.
     */
    inner class PlaylistViewHolder(private val binding: PlaylistTabRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playlist: StreamlinePlaylistsViewModel.Playlist) {
            binding.playlistTitle.text = playlist.attributes.title
            // Set again on each bind, so a recycled row reports the playlist it shows now.
            binding.root.setOnClickListener {
                callback.onPlaylistClick(playlist)
            }
        }
    }

    /**
     * Playlists are matched by id; data class equality decides whether the row must be rebound.
     */
    private class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<StreamlinePlaylistsViewModel.Playlist>() {
        override fun areItemsTheSame(
            oldItem: StreamlinePlaylistsViewModel.Playlist,
            newItem: StreamlinePlaylistsViewModel.Playlist
        ): Boolean = oldItem.id == newItem.id

        /**
         * For example, if playlist "p1" is renamed from "A" to "B", it still matches by id, fails
         * this check through PlaylistAttributes equality, and only that row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: StreamlinePlaylistsViewModel.Playlist,
            newItem: StreamlinePlaylistsViewModel.Playlist
        ): Boolean = oldItem == newItem
    }

    interface Videos2PlaylistTabAdapterClickListener {
        fun onPlaylistClick(playlist: StreamlinePlaylistsViewModel.Playlist)
    }
}
