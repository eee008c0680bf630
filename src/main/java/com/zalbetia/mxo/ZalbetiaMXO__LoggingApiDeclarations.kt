@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.LoggerSDK
import com.zalbetia.mxo.internal.logging.LoggerSDKBaseLoggerCancellationAware
import com.zalbetia.mxo.internal.logging.LoggerSDKBaseLoggerLogWriterAdapter
import com.zalbetia.mxo.internal.logging.asComponents
import com.zalbetia.mxo.internal.logging.asLevel
import com.zalbetia.mxo.logging.MXOLogComponent
import com.zalbetia.mxo.logging.MXOLogLevel
import com.zalbetia.mxo.logging.MXOLogWriter
import com.zalbetia.mxo.logging.MXOLoggingConfiguration
import com.zalbetia.mxo.logging.mxoLoggingConfiguration
import java.util.EnumSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Returns (or sets) the configuration defining various aspects of logging.
 *
 * Note that the configuration is specified globally for the Zalbetia MXO SDK and not on a
 * per-transaction basis.
 *
 * The MXO SDK only supports a single logging configuration.
 *
 * @see MXOLoggingConfiguration.Builder
 * @see MXOLogWriter
 */
var loggingConfiguration: MXOLoggingConfiguration?
  get() = runCatchingMXOInternal(
    default = {
      null
    }
  ) {
    // Reads share the lock with the setter, so a caller never sees a configuration while the SDK
    // loggers are only half rebuilt.
    lock.read { currentConfig }
  }

  set(value) = catchingMXOInternal {
    // The write lock makes clear-and-rebuild a single step with respect to other setters and to
    // readers of the current configuration.
    lock.write {
      try {
        // Completely wipe out any existing configuration.
        LoggerSDK.clearComponents()
        // Levels, components and loggers are all cleared before anything is added, so a null value
        // leaves logging fully disabled rather than keeping the old settings.
        LoggerSDK.clearLevels()
        LoggerSDK.clearLoggers()

        value?.also { config ->
          // Configure levels and components
          LoggerSDK.setLevels(if (value.levels.isEmpty()) EnumSet.noneOf(Level::class.java) else EnumSet.copyOf(value.levels.map(MXOLogLevel::asLevel)))
          // Empty components yield an empty set, as for levels.
          LoggerSDK.setComponents(enumSetOrNone(value.components.map(MXOLogComponent::asComponents)))

          // Add the loggers, each writer wrapped so that it is cancellation-aware
          config.logWriters.forEach { LoggerSDK.addLogger(LoggerSDKBaseLoggerCancellationAware(LoggerSDKBaseLoggerLogWriterAdapter(it))) }
        }

        // Keep track of the current configuration
        currentConfig = value
      } catch (e: Exception) {
        // Failures are printed rather than rethrown, because the SDK's own loggers may be the
        // thing that failed.
        e.printStackTrace()
      }
    }
  }

/**
 * Changed only under the write lock; it records the last configuration that was applied
 * completely.
 */
private var currentConfig: MXOLoggingConfiguration? = null

private val lock = ReentrantReadWriteLock()

private inline fun <reified E : Enum<E>> enumSetOrNone(items: List<E>): EnumSet<E> =
  if (items.isEmpty()) EnumSet.noneOf(E::class.java) else EnumSet.copyOf(items)

/**
 * Generates a logging configuration for the Medalia MXO SDK.
 *
 * This is a convenience function equivalent to:
 *
 * ```kotlin
 * loggingConfiguration = mxoLoggingConfiguration {
 *   // Replace portions of the logging configuration based on the initializer
 * }
 * ```
 *
 * The MXO SDK only supports a single logging configuration.
 *
 * @see com.zalbetia.mxo.logging.mxoLoggingConfiguration
 */
fun mxoConfigureLogging(
  /**
   * Configuration initialization block.
   *
   * See [mxoLoggingConfiguration] for details on how its members are used to create a configuration.
   */
  initializer: MXOLoggingConfiguration.Builder.() -> Unit = {}
): MXOLoggingConfiguration = mxoLoggingConfiguration(initializer).also { config -> loggingConfiguration = config }
