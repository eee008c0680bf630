/*
 * This is a process-wide logging hub. The LoggerSDK object holds one level filter, one component
 * filter and two sets of BaseLogger sinks, and it passes each call on to every sink. Each sink's
 * canLog reads the shared filters back through getLevels and getComponents, so a single
 * configuration governs all sinks. doLog then builds the final text from the format arguments and
 * stack trace and hands it to the subclass's log. Each field has its own read-write lock, and
 * failures inside logging are caught and printed instead of being thrown to the caller.
 */
package com.zalbetia.mxo.internal.logging

import java.io.PrintWriter
import java.io.StringWriter
import java.util.EnumSet
import java.util.MissingFormatArgumentException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * The object also implements Logger itself, so callers use it like a single sink while it forwards
 * to every registered one.
 */
object LoggerSDK : Logger {

    /**
     * With two entries, canLog takes its membership branch, so by default only WARN and ERROR
     * pass, unless support logging is enabled.
     */
    private var levels: EnumSet<Level> = EnumSet.of(
        Level.WARN,
        Level.ERROR
    )
    /**
     * A lone ANY entry takes canLog's size-1 branch, which accepts every component.
     */
    private var components: EnumSet<Components> = EnumSet.of(
        Components.ANY
    )

    /**
     * Each step takes its own lock in turn, so the reset is not atomic: a concurrent log call may
     * see the new filters with the old sinks. Internal sinks are cleared before the default is
     * added, which leaves it as the only internal sink.
     */
    @JvmStatic
    fun resetToDefault(defaultLogger: BaseLogger) {
        setLevels(
            EnumSet.of(
                Level.WARN,
                Level.ERROR
            )
        )
        setComponents(
            EnumSet.of(
                Components.ANY
            )
        )
        clearLoggers()
        clearInternalLoggers()
        addInternalLogger(defaultLogger)
    }

    /**
     * These are the caller-registered sinks. Being a HashSet, adding an equal logger twice has no
     * effect.
     */
    private val loggers = HashSet<BaseLogger>()
    /**
     * Internal sinks receive every call after the caller-registered sinks do.
     */
    private val internalLoggers = HashSet<BaseLogger>()

    /**
     * Each field is guarded by its own lock. Readers such as dispatch and canLog may run
     * concurrently, while setters and clear calls are exclusive.
     */
    private val loggersLock = ReentrantReadWriteLock()
    private val internalLoggersLock = ReentrantReadWriteLock()
    private val levelsLock = ReentrantReadWriteLock()
    private val componentsLock = ReentrantReadWriteLock()

