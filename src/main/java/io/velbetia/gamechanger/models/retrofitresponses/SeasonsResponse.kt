/*
 * Envelope for a seasons reply: success flag, message and a list of SeasonsBody entries.
 */
package io.velbetia.gamechanger.models.retrofitresponses

data class SeasonsResponse(
        val body: List<SeasonsBody>,
        val message: String,
        val success: Boolean
)
