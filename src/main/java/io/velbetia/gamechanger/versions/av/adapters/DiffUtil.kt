/*
 * Item callback for a list of mixed item types. Wrapped feed entries are matched by id, so an
 * updated entry is redrawn in place; all other items are matched by equals.
 */
package io.velbetia.gamechanger.versions.av.adapters

import android.annotation.SuppressLint
import io.velbetia.gamechanger.models.AttributesWrapper

/**
 * Compares feed entries for AV_LatestAdapter2: the same entry when the feed ids match (or, for
 * items without one, when they are equal); the same content when they are equal.
 */
class DiffUtil : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is AttributesWrapper<*> && newItem is AttributesWrapper<*>) {
            oldItem.id == newItem.id
        } else oldItem == newItem

    /**
     * Content equality relies on each item type's own equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
