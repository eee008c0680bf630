/*
 * A mutable record whose fields all start as null and are filled in after construction.
 */
package com.zalbetia.mxo.internal.runtime.interaction.objects

/**
 * An optimization point of the legacy answer.
 */
internal class Optimizations {
    var data: String? = null
    var dataMimeType: String? = null
    var directives: String? = null
    var path: String? = null
    var responseId: String? = null
}
