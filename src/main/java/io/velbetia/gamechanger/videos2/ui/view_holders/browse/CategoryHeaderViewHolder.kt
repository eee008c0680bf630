/*
 * Holds a category header row in the browse recycler; bind sets the header's title text to the
 * given string.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.browse

import androidx.recyclerview.widget.RecyclerView
import io.velbetia.gamechanger.databinding.Videos2BrowseCategoryHeaderBinding

class CategoryHeaderViewHolder(private val binding: Videos2BrowseCategoryHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.title.text = title
    }
}
