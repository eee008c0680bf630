/*
 * Its empty invoke applies no settings to the given JsonBuilder.
 */
package com.zalbetia.mxo.internal.services

import kotlinx.serialization.json.JsonBuilder

object RuntimeJsonConfig: (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
    }
}
