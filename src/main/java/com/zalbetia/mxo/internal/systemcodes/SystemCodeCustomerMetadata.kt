/*
 * Enumerates the admin UI's customer attribute error codes, numbered 36001 to 36010, each with an
 * ERROR-level message template. Most failures come in pairs: a plain message, then an _HTTP_CODE
 * variant one number higher whose %s takes a status code. The overrides at the end expose the
 * private code as number and the constant name as the i18n key.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeCustomerMetadata(
  override val message: String,
  private val code: Int,
  override val level: Level,
  override val component: Components
) : SystemCode {

  ERROR_RETRIEVING_CUSTOMER_ATTRIBUTE(
      "There was an error retrieving a customer attribute.",
      36001,
      Level.ERROR,
      Components.ADMIN_UI),

  ERROR_RETRIEVING_CUSTOMER_ATTRIBUTE_HTTP_CODE(
      "There was an error retrieving a customer attribute. HTTP Code: %s",
      36002,
      Level.ERROR,
      Components.ADMIN_UI),

  ERROR_RETRIEVING_CUSTOMER_ATTRIBUTES(
      "There was an error retrieving a customer attributes.",
      36003,
      Level.ERROR,
      Components.ADMIN_UI),

  ERROR_RETRIEVING_CUSTOMER_ATTRIBUTES_HTTP_CODE(
      "There was an error retrieving a customer attributes. HTTP Code: %s",
      36004,
      Level.ERROR,
      Components.ADMIN_UI),

  ERROR_CREATING_CUSTOMER_ATTRIBUTE(
      "There was an error creating a customer attribute.",
      36005,
      Level.ERROR,
      Components.ADMIN_UI),

  ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE(
      "There was an error creating a customer attribute. HTTP Code: %s",
      36006,
      Level.ERROR,
      Components.ADMIN_UI),

  ERROR_DELETING_CUSTOMER_ATTRIBUTE(
      "There was an error deleting a customer attribute.",
      36007,
      Level.ERROR,
      Components.ADMIN_UI),

  ERROR_DELETING_CUSTOMER_ATTRIBUTE_HTTP_CODE(
      "There was an error deleting a customer attribute. HTTP Code: %s",
      36008,
      Level.ERROR,
      Components.ADMIN_UI),

  /**
   * Its %s is the name of whatever was null, and it is placed at the start of the sentence.
   */
  ERROR_NULL_CUSTOMER_ATTRIBUTE_CONFIGURATION_OBJECT(
      "%s was null or missing when attempting to open a customer attribute configuration.",
      36009,
      Level.ERROR,
      Components.ADMIN_UI),

  /**
   * Takes the attribute id as its single argument.
   */
  EXISTING_CUSTOMER_ATTRIBUTE_NOT_FOUND(
      "Customer Attribute with Id %s was not found.",
      36010,
      Level.ERROR,
      Components.ADMIN_UI),
  ;

  /**
   * Returns the constant name, so renaming a constant also changes its lookup key.
   */
  override fun geti18nKey(): String = name

  override val number: Int get() = this.code

  /**
   * The closing quotes sit at column zero, so trimIndent drops that empty last line along with the
   * four-space indent, giving the same layout as the other enums.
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
