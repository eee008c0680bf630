/*
 * Kotlin builder-lambda entry point for creating view exclusions.
 */
@file:JvmName("MXOAutomaticInteractionExclusionKt")

package com.zalbetia.mxo.automatic

/**
 * A view the block never sets stays null.
 */
public fun mxoAutomaticInteractionExclusion(block: MXOAutomaticInteractionExclusion.Builder.() -> Unit): MXOAutomaticInteractionExclusion =
    MXOAutomaticInteractionExclusion.Builder().apply(block).build()
