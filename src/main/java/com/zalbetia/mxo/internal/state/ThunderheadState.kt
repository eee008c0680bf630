/*
 * Holds string-keyed values of any type. They can be changed in place with set, or copied with
 * extra entries by copy. Readers get a fresh snapshot through items.
 */
package com.zalbetia.mxo.internal.state

/**
 * A map of extensible values.
 */
open class ThunderheadState
protected constructor(stateMap: Map<String, Any?>) {

    constructor() : this(emptyMap())

    private val mutableState: MutableMap<String, Any?> = stateMap.toMutableMap()

    // A missing key casts null, so it only succeeds when T is nullable.
    inline operator fun <reified T> get(key: String): T = items[key] as T

    operator fun set(key: String, value: Any?) {
        mutableState[key] = value
    }

    // Returns defaultValue both when the key is absent and when it is stored as null.
    inline fun <reified T> getOrDefault(key: String, defaultValue: T): T =
      items[key] as T? ?: defaultValue

    // Later pairs override existing keys, so {a=1} copied with a to 2 and b to 3 gives {a=2, b=3}.
    // This instance is left unchanged.
    open fun copy(vararg newState: Pair<String, Any?>): ThunderheadState =
      ThunderheadState(
              subState.plus(
                newState
              )
      )

    // Unlike items, this returns the live map without copying it.
    protected val subState: Map<String, Any?>
      get() = mutableState

    val items: Map<String, Any?>
        get() = mutableState.toMap()

    override fun toString(): String {
        return buildString {
            append("MapState {").append('\n')
            subState.entries.sortedBy { it.key }.forEach { (key, value) ->
                append("\"").append(key).append("\"")
                append(": ")
                    .append(value)
                    .append(",")
                    .append('\n')
            }
            append("}")
        }
    }
}
