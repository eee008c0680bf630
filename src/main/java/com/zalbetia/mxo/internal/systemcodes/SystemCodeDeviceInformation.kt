/*
 * Defines the interaction component's device information codes: 1600 reports a retrieval error
 * with a detail in its %s slot, and 1601 warns that no context was available.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeDeviceInformation(
  override val message: String,
  private val code: Int,
  override val level: Level,
  override val component: Components
) : SystemCode {

  ERROR_RETRIEVING_DEVICE_INFO(
      "There was an error retrieving device information: %s",
      1600,
      Level.ERROR,
      Components.INTERACTION),

  /**
   * Logged at WARN rather than ERROR, and it takes no arguments.
   */
  DEVICE_INFO_CONTEXT_NULL(
      "No context available to retrieve device info.", 1601, Level.WARN, Components.INTERACTION),
  ;

  /**
   * The key equals the constant name.
   */
  override fun geti18nKey(): String = name

  override val number: Int get() = this.code

  override fun toString(): String =
      """
    ${javaClass.simpleName}: {
        code: $code,
        i18nKey: $name
    }
"""
          .trimIndent()
}
