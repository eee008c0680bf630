/*
 * Defines the two admin UI workspace-fetch error codes, 10000 and 10001, where the second variant
 * adds an HTTP status code through its %s slot.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeDesignTime(
    override val message: String,
    private val code: Int,
    override val level: Level,
    override val component: Components
) : SystemCode {

  HTTP_FETCH_ERROR(
      "There was an error fetching workspaces.", 10000, Level.ERROR, Components.ADMIN_UI),

  HTTP_FETCH_ERROR_WITH_CODE(
      "There was an error fetching workspaces. Status Code: %s",
      10001,
      Level.ERROR,
      Components.ADMIN_UI),
  ;

  override fun geti18nKey(): String = name

  override val number: Int get() = this.code

  /**
   * trimIndent removes the blank first and last lines and the eight-space indent, so
   * HTTP_FETCH_ERROR prints a header line, then code: 10000, then i18nKey: HTTP_FETCH_ERROR, then
   * a closing brace.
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
