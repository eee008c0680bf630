@file:JvmName("CheckableListAdapterKt")

package com.zalbetia.mxo.internal.ui.views

import com.zalbetia.mxo.internal.ui.views.CheckableListAdapter.CheckableListAdapterBuilder

/**
 * Creates a [CheckableListAdapter].
 *
 * @param block The builder to apply to the new instance.
 */
@CheckableList
internal fun <T> checkableListAdapter(
    block: CheckableListAdapterBuilder<T>.() -> Unit
) = CheckableListAdapterBuilder<T>().apply(
    block
).build()
