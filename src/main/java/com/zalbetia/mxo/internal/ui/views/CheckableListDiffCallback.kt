/*
 * Adapts two lambdas typed for nullable items to DiffUtil's non-null callbacks; a lambda that is
 * not symmetric sees its arguments in the reverse of DiffUtil's old, new order.
 */
package com.zalbetia.mxo.internal.ui.views

import androidx.recyclerview.widget.DiffUtil

/**
 * A [DiffUtil.ItemCallback] over two comparisons, each called with the new item first.
 */
@CheckableList
internal class CheckableListDiffCallback<T>(
    private val isSame: (T?, T?) -> Boolean,
    private val contentsSame: (T?, T?) -> Boolean
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = isSame(newItem, oldItem)

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = contentsSame(newItem, oldItem)
}
