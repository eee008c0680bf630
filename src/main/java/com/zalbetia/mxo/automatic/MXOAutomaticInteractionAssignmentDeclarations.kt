/*
 * Kotlin builder-lambda entry point for creating view-to-interaction assignments.
 */
@file:JvmName("MXOAutomaticInteractionAssignmentKt")

package com.zalbetia.mxo.automatic

/**
 * Fields the block leaves unset stay null.
 */
public fun mxoAutomaticInteractionAssignment(block: MXOAutomaticInteractionAssignment.Builder.() -> Unit): MXOAutomaticInteractionAssignment =
    MXOAutomaticInteractionAssignment.Builder().apply(block).build()