    @JvmStatic
    fun clearLevels() {
        try {
            // This empties the set in place. canLog's size-0 branch then rejects every level, so
            // nothing is logged unless support logging is on.
            levelsLock.write {
                levels.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setLevels(levelSet: EnumSet<Level>) {
        try {
            levelsLock.write {
                // The set is cloned so that later changes to the caller's set cannot alter the
                // filter.
                levels = levelSet.clone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getLevels(): EnumSet<Level> {
        return try {
            levelsLock.read {
                // A snapshot is returned so that canLog iterates it outside the lock.
                levels.clone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty fallback means canLog treats a failed read as "log nothing".
            EnumSet.noneOf(Level::class.java)
        }
    }

    @JvmStatic
    fun clearComponents() {
        try {
            componentsLock.write {
                // With an empty component set, canLog rejects every component.
                components.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setComponents(componentSet: EnumSet<Components>) {
        try {
            componentsLock.write {
                // The set is cloned for the same reason as in setLevels.
                components = componentSet.clone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getComponents(): EnumSet<Components> {
        return try {
            componentsLock.read {
                // A snapshot is returned; an empty set on failure again blocks all output.
                components.clone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EnumSet.noneOf(Components::class.java)
        }
    }

    @JvmStatic
    fun clearInternalLoggers() {
        try {
            internalLoggersLock.write {
                internalLoggers.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearLoggers() {
        try {
            loggersLock.write {
                loggers.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun addLogger(logger: BaseLogger) {
        try {
            loggersLock.write {
                // New sinks see calls from the next dispatch onward, because dispatch holds the
                // read lock while iterating.
                loggers.add(logger)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun removeInternalLogger(logger: BaseLogger) {
        try {
            internalLoggersLock.write {
                // Removing a logger that is not present does nothing.
                internalLoggers.remove(logger)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun addInternalLogger(logger: BaseLogger) {
        try {
            internalLoggersLock.write {
                internalLoggers.add(logger)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses only supply the protected log. The public methods filter through canLog, and
     * doLog composes the message before calling it.
     */
    abstract class BaseLogger : Logger {
        /**
         * This receives the finished text. The text can be empty when the message was empty and
         * there was no throwable.
         */
        protected abstract fun log(
            level: Level,
            component: Components,
            message: String,
            throwable: Throwable?
        )

        /**
         * For levels, a single entry acts as a threshold by ordinal. Two or more entries mean
         * exact membership, and NONE anywhere blocks everything. Example: with {WARN, ERROR}, INFO
         * fails because it is not in the set, while ERROR passes.
         */
        open fun canLog(level: Level, component: Components): Boolean {
            var canLog = false
            try {
                val logLevels = getLevels()
                val canLogLevel = when (logLevels.size) {
                    0 -> {
                        false
                    }
                    1 -> {
                        level.ordinal >= logLevels.first().ordinal && logLevels.first() != Level.NONE
                    }
                    else -> {
                        logLevels.contains(level) && !logLevels.contains(Level.NONE)
                    }
                }

                val logComponents = getComponents()
                // A single entry matches an equal component or is ANY, and NONE alone blocks. With
                // several entries only membership counts, so in {ANY, X}, a call for another
                // component Y fails even though ANY is present.
                val canLogComponent = when (logComponents.size) {
                    0 -> {
                        false
                    }
                    1 -> {
                        (component.ordinal == logComponents.first().ordinal || logComponents.first() == Components.ANY) && logComponents.first() != Components.NONE
                    }
                    else -> {
                        logComponents.contains(component) && !logComponents.contains(Components.NONE)
                    }
                }

                // If the support property is present, it overrides both filters.
                canLog = (canLogLevel && canLogComponent) || supportLoggingEnabled()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // This stays false if anything above threw.
            return canLog
        }

        /**
         * The message lambda runs only after canLog passes, so the text is not built for filtered
         * calls. Every level method tags the entry with Components.ANY.
         */
        override fun verbose(error: Throwable?, messageProducer: (() -> String)?) {
            try {
                if (canLog(Level.VERBOSE, Components.ANY)) {
                    doLog(
                        Level.VERBOSE,
                        Components.ANY,
                        messageProducer?.invoke(),
                        error
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun debug(error: Throwable?, messageProducer: (() -> String)?) {
            try {
                if (canLog(Level.DEBUG, Components.ANY)) {
                    doLog(
                        Level.DEBUG,
                        Components.ANY,
                        messageProducer?.invoke(),
                        error
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun error(error: Throwable?, messageProducer: (() -> String)?) {
            try {
                if (canLog(Level.ERROR, Components.ANY)) {
                    doLog(
                        Level.ERROR,
                        Components.ANY,
                        messageProducer?.invoke(),
                        error
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun warn(error: Throwable?, messageProducer: (() -> String)?) {
            try {
                if (canLog(Level.WARN, Components.ANY)) {
                    doLog(
                        Level.WARN,
                        Components.ANY,
                        messageProducer?.invoke(),
                        error
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun info(error: Throwable?, messageProducer: (() -> String)?) {
            try {
                if (canLog(Level.INFO, Components.ANY)) {
                    doLog(
                        Level.INFO,
                        Components.ANY,
                        messageProducer?.invoke(),
                        error
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun assert_(error: Throwable?, messageProducer: (() -> String)?) {
            try {
                if (canLog(Level.ASSERT, Components.ANY)) {
                    doLog(
                        Level.ASSERT,
                        Components.ANY,
                        messageProducer?.invoke(),
                        error
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Level and component come from the system code. The text "number: message" is used as a
         * format template for messageParams. A null system code is ignored.
         */
        override fun log(systemCode: SystemCode?, error: Throwable?, vararg messageParams: Any?) {
            try {
                systemCode?.let {
                    if (canLog(systemCode.level, systemCode.component)) {
                        doLog(
                            systemCode.level,
                            systemCode.component,
                            "${systemCode.number}: ${systemCode.message}", error, *messageParams
                        )
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        private fun doLog(
            level: Level,
            component: Components,
            message: String?,
            throwable: Throwable?,
            vararg params: Any?
        ) {
            // When both the message and the throwable are null, nothing reaches log.
            if (message != null || throwable != null) {
                val finalMessage = message ?: ""
                val logMessage = when {
                    // An empty message yields the stack trace alone, or an empty string when there
                    // is no throwable.
                    finalMessage.isEmpty() -> {
                        throwable?.let {
                            getStackTrace(it)
                        } ?: ""
                    }
                    else -> {
                        // Formatting happens only when params exist, so "%" in a plain message
                        // stays literal. Example: "%s and %s" with one param throws
                        // MissingFormatArgumentException and falls back to the raw template. Other
                        // format errors escape to the caller's catch, and the entry is dropped.
                        val messageStr = if (params.isNotEmpty()) {
                            try {
                                String.format(finalMessage, *params)
                            } catch (e: MissingFormatArgumentException) {
                                finalMessage
                            }
                        } else {
                            finalMessage
                        }
                        // The formatted text comes first, then a newline, then the full trace.
                        throwable?.let {
                            "$messageStr\n${getStackTrace(it)}"
                        } ?: messageStr
                    }
                }

                log(level, component, logMessage, throwable)
            }
        }

        private fun getStackTrace(throwable: Throwable): String {
            return try {
                // The 256 is only the initial buffer capacity; the writer grows as needed.
                StringWriter(256).use { stringWriter ->
                    PrintWriter(stringWriter, false).use { printWriter ->
                        throwable.printStackTrace(printWriter)
                        printWriter.flush()
                        stringWriter.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        private fun supportLoggingEnabled(): Boolean {
            return try {
                // The property's presence, with any value, enables support logging. Any failure
                // while reading it counts as disabled.
                System.getProperty("com.zalbetia.mxo.internal.enablesupportlogging")?.let { true }
                    ?: false
            } catch (e: Throwable) {
                false
            }
        }
    }

    /**
     * User sinks are called before internal ones. An Exception from one sink is swallowed so the
     * rest still run, but an Error jumps to the outer catch and skips the remaining sinks. The
     * same messageProducer may be invoked once by each sink that passes canLog.
     */
    override fun assert_(error: Throwable?, messageProducer: (() -> String)?) {
        try {
            loggersLock.read {
                loggers.forEach {
                    try {
                        it.assert_(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
            internalLoggersLock.read {
                internalLoggers.forEach {
                    try {
                        it.assert_(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * This uses the same dispatch order and error handling as assert_.
     */
    override fun debug(error: Throwable?, messageProducer: (() -> String)?) {
        try {
            loggersLock.read {
                loggers.forEach {
                    try {
                        it.debug(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
            internalLoggersLock.read {
                internalLoggers.forEach {
                    try {
                        it.debug(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * This uses the same dispatch as assert_. Because all sinks share the filters, each sink makes
     * the same canLog decision, unless it overrides canLog.
     */
    override fun error(error: Throwable?, messageProducer: (() -> String)?) {
        try {
            loggersLock.read {
                loggers.forEach {
                    try {
                        it.error(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
            internalLoggersLock.read {
                internalLoggers.forEach {
                    try {
                        it.error(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * This uses the same dispatch as assert_.
     */
    override fun info(error: Throwable?, messageProducer: (() -> String)?) {
        try {
            loggersLock.read {
                loggers.forEach {
                    try {
                        it.info(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
            internalLoggersLock.read {
                internalLoggers.forEach {
                    try {
                        it.info(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * This uses the same dispatch as assert_. Under the default filters, every sink's canLog
     * rejects VERBOSE.
     */
    override fun verbose(error: Throwable?, messageProducer: (() -> String)?) {
        try {
            loggersLock.read {
                loggers.forEach {
                    try {
                        it.verbose(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
            internalLoggersLock.read {
                internalLoggers.forEach {
                    try {
                        it.verbose(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * This uses the same dispatch as assert_. WARN passes under the default filters.
     */
    override fun warn(error: Throwable?, messageProducer: (() -> String)?) {
        try {
            loggersLock.read {
                loggers.forEach {
                    try {
                        it.warn(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
            internalLoggersLock.read {
                internalLoggers.forEach {
                    try {
                        it.warn(error, messageProducer)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The params are spread again for each sink, and each sink formats its own copy of the
     * message.
     */
    override fun log(systemCode: SystemCode?, error: Throwable?, vararg messageParams: Any?) {
        try {
            loggersLock.read {
                loggers.forEach {
                    try {
                        it.log(systemCode, error, *messageParams)
                    } catch (e: Exception) {
                    }
                }
            }
            internalLoggersLock.read {
                internalLoggers.forEach {
                    try {
                        it.log(systemCode, error, *messageParams)
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
