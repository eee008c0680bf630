/*
 * Top-level suspend entry points that send an interaction, a set of properties or a response code,
 * and return the mapped response or null. Each builder-lambda overload builds a request and passes
 * it to the overload that takes a request object. That overload checks the SDK is enabled and not
 * in design time, finds the InteractionExchange through ServiceLocator, maps the request using the
 * current ThunderheadState, exchanges it and maps the reply. Failures are logged and either
 * rethrown or turned into null, depending on throwErrors. The response-code path checks the code
 * and then goes through the properties path.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import com.zalbetia.mxo.interactions.MXOInteractionRequest
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.interactions.MXOResponseCodeRequest
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchange
import com.zalbetia.mxo.internal.runtime.interactions.toMxoResponse
import com.zalbetia.mxo.internal.runtime.interactions.toMxoSdkError
import com.zalbetia.mxo.internal.runtime.interactions.toRealTimeCustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interactions.toRealTimeCustomerPropertiesData
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Invoke an Interaction.
 * N.B. This is a suspending function.
 *
 * @param throwErrors flag to determine if error should be thrown
 * @param initializer lambda that initializes an MXOInteractionRequest.Builder.
 * @return MXOInteractionResponse?
 */
suspend inline fun mxoSendInteraction(
    throwErrors: Boolean = false,
    initializer: MXOInteractionRequest.Builder.() -> Unit = {}
): MXOInteractionResponse? {
    // The builder runs inside this try, so an exception thrown by the initializer lambda or by
    // build() is logged and handled here like any other failure.
    return try {
        // require throws IllegalArgumentException, not MXOException, so a disabled SDK is reported
        // through the Throwable branch below using Logger.error.
        require(!MXODisabled.getIsDisabled()) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }

        val mxoInteractionRequest = MXOInteractionRequest.Builder().apply(initializer).build()
        // With throwErrors false the delegate already logs its own failures and returns null, so
        // the catches here only see builder or require errors. With throwErrors true, whatever the
        // delegate rethrows is logged once more by one of these branches before it is rethrown.
        val mxoInteractionResponse = mxoSendInteraction(throwErrors, mxoInteractionRequest)

        mxoInteractionResponse
    } catch (exception: MXOException) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(exception)

        if (throwErrors) {
            throw exception
        }

        null
    } catch (exception: Throwable) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

        if (throwErrors) {
            throw exception
        }

        null
    }
}

/**
 * Invoke an Interaction.
 * N.B. This is a suspending function.
 *
 * @param throwErrors flag to determine if error should be thrown
 * @param mxoInteractionRequest Represents all possible parameters in an interaction request
 * @return MXOInteractionResponse?
 */
suspend fun mxoSendInteraction(
    throwErrors: Boolean = false,
    mxoInteractionRequest: MXOInteractionRequest
): MXOInteractionResponse? {
    // The inner try catches everything, so the outer catches only run when an inner branch
    // rethrows (throwErrors true) or when an inner handler itself throws. An MXOException then
    // gets a second log entry and leaves converted by toMxoSdkError.
    return try {
        try {
            require(!MXODisabled.getIsDisabled()) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }

            // With no ServiceLocator the failure is wrapped as ERROR_SERVICE_NOT_FOUND. The logger
            // lookups in the catches then get null and fall back to Logger itself.
            val serviceLocator = ServiceLocator.instance ?: throw MXOException(
                NullPointerException("ServiceLocator"),
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                "ServiceLocator"
            )

            // An unregistered store, or a located object that is not a Store, is replaced by
            // EMPTY_STORE. If the state is not a ThunderheadState, the cast on the next line
            // throws ClassCastException, which goes to the Throwable branch rather than the
            // MXOException one.
            val store = serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<*> ?: Store.EMPTY_STORE

            // In design-time mode the request is refused before any exchange is looked up, so
            // nothing is sent.
            if (sdkModeIsInDesignTime(store.state as ThunderheadState)) {
                throw MXOException(systemCode = SystemCodeInteraction.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
            }

            val interactionExchange =
                serviceLocator.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE) as? InteractionExchange

            // A missing or wrongly typed exchange is logged here with the class's simple name and
            // then thrown. The inner MXOException catch logs it again, giving two entries with
            // throwErrors false and three with it true.
            if (interactionExchange == null) {
                val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

                logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, InteractionExchange::class.simpleName)

                throw MXOException(
                    NullPointerException("InteractionExchange"),
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    "InteractionExchange"
                )
            }

            // The store is located again after the design-time check, so the request is mapped
            // from the state registered at this moment.
            val currentStore = serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<*> ?: Store.EMPTY_STORE
            val realTimeCustomerInteraction =
                mxoInteractionRequest.toRealTimeCustomerInteractionData(currentStore.state as ThunderheadState)
            // The exchange receives the customer interaction data built from the request and
            // returns the brand interaction data.
            val brandInteractionData = interactionExchange.exchange(realTimeCustomerInteraction)
            // The response is built from both the data that was sent and the data that came back.
            val mxoInteractionResponse = toMxoResponse(realTimeCustomerInteraction, brandInteractionData)

            mxoInteractionResponse
        } catch (exception: MXOException) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(exception)

            if (throwErrors) {
                throw exception
            }

            null
        } catch (exception: Throwable) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

            if (throwErrors) {
                throw exception
            }

            null
        }
    } catch (exception: MXOException) {
        // Reached only with a rethrown MXOException. It logs by system code, cause and message
        // arguments, with the arguments spread into the vararg.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

        logger.log(exception.systemCode, exception.cause, *exception.messageArgs.toTypedArray())

        if (throwErrors) {
            throw exception.toMxoSdkError()
        }

        null
    } catch (exception: Exception) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

        if (throwErrors) {
            throw exception
        }

        null
    }
}

