@file:JvmName("MXOAutomaticInteractionSubscriberKt")

package com.zalbetia.mxo.automatic

/**
 * @see MXOAutomaticInteractionSubscriber
 */
public fun mxoAutomaticInteractionSubscriber(block: MXOAutomaticInteractionSubscriber.Builder.() -> Unit): MXOAutomaticInteractionSubscriber =
    MXOAutomaticInteractionSubscriber.Builder().apply(block).build()
