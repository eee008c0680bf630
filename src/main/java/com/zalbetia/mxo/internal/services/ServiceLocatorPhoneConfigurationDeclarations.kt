/*
 * Accessors for the Android Context and the two callback binders, each cast to its platform type.
 * Each gives null when the locator is null or the object has another type.
 */
package com.zalbetia.mxo.internal.services

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

internal val ServiceLocator?.phoneConfigurationContext: Context?
    get() = this?.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT) as? Context

/**
 * Passes false as locate's second argument, unlike the context lookup.
 */
internal val ServiceLocator?.phoneConfigurationStateBinder: ComponentCallbacks2?
    get() = this?.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_STATE_BINDER, false) as? ComponentCallbacks2

internal val ServiceLocator?.phoneConfigurationActivityLifecycleStateBinder: Application.ActivityLifecycleCallbacks?
    get() = this?.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_ACTIVITY_LIFECYCLE_STATE_BINDER, false) as? Application.ActivityLifecycleCallbacks
