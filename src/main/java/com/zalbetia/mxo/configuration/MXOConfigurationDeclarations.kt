@file:JvmName("MXOConfigurationKt")

package com.zalbetia.mxo.configuration

/**
 * Create a new [MXOConfiguration] instance
 * @param initializer The MXOConfiguration builder
 */
fun mxoConfiguration(
    initializer: MXOConfiguration.Builder.() -> Unit = { }
) = MXOConfiguration.Builder().apply(initializer).build()
