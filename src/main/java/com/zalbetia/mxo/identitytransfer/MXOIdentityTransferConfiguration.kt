package com.zalbetia.mxo.identitytransfer

import java.util.Objects

/**
 * The structure used to maintain the configuration settings used for the MXO Identity Transfer feature
 *
 * @param disableIdentityTransfer if `true`, disables the identity transfer feature regardless of
 *   the values set for [includeList] and [excludeList]
 * @param includeList is used to set the list of URLs that the identity transfer will include
 * @param excludeList is used to set the list of URLs that the identity transfer will ignore
 */
public class MXOIdentityTransferConfiguration private constructor(
    public val disableIdentityTransfer: Boolean = false,
    public val includeList: Set<MXOIdentityTransferUriMatcher>? = null,
    public val excludeList: Set<MXOIdentityTransferUriMatcher>? = null,
) {

    /**
     * Equality compares the sets by content, so two configurations with the same matchers in any
     * order are equal; it must stay in step with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is MXOIdentityTransferConfiguration &&
            disableIdentityTransfer == other.disableIdentityTransfer &&
            includeList == other.includeList &&
            excludeList == other.excludeList

    /**
     * Uses the same three fields as equals, so equal configurations hash alike when used as map
     * keys or set members.
     */
    override fun hashCode(): Int = Objects.hash(disableIdentityTransfer, includeList, excludeList)

    /** Presents the configuration as a multi-line description. */
    override fun toString(): String = """
            MXOIdentityTransferConfiguration(
                disableIdentityTransfer='$disableIdentityTransfer',
                includeList='$includeList',
                excludeList='$excludeList'
            )
        """.trimIndent()

    /** Function used to create an editable copy of the [MXOIdentityTransferConfiguration] object */
    public fun builder(): Builder = Builder(this)

    /**
     * Builder class used to create instances of the [MXOIdentityTransferConfiguration]
     *
     * @see MXOIdentityTransferConfiguration
     */
    public class Builder {

        /** @see [MXOIdentityTransferConfiguration.disableIdentityTransfer] */
        public var disableIdentityTransfer: Boolean? = null

        /** @see [MXOIdentityTransferConfiguration.includeList] */
        public var includeList: Set<MXOIdentityTransferUriMatcher>? = null

        /** @see [MXOIdentityTransferConfiguration.excludeList] */
        public var excludeList: Set<MXOIdentityTransferUriMatcher>? = null

        /** Constructor which initializes the builder attributes using the provided configuration */
        public constructor(other: MXOIdentityTransferConfiguration?) {
            // With no source configuration the flag starts as false, not null, so a fresh builder
            // and build() agree on the default.
            disableIdentityTransfer = other?.disableIdentityTransfer ?: false
            includeList = other?.includeList
            excludeList = other?.excludeList
        }

        /** Constructor which sets the builder attribute default values */
        public constructor() : this(null)

        /** Sets the [disableIdentityTransfer] attribute for the [Builder] interface */
        public fun disableIdentityTransfer(disableIdentityTransfer: Boolean?): Builder = apply {
            // A null here is allowed; build() turns it into false, so null never reaches the
            // configuration.
            this.disableIdentityTransfer = disableIdentityTransfer
        }

        /**
         * Sets the [includeList] attribute for the [Builder] interface
         *
         * To unset the [includeList] explicitly pass null to this function
         */
        public fun includeList(include: Set<MXOIdentityTransferUriMatcher>?): Builder = apply {
            // toSet() stores a separate set, so later changes to a mutable set the caller passed
            // in do not reach the builder or the built configuration; null stays null to mean
            // unset.
            includeList = include?.toSet()
        }

        /**
         * Sets the [excludeList] attribute for the [Builder] interface
         *
         * To unset the [excludeList] explicitly pass null to this function
         */
        public fun excludeList(exclude: Set<MXOIdentityTransferUriMatcher>?): Builder = apply {
            // Same as includeList: a separate set is kept, and null clears the exclude list rather
            // than leaving the earlier value.
            excludeList = exclude?.toSet()
        }

        /** Build function to convert the current builder into an instance of the [MXOIdentityTransferConfiguration] class */
        public fun build(): MXOIdentityTransferConfiguration = MXOIdentityTransferConfiguration(
            disableIdentityTransfer = this.disableIdentityTransfer ?: false,
            includeList = this.includeList,
            excludeList = this.excludeList
        )
    }

    /** @see Builder */
    public companion object {

        /**
         * Extension on a nullable receiver, so calling copy on null starts from the defaults
         * (disabled false, both lists null) before the block runs; the result is never null.
         */
        @JvmStatic
        public inline fun MXOIdentityTransferConfiguration?.copy(
            crossinline block: Builder.() -> Unit,
        ): MXOIdentityTransferConfiguration = Builder(this).apply(block).build()
    }
}

/**
 * Convenience function use to fluently construct an instance of [MXOIdentityTransferConfiguration]
 *
 * @see MXOIdentityTransferConfiguration
 */
public inline fun mxoIdentityTransferConfiguration(
    crossinline initializer: MXOIdentityTransferConfiguration.Builder.() -> Unit = {},
): MXOIdentityTransferConfiguration =
    MXOIdentityTransferConfiguration.Builder().apply(initializer).build()
