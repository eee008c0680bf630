/*
 * The optional image and feature type of one bar item.
 */
package com.cysanix.fs.bar.core.network.model

class BarModel(
    val imageUrl: String? = null,
    val type: Type? = null
) {
    enum class Type { PREDICTOR, MOTM, POLLS, LEADERBOARD }
}
