/*
 * Holds one error message string as an immutable data class value.
 */
package com.brivolix.api.player

data class ErrorResponse(
    val message: String
)