/**
 * Send properties to the MXD.
 * N.B. This is a suspending function.
 *
 * @param throwErrors flag to determine if error should be thrown
 * @param initializer Represents all possible parameters in an interaction request
 * @return MXOInteractionResponse?
 */
suspend inline fun mxoSendProperties(
    throwErrors: Boolean = false,
    initializer: MXOInteractionRequest.Builder.() -> Unit = {}
): MXOInteractionResponse? {
    // Same wrapper pattern as the interaction builder overload: builder, initializer and require
    // failures are logged here, and rethrown only when throwErrors is true.
    return try {
        require(!MXODisabled.getIsDisabled()) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }

        val mxoInteractionRequest = MXOInteractionRequest.Builder().apply(initializer).build()
        // This dispatches to the request-object overload of mxoSendProperties because the second
        // argument is a built request, not a lambda.
        val mxoInteractionResponse = mxoSendProperties(throwErrors, mxoInteractionRequest)
        mxoInteractionResponse
    } catch (exception: MXOException) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(exception)

        if (throwErrors) {
            throw exception
        }

        null
    } catch (exception: Throwable) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

        if (throwErrors) {
            throw exception
        }

        null
    }
}

/**
 * Send properties to the MXD.
 * N.B. This is a suspending function.
 *
 * @param throwErrors Flag to determine if error should be thrown
 * @param mxoInteractionRequest Represents all possible parameters in an interaction request
 * @return MXOInteractionResponse?
 */
suspend fun mxoSendProperties(
    throwErrors: Boolean = false,
    mxoInteractionRequest: MXOInteractionRequest
): MXOInteractionResponse? {
    // Follows the interaction flow step for step, but maps the request with
    // toRealTimeCustomerPropertiesData instead of toRealTimeCustomerInteractionData.
    return try {
        try {
            require(!MXODisabled.getIsDisabled()) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }

            val serviceLocator = ServiceLocator.instance ?: throw MXOException(
                NullPointerException("ServiceLocator"),
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                "ServiceLocator"
            )

            val store = serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<*> ?: Store.EMPTY_STORE

            if (sdkModeIsInDesignTime(store.state as ThunderheadState)) {
                throw MXOException(systemCode = SystemCodeInteraction.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
            }

            val currentStore = serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<*> ?: Store.EMPTY_STORE
            // The state is cast before the exchange lookup, so a wrong state type fails with
            // ClassCastException before a missing exchange can be reported.
            val state = currentStore.state as ThunderheadState
            val interactionExchange =
                serviceLocator.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE) as? InteractionExchange

            if (interactionExchange == null) {
                val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

                logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, InteractionExchange::class.simpleName)

                throw MXOException(
                    NullPointerException("InteractionExchange"),
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    "InteractionExchange"
                )
            }

            // The mapped properties data goes through the same exchange and toMxoResponse steps as
            // an interaction.
            val realTimeCustomerInteractionData = mxoInteractionRequest.toRealTimeCustomerPropertiesData(state)
            val brandInteractionData = interactionExchange.exchange(realTimeCustomerInteractionData)
            val mxoInteractionResponse = toMxoResponse(realTimeCustomerInteractionData, brandInteractionData)

            mxoInteractionResponse
        } catch (exception: MXOException) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(exception)

            if (throwErrors) {
                throw exception
            }

            null
        } catch (exception: Throwable) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

            if (throwErrors) {
                throw exception
            }

            null
        }
    } catch (exception: MXOException) {
        // Reached only when an inner branch rethrows an MXOException. It is logged by code and
        // arguments, then converted by toMxoSdkError.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

        logger.log(exception.systemCode, exception.cause, *exception.messageArgs.toTypedArray())

        if (throwErrors) {
            throw exception.toMxoSdkError()
        }

        null
    } catch (exception: Exception) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

        if (throwErrors) {
            throw exception
        }

        null
    }
}

