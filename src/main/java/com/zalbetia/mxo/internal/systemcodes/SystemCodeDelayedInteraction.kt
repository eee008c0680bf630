/*
 * Holds the delayed interaction codes, 30000 to 30009, all tagged with the DATABASE component and
 * graded ERROR, DEBUG or VERBOSE. Message templates hold %s slots for details that callers supply.
 * The overrides at the end expose the private code as number and the constant name as the i18n
 * key. Unlike the sibling enums, toString reports the raw message rather than the i18n key.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

enum class SystemCodeDelayedInteraction(
    override val message: String,
    private val code: Int,
    override val level: Level,
    override val component: Components,
) : SystemCode {
  ERROR_CREATE_NULL_ENTITY(
      "Delayed Interaction: Attempted to create delayed interaction but entity was null.",
      30000,
      Level.ERROR,
      Components.DATABASE,
  ),
  ERROR_UPSERT_INVALID_ENTITY(
      "Delayed Interaction: Attempted to create/update delayed interaction with invalid " +
          "entity: %s",
      30001,
      Level.ERROR,
      Components.DATABASE,
  ),

  /**
   * Needs three arguments in order: site key, touchpoint, then Thinstance, and each one prints on
   * its own line.
   */
  ERROR_INVALID_PLACEHOLDER_UPDATE(
      "Delayed Interaction: Attempted to update placeholders with invalid arguments.\n" +
          "Sitekey: %s\nTouchpoint: %s\nThinstance: %s",
      30002,
      Level.ERROR,
      Components.DATABASE,
  ),

  ERROR_UPDATE_PLACEHOLDERS(
      "Delayed Interaction: Error attempting to update placeholders.",
      30003,
      Level.ERROR,
      Components.DATABASE,
  ),

  /**
   * Its %s is a count of updated delayed interactions, and it is logged at DEBUG.
   */
  UPDATED_PLACEHOLDERS(
      "Delayed Interaction: Updated %s delayed interactions with placeholders.",
      30004,
      Level.DEBUG,
      Components.DATABASE,
  ),

  ERROR_SENDING_DELAYED(
      "Delayed Interactions: Error sending delayed interaction: %s",
      30005,
      Level.ERROR,
      Components.DATABASE,
  ),

  PROCESSING_DELAYED_INTERACTION(
      "Delayed Interaction: Processing Delayed Interaction: %s",
      30006,
      Level.DEBUG,
      Components.DATABASE,
  ),

  ERROR_REMOVING_SENT_DELAYED_INTERACTION(
      "Delayed Interaction: There was an error removing %s",
      30007,
      Level.ERROR,
      Components.DATABASE,
  ),

  OLDEST(
      "Delayed Interaction: Oldest Delayed Interaction Found: %s",
      30008,
      Level.VERBOSE,
      Components.DATABASE,
  ),

  SUCCESS_SENDING(
      "Delayed Interaction: Success Sending %s",
      30009,
      Level.VERBOSE,
      Components.DATABASE,
  );

  override fun geti18nKey(): String = name
  override val number: Int get() = this.code
  override fun toString(): String {
    // Yields a single line: for example, SUCCESS_SENDING prints
    // SystemCodeDelayedInteraction{message='Delayed Interaction: Success Sending %s', code=30009}
    // with the placeholder left unfilled.
    return this.javaClass.simpleName + "{" + "message='" + message + '\''.toString() + ", code=" + code + '}'
  }
}
