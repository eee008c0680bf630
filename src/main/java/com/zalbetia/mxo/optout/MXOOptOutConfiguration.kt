package com.zalbetia.mxo.optout

import java.util.EnumSet
import java.util.Objects

/**
 * Opt out configuration.
 *
 * @property optOut Opt-out flag. Default is `false`.
 * @property optInOptions Options the user is opted in to. Default is all [MXOOptInOptions].
 */
class MXOOptOutConfiguration private constructor(
    val optOut: Boolean = false,
    val optInOptions: Set<MXOOptInOptions> = EnumSet.allOf(MXOOptInOptions::class.java)
) {
    override fun equals(other: Any?): Boolean {
        // Compares by value; sets are equal when they hold the same options whatever their
        // implementation, so an EnumSet equals any other Set with those members.
        return other is MXOOptOutConfiguration &&
            optOut == other.optOut &&
            optInOptions == other.optInOptions
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal configurations always hash alike.
        return Objects.hash(optOut, optInOptions)
    }

    override fun toString(): String {
        return """
            MXOOptOutConfiguration(
                optOut='$optOut',
                optInOptions='$optInOptions'
            )
        """.trimIndent()
    }

    /**
     * Creates a [Builder] initialized with the values of this [MXOOptOutConfiguration] object.
     *
     * @return A new [Builder] object.
     */
    fun builder() = Builder(this)

    /**
     * Builder for [MXOOptOutConfiguration].
     *
     * @property optOut Opt-out flag. Default is `false`.
     */
    class Builder(
        other: MXOOptOutConfiguration? = null
    ) {
        // With no source configuration the builder starts from the same defaults as the
        // constructor: not opted out, every option opted in.
        var optOut = other?.optOut ?: false
        // The set is taken by reference from the source or caller, not copied.
        var optInOptions: Set<MXOOptInOptions> = other?.optInOptions ?: EnumSet.allOf(MXOOptInOptions::class.java)

        /**
         * Sets the opt-out flag; `null` leaves it unchanged. Default is `false`.
         *
         * @param optOut Flag
         * @return [Builder] object.
         */
        fun optOut(optOut: Boolean?) = apply {
            // A null argument keeps the current value, so nullable inputs can be passed through
            // without overwriting.
            optOut?.let { this.optOut = it }
        }

        /**
         * Sets optInOptions; `null` leaves them unchanged. Default is all [MXOOptInOptions].
         *
         * @param optInOptions Set of opt-in options
         * @return [Builder] object.
         */
        fun optInOptions(optInOptions: Set<MXOOptInOptions>?) = apply {
            optInOptions?.let { this.optInOptions = it }
        }

        /**
         * Builds a [MXOOptOutConfiguration] object from a [Builder] object.
         *
         * @return A new [MXOOptOutConfiguration] object.
         */
        fun build() = MXOOptOutConfiguration(
            optOut,
            optInOptions
        )
    }

    /**
     * copy also works on a null receiver, and then yields a configuration built from the defaults.
     */
    companion object {
        /**
         * Creates a [MXOOptOutConfiguration] copy of an existing [MXOOptOutConfiguration]
         * object.
         *
         * This method provides an easy way to modify an existing [MXOOptOutConfiguration] with
         * a [Builder] object.
         */
        @JvmStatic
        fun MXOOptOutConfiguration?.copy(block: Builder.() -> Unit) = Builder(this).apply(block).build()
    }
}
