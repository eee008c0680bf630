/*
 * Immutable SDK settings made of site key, host, touchpoint and mode; the private constructor
 * leaves the nested Builder as the only way to create one. Equality and hash cover all four
 * values, so two builds from the same inputs compare equal. The Builder's chainable calls and its
 * Unit-returning setters write the same fields, and each build takes the current values.
 */
package com.zalbetia.mxo.configuration

import java.net.URI
import java.util.Objects

class MXOConfiguration private constructor(
    val siteKey: String? = null,
    val host: URI? = null,
    val touchpoint: URI? = null,
    val mode: MXOMode = MXOMode.USER
) {
    override fun equals(other: Any?): Boolean {
        return other is MXOConfiguration &&
            siteKey == other.siteKey &&
            host == other.host &&
            touchpoint == other.touchpoint &&
            mode == other.mode
    }

    override fun hashCode(): Int {
        return Objects.hash(siteKey, host, touchpoint, mode)
    }

    override fun toString(): String {
        // Every value is quoted, so a null site key prints as 'null'.
        return """
            MXOConfiguration(
                siteKey='$siteKey',
                host='$host',
                touchpoint='$touchpoint',
                mode='$mode'
            )
        """.trimIndent()
    }

    class Builder {
        // The fluent and the set forms share these fields, so they carry other names.
        private var siteKeyValue: String? = null
        private var hostValue: URI? = null
        private var touchpointValue: URI? = null
        private var modeValue: MXOMode = MXOMode.USER

        fun siteKey(siteKey: String?) = apply { siteKeyValue = siteKey }

        fun host(host: URI?) = apply { hostValue = host }

        fun touchpoint(touchpoint: URI?) = apply { touchpointValue = touchpoint }

        fun mode(mode: MXOMode) = apply { modeValue = mode }

        fun setSiteKey(siteKey: String?) {
            siteKeyValue = siteKey
        }

        fun setHost(host: URI?) {
            hostValue = host
        }

        fun setTouchpoint(touchpoint: URI?) {
            touchpointValue = touchpoint
        }

        fun setMode(mode: MXOMode) {
            modeValue = mode
        }

        /**
         * Nothing is validated; a bare build gives a null site key, host and touchpoint with USER
         * mode.
         */
        fun build() = MXOConfiguration(siteKeyValue, hostValue, touchpointValue, modeValue)
    }
}
