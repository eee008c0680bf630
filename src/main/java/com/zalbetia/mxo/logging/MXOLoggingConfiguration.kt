package com.zalbetia.mxo.logging

import java.util.EnumSet
import java.util.Objects

/**
 * [MXOLoggingConfiguration] is an immutable configuration that is responsible
 * for controlling which MXO logs can be output.
 * The Logging configuration includes a voluntary list of [MXOLogComponent] and
 * [MXOLogLevel] that identifies the logs to which can be written to the console.
 *
 * By default, these values are used for the logging configuration:
 * [MXOLoggingConfiguration.Builder.levels]: { WARN, ERROR }
 * [MXOLoggingConfiguration.Builder.components]: { ANY }
 *
 * Instead of using the default logging options, the implementor can
 * add the desired [MXOLogLevel] values to log:
 * ```
 * mxoLoggingConfiguration {
 *   log(MXOLogLevel.ERROR, MXOLogLevel.WARN)
 * }
 * ```
 *
 * To set the desired [MXOLogComponent] values to log:
 * ```
 * mxoLoggingConfiguration {
 *   log(MXOLogComponent.TOUCHPOINT, MXOLogComponent.INTERACTION)
 * }
 * ```
 *
 * Customers can set the desired [MXOLogWriter] values to log output messages to other
 * writing mediums (e.g. filesystem, syslog):
 * ```
 * mxoLoggingConfiguration {
 *   log(MXOLogLevel.WARN, MXOLogLevel.ERROR)
 *   .logTo(
 *     setOf(
 *       object : MXOLogWriter { // write to console
 *         override fun log(
 *           logLevel: MXOLogLevel,
 *           component: MXOLogComponent,
 *           message: String?,
 *           throwable: Throwable?
 *         ) {
 *           // do something
 *         }
 *       },
 *       object : MXOLogWriter { // write to filesystem
 *         override fun log(
 *           logLevel: MXOLogLevel,
 *           component: MXOLogComponent,
 *           message: String?,
 *           throwable: Throwable?
 *         ) {
 *           // do something
 *         }
 *       }
 *     )
 *   )
 * }
 * ```
 *
 * @property levels [Set] of log [MXOLogLevel] levels to forward to log output.
 * @property components [Set] of log [MXOLogComponent] components to forward to log output.
 * @property logWriters [Set] of optional [MXOLogWriter] to pass the object that identifies the logger that writes log messages to a medium (optional).
 */