/**
 * Send responseCode properties to the MXD.
 * N.B. This is a suspending function.
 *
 * @param throwErrors Flag to determine if error should be thrown
 * @param initializer MXOResponseCodeRequest.Builder.
 * @return MXOInteractionResponse?
 */
suspend inline fun mxoSendInteractionResponseCode(
    throwErrors: Boolean = false,
    initializer: MXOResponseCodeRequest.Builder.() -> Unit = {}
): MXOInteractionResponse? {
    // The initializer and build() run inside the try, so their exceptions are logged here and
    // become null unless throwErrors is true.
    return try {
        require(!MXODisabled.getIsDisabled()) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }

        val mxoResponseCodeRequest = MXOResponseCodeRequest.Builder().apply(initializer).build()
        // The value of this call is the value of the try expression, so a null from the delegate
        // is returned as is.
        mxoSendInteractionResponseCode(
            throwErrors,
            mxoResponseCodeRequest
        )
    } catch (exception: MXOException) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(exception)

        if (throwErrors) {
            throw exception
        }

        null
    } catch (exception: Throwable) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

        if (throwErrors) {
            throw exception
        }

        null
    }
}

/**
 * Send responseCode properties to the MXD.
 * N.B. This is a suspending function.
 *
 * @param throwErrors Flag to determine if error should be thrown
 * @param mxoResponseCodeRequest Represents all possible parameters in a response code request
 * @return MXOInteractionResponse?
 */
suspend fun mxoSendInteractionResponseCode(
    throwErrors: Boolean = false,
    mxoResponseCodeRequest: MXOResponseCodeRequest
): MXOInteractionResponse? {
    // Uses the same nested error handling as the other request overloads. The send itself is
    // delegated to mxoSendProperties, which repeats the disabled and design-time checks.
    return try {
        try {
            require(!MXODisabled.getIsDisabled()) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }

            val serviceLocator = ServiceLocator.instance ?: throw MXOException(
                NullPointerException("ServiceLocator"),
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                "ServiceLocator"
            )
            // The same store fallback and unchecked ThunderheadState cast apply here as in the
            // other overloads.
            val store = serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<*> ?: Store.EMPTY_STORE

            // Don't send the request if we're in design time.
            if (sdkModeIsInDesignTime(store.state as ThunderheadState)) {
                throw MXOException(systemCode = SystemCodeInteraction.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
            }

            // Validate response code not is empty
            with(mxoResponseCodeRequest.responseCode.value.trim()) {
                // The check uses the trimmed value. For example "   " trims to "" and fails with
                // ERROR_RESPONSE_CODE_PATH_IS_NULL, while " 7 " passes.
                if (this.isEmpty()) {
                    throw MXOException(
                        systemCode = SystemCodeInteraction.ERROR_RESPONSE_CODE_PATH_IS_NULL
                    )
                }
            }

            // Map responseCode to properties
            mxoSendProperties(throwErrors) {
                // The response code's interaction becomes the interaction of a properties request
                // built through the lambda overload of mxoSendProperties.
                interaction(mxoResponseCodeRequest.interaction)
                // The request carries exactly one property, "_RESP_CODE_", holding the untrimmed
                // value. For example " 7 " is sent as " 7 ".
                properties(
                    mapOf(Pair("_RESP_CODE_", mxoResponseCodeRequest.responseCode.value))
                )
            }
        } catch (exception: MXOException) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(exception)

            // When the nested mxoSendProperties call fails with throwErrors false, it logs the
            // failure itself and returns null, so these catches are not reached. With throwErrors
            // true, its rethrown error is logged again at each layer it passes through.
            if (throwErrors) {
                throw exception
            }

            null
        } catch (exception: Throwable) {
            (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

            if (throwErrors) {
                throw exception
            }

            null
        }
    } catch (exception: MXOException) {
        // Reached only when an inner branch rethrows an MXOException. It is logged by system code
        // and arguments before being converted by toMxoSdkError.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

        logger.log(exception.systemCode, exception.cause, *exception.messageArgs.toTypedArray())

        if (throwErrors) {
            throw exception.toMxoSdkError()
        }

        null
    } catch (exception: Exception) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

        // Only Exception subclasses are caught here, so an Error rethrown by the inner Throwable
        // branch passes through unlogged a second time.
        if (throwErrors) {
            throw exception
        }

        null
    }
}
