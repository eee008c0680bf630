/*
 * Holds two comparison lambdas and wraps them into a DiffUtil.ItemCallback; the setters return the
 * builder so calls can chain.
 */
package com.zalbetia.mxo.internal.ui.views

import androidx.recyclerview.widget.DiffUtil

@CheckableList
internal class CheckableListDiffBuilder<T> {

    /**
     * Both defaults answer false, so every item counts as different unless these are replaced.
     */
    private var isSame: (T, T) -> Boolean = { _, _ -> false }
    private var contentsSame: (T, T) -> Boolean = { _, _ -> false }

    fun isSame(
        isSame: (T, T) -> Boolean
    ) = apply {
        this.isSame = isSame
    }

    fun contentsSame(
        contentsSame: (T, T) -> Boolean
    ) = apply {
        this.contentsSame = contentsSame
    }

    fun build(): DiffUtil.ItemCallback<T> {
        // A null on either side compares as different without calling the lambdas.
        return CheckableListDiffCallback(
            { new, old -> if (new != null && old != null) isSame(new, old) else false },
            { new, old -> if (new != null && old != null) contentsSame(new, old) else false }
        )
    }
}
