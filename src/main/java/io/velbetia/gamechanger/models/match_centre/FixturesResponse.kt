/*
 * Carries one page of fixtures plus a success flag, message and paging counts; pageSize is a
 * String.
 */
package io.velbetia.gamechanger.models.match_centre

data class FixturesResponse(
    val success: Boolean,
    val message: String,
    val totalCount: Int,
    val pageSize: String,
    val pageNumber: Int,
    val imageHandlerURL: String,
    val body: ArrayList<Fixture>,
    val datetime: String
)