class MXOLoggingConfiguration private constructor(
    val levels: Set<MXOLogLevel> = EnumSet.of<MXOLogLevel>(
        MXOLogLevel.WARN,
        MXOLogLevel.ERROR
    ),
    val components: Set<MXOLogComponent> = EnumSet.of(MXOLogComponent.ANY),
    val logWriters: Set<MXOLogWriter> = setOf()
) {
    override fun toString(): String {
        val builder = StringBuilder("MXOLoggingConfiguration(")
        builder.appendLine()

        builder.append("levels=[")
        // appendLine puts each name on its own line. For example, levels {WARN, ERROR} render as
        // "levels=[WARN\nERROR\n]".
        levels.forEach { level -> builder.appendLine(level.name) }
        builder.append("]")
        builder.appendLine()

        builder.append("components=[")
        components.forEach { component -> builder.appendLine(component.name) }
        builder.append("]")
        builder.appendLine()

        builder.append("logWriters=[")
        // Only the simple class name is printed. Anonymous writers have an empty simple name, so
        // they show up as blank lines.
        logWriters.forEach { logWriter -> builder.appendLine(logWriter.javaClass.simpleName) }
        builder.append("]")
        builder.appendLine()

        return builder.append(")").toString()
    }

    override fun equals(other: Any?): Boolean {
        (other as? MXOLoggingConfiguration)?.let {
            // Writers compare with their own equals, which for anonymous objects is identity. Two
            // configurations built with separate but identical writer objects are therefore not
            // equal.
            return (it.levels == levels &&
                it.components == components &&
                it.logWriters == logWriters)
        }
        return false
    }

    override fun hashCode(): Int {
        // This hashes the same three sets that equals compares, so equal configurations always
        // hash alike.
        return Objects.hash(levels, components, logWriters)
    }

    /**
     * Creates a [Builder] based on this configuration.
     *
     * @return [Builder]
     */
    fun builder(): Builder = Builder(this)

    /**
     * Responsible for mutating an existing [MXOLoggingConfiguration] instance.
     *
     * @param other [MXOLoggingConfiguration] instance to base the mutation off of (optional, nullable).
     */
    class Builder(other: MXOLoggingConfiguration? = null) {
        /**
         * [Set] of log [MXOLogComponent] components to forward to log output.
         */
        var components: Set<MXOLogComponent>? = other?.components

        /**
         * [Set] of log [MXOLogLevel] levels to forward to log output.
         */
        var levels: Set<MXOLogLevel>? = other?.levels

        /**
         * [Set] of [MXOLogWriter] to pass the object that identifies the logger that writes log messages to a medium.
         */
        var logWriters: Set<MXOLogWriter> = other?.logWriters ?: setOf()

        // Two single values become an EnumSet holding both. For example, WARN.and(ERROR) gives
        // {WARN, ERROR}, iterated in declaration order.
        fun <T : Enum<T>> T.and(other: T): EnumSet<T> {
            return EnumSet.of(this, other)
        }

        // This returns a new EnumSet holding the receiver's values plus other, and leaves the
        // receiver unchanged.
        fun <T : Enum<T>> EnumSet<T>.and(other: T): EnumSet<T> {
            return EnumSet.of(other, *toTypedArray())
        }

        /**
         * Function that adds the [MXOLogComponent] to the [MXOLoggingConfiguration].
         *
         * @param component [MXOLogComponent] enumeration for which logs can be forwarded to the log output.
         * @return [Builder]
         */
        fun log(component: MXOLogComponent) = apply {
            // While components is still null, the first call starts from an empty set rather than
            // the default {ANY}. So log(TOUCHPOINT) on a fresh builder gives {TOUCHPOINT}, not
            // {ANY, TOUCHPOINT}. The + builds a new set, so a base configuration's set is never
            // changed.
            components = (components ?: EnumSet.noneOf(MXOLogComponent::class.java)) + component
        }

        /**
         * Function that adds the [MXOLogLevel] to the [MXOLoggingConfiguration].
         *
         * @param level [MXOLogLevel] that is to forward to the log output.
         * @return [Builder]
         */
        fun log(level: MXOLogLevel) = apply {
            // Same rule as components: the first call on a fresh builder replaces the {WARN,
            // ERROR} default instead of adding to it, so log(DEBUG) alone gives {DEBUG}.
            levels = (levels ?: EnumSet.noneOf(MXOLogLevel::class.java)) + level
        }

        /**
         * Function that adds each [MXOLogComponent] to the [MXOLoggingConfiguration].
         *
         * @param component Array of [MXOLogComponent].
         * @return [Builder]
         */
        fun log(vararg component: MXOLogComponent) = apply {
            // Adding an array of values that are already present changes nothing, and an empty
            // vararg on a fresh builder leaves an empty set rather than null. An empty set is kept
            // by build, so it does not fall back to {ANY}.
            components = (components ?: EnumSet.noneOf(MXOLogComponent::class.java)) + component
        }

        /**
         * Function that adds each [MXOLogLevel] to the [MXOLoggingConfiguration].
         *
         * @param level Array of [MXOLogLevel].
         * @return [Builder]
         */
        fun log(vararg level: MXOLogLevel) = apply {
            // An empty vararg here leaves levels as an empty set, which build keeps instead of the
            // {WARN, ERROR} default.
            levels = (levels ?: EnumSet.noneOf(MXOLogLevel::class.java)) + level
        }

        /**
         * Function that adds the [MXOLogWriter] to the [MXOLoggingConfiguration].
         *
         * @param logWriter [MXOLogWriter].
         * @return [Builder]
         */
        fun logTo(logWriter: MXOLogWriter) = apply {
            // += replaces the set with a new one. Adding the same writer instance twice keeps a
            // single entry.
            logWriters += logWriter
        }

        /**
         * Function that adds each [MXOLogWriter] to the [MXOLoggingConfiguration].
         *
         * @param logWriters [Set] of [MXOLogWriter].
         * @return [Builder]
         */
        fun logTo(logWriters: Set<MXOLogWriter>) = apply {
            // The given writers are merged into those already added; they do not replace them.
            this.logWriters += logWriters
        }

        /**
         * Function that builds the [MXOLoggingConfiguration] object.
         *
         * @return [MXOLoggingConfiguration]
         */
        fun build(): MXOLoggingConfiguration {
            // Only null sets fall back to the defaults; an explicitly empty set is passed through
            // unchanged.
            return MXOLoggingConfiguration(
                levels = levels ?: EnumSet.of(MXOLogLevel.WARN, MXOLogLevel.ERROR),
                components = components ?: EnumSet.of(MXOLogComponent.ANY),
                logWriters = logWriters
            )
        }
    }

    companion object {
        /**
         * Responsible for mutating an existing configuration.
         * Equivalent to creating a Builder, setting parameters on the builder
         * and building a new object.
         *
         * @receiver [MXOLoggingConfiguration] instance to base the mutation off of (nullable).
         * @param block [Function1] instructions for the mutation to [MXOLoggingConfiguration].
         * @return [MXOLoggingConfiguration]
         */
        @JvmStatic
        fun MXOLoggingConfiguration?.copy(
            block: ((builder: MXOLoggingConfiguration.Builder) -> Unit)
        ): MXOLoggingConfiguration {
            // The builder starts from this configuration's levels, components and writers, so
            // writers on the receiver are carried into the copy. A
            // null receiver yields the defaults plus whatever the block sets.
            val builder = Builder(this)
            block.invoke(builder)
            return builder.build()
        }
    }
}

/**
 * Factory function for [MXOLoggingConfiguration].
 *
 * @param initializer [Function1] instructions for the mutation to [MXOLoggingConfiguration].
 * @return [MXOLoggingConfiguration]
 */
fun mxoLoggingConfiguration(
    initializer: MXOLoggingConfiguration.Builder.() -> Unit = {}
): MXOLoggingConfiguration {
    // An empty initializer gives levels {WARN, ERROR}, components {ANY} and no writers.
    return MXOLoggingConfiguration.Builder().apply(initializer).build()
}
