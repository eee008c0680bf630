package io.velbetia.gamechanger.models

/**
 * The top level of a JSON:API style response, holding the resource or resource list under "data".
 */
data class DataWrapper<T>(
    val data: T
)
