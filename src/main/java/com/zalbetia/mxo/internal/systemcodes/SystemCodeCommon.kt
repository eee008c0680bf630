/*
 * Lists general-purpose system codes that pair a message template with a negative code, a log
 * level and the ANY component for the SystemCode interface.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/** Common System Codes */
enum class SystemCodeCommon(
  override val message: String,
  private val code: Int,
  override val level: Level,
  override val component: Components
) : SystemCode {

  /**
   * Expects two arguments for its two %s slots, class then method.
   */
  METHOD_NOT_SUPPORTED(
      "Class: %s, Method: %s Not supported.", -1, Level.DEBUG, Components.ANY),

  ERROR_GENERIC("An Error occurred.", -2, Level.ERROR, Components.ANY),

  ERROR_DATA_SOURCE("A Datasource Error occurred.", -3, Level.ERROR, Components.ANY),

  ERROR_SERVICE_NOT_FOUND(
      "Requested service, %s, but the service could not be found",
      -4,
      Level.ERROR,
      Components.ANY),
  ;

  override fun geti18nKey(): String = name

  override val number: Int get() = this.code

  /**
   * Prints four trimmed lines: for example, ERROR_GENERIC gives a header line, then code: -2, then
   * i18nKey: ERROR_GENERIC, then a closing brace.
   */
  override fun toString(): String =
      """
        ${javaClass.simpleName}: {
            code: $code,
            i18nKey: $name
        }
    """
          .trimIndent()
}
