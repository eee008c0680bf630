@file:JvmName("MXOOptOutConfigurationKt")

package com.zalbetia.mxo.optout

/**
 * Creates a [MXOOptOutConfiguration] object.
 *
 * @param initializer [MXOOptOutConfiguration.Builder] initializer block.
 * @return A new [MXOOptOutConfiguration] object.
 */
inline fun mxoOptOutConfiguration(initializer: MXOOptOutConfiguration.Builder.() -> Unit) =
    MXOOptOutConfiguration.Builder().also(initializer).build()
