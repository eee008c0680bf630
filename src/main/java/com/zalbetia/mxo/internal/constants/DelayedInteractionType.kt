/*
 * Lists the two kinds of delayed interaction: interaction or properties.
 */
package com.zalbetia.mxo.internal.constants

internal enum class DelayedInteractionType {
  INTERACTION,
  PROPERTIES
}
