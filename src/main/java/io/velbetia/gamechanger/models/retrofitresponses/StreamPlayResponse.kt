/*
 * Carries only isLive, which stays false when built through the no-argument constructor Kotlin
 * generates.
 */
package io.velbetia.gamechanger.models.retrofitresponses

data class StreamPlayResponse (
        var isLive: Boolean = false
)
