package io.velbetia.gamechanger.models

/**
 * One resource of a JSON:API style response: its id and type, and its attributes parsed as T.
 * Gson may leave any of them null.
 */
data class AttributesWrapper<T>(
    val id: String?,
    val type: String?,
    val attributes: T?
)
