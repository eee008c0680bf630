/*
 * Actions marking initialization steps: app creation and callback registration.
 */
package com.zalbetia.mxo.internal.initialization

internal sealed class InitializationAction {
    object AppCreated : InitializationAction()
    object LifeCycleCallbacksRegistered : InitializationAction()
}
