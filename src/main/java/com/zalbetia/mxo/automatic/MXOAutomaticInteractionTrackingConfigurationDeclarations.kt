/*
 * Builds a tracking configuration by running the block on a fresh Builder, with unset switches
 * false.
 */
@file:JvmName("MXOAutomaticInteractionTrackingConfigurationKt")

package com.zalbetia.mxo.automatic

fun mxoAutomaticInteractionTrackingConfiguration(
    block: MXOAutomaticInteractionTrackingConfiguration.Builder.() -> Unit
) = MXOAutomaticInteractionTrackingConfiguration.Builder().apply(block).build()
