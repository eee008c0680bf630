package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

/**
 * Returns whether delayed interactions can update placeholders.
 *
 * @return True when the configuration is valid and the SDK is not in design time.
 */
internal val delayedInteractionsCanUpdatePlaceholders = createSafeSelector(
    configurationIsValid,
    sdkModeIsInDesignTime
) { configurationIsValid, sdkModeIsInDesignTime ->
  (!sdkModeIsInDesignTime) && configurationIsValid
}
