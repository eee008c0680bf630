/*
 * Read-only string map delegating to a copy of the given map, with content equality and a
 * multi-line text form.
 */
package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable

@Serializable(with = PropertiesSerializer::class)
public class Properties(props:  Map<String, String> = mapOf()) :
    Map<String, String> by props.toMap() {

    // Equality

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a plain map with identical entries is not equal.
        if (javaClass != other?.javaClass) return false

        other as Properties

        return (other.size == size && other.entries.all { containsEntry(it) })
    }

    /**
     * All instances share the class hash, consistent with content-based equals.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    // Utilities

    private fun containsEntry(entry: Map.Entry<*, *>?): Boolean {
        if (entry == null) {
            return false
        }

        val key = entry.key
        val otherValue = entry.value

        // A null value matches only if the key exists.
        return get(key) == otherValue && (otherValue != null || containsKey(key))
    }

    override fun toString(): String {
        val sb = StringBuilder("Properties{")

        sb.appendLine()
        this.entries.forEach { prop ->
            val key = prop.key
            val value = prop.value

            // For a=1 the output lines are Properties{, 'a' = '1' and }.
            sb.append("'${key}' = '$value'").appendLine()
        }
        sb.append("}")

        return sb.toString()
    }
}
