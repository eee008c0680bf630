package com.zalbetia.mxo.internal.state.middleware.epic

/**
 * Base type of the actions used by the epic middleware.
 */
internal sealed class EpicAction {
  /**
   * An action that does nothing.
   */
  object NOOP : EpicAction()
}
