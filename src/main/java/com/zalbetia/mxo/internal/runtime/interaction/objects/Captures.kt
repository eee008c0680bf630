package com.zalbetia.mxo.internal.runtime.interaction.objects

/**
 * A capture point of the legacy answer: the element at [path] is read and sent under [id].
 */
internal class Captures(val id: String, val path: String?)
