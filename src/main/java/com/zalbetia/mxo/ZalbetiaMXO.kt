@file:JvmName("ZalbetiaMXO")

package com.zalbetia.mxo

import android.app.Activity
import android.location.Location
import android.net.Uri

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.automatic.MXOAutomaticInteractionAssignment
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionExclusion
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionSubscriber
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionSubscription
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionTrackingConfiguration
import com.zalbetia.mxo.configuration.MXOConfiguration
import com.zalbetia.mxo.identitytransfer.MXOIdentityTransferConfiguration
import com.zalbetia.mxo.interactions.MXOInteraction
import com.zalbetia.mxo.interactions.MXOInteractionRequest
import com.zalbetia.mxo.interactions.MXOInteractionResponse
import com.zalbetia.mxo.interactions.MXOResponseCodeRequest
import com.zalbetia.mxo.logging.MXOLoggingConfiguration
import com.zalbetia.mxo.optout.MXOOptOutConfiguration

import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

// Every `...$default` function forwards to the matching default-argument variant;
// `mask` selects the arguments that take their default values.

/**
 * Returns the global [MXOConfiguration] instance.
 *
 * @returns configuration instance
 */
fun getConfiguration(): MXOConfiguration = ZalbetiaMXO__ConfigurationApiDeclarationsKt.getConfiguration()

/**
 * Sets the global [MXOConfiguration] instance.
 *
 * @param configuration configuration instance
 * @see getConfiguration
 */
fun setConfiguration(configuration: MXOConfiguration?) {
    // A null configuration is accepted and forwarded as is. Any reset or clearing behavior for
    // null lives in the delegate.
    ZalbetiaMXO__ConfigurationApiDeclarationsKt.setConfiguration(configuration)
}

/**
 * Creates and configures the [MXOConfiguration] instance used for MXO.
 *
 * @param build configuration builder method
 * @see setConfiguration
 */
fun mxoConfigure(build: (@JvmSuppressWildcards MXOConfiguration.Builder) -> Unit): MXOConfiguration =
    ZalbetiaMXO__ConfigurationApiDeclarationsKt.mxoConfigure(build)

/**
 * The build argument is typed Function1<*, *>? so that a Java caller can pass null when the mask
 * bit marks it as defaulted.
 */
fun `mxoConfigure$default`(build: Function1<*, *>?, mask: Int, marker: Any?): MXOConfiguration =
    ZalbetiaMXO__ConfigurationApiDeclarationsKt.`mxoConfigure$default`(build, mask, marker)

/**
 * Returns the global [MXOLoggingConfiguration] instance.
 *
 * @returns configuration instance
 */
fun getLoggingConfiguration(): MXOLoggingConfiguration =
    ZalbetiaMXO__LoggingApiDeclarationsKt.getLoggingConfiguration()

/**
 * Sets the global [MXOLoggingConfiguration] instance.
 *
 * @param configuration configuration instance
 * @see getLoggingConfiguration
 */
fun setLoggingConfiguration(configuration: MXOLoggingConfiguration?) {
    // Nullable like the other global setters; null goes straight to the delegate without a check
    // here.
    ZalbetiaMXO__LoggingApiDeclarationsKt.setLoggingConfiguration(configuration)
}

/**
 * Creates and configures the [MXOLoggingConfiguration] instance used for MXO.
 *
 * @param build configuration builder method
 * @see setLoggingConfiguration
 */
fun mxoConfigureLogging(build: (@JvmSuppressWildcards MXOLoggingConfiguration.Builder) -> Unit): MXOLoggingConfiguration =
    ZalbetiaMXO__LoggingApiDeclarationsKt.mxoConfigureLogging(build)

fun `mxoConfigureLogging$default`(build: Function1<*, *>?, mask: Int, marker: Any?): MXOLoggingConfiguration =
    ZalbetiaMXO__LoggingApiDeclarationsKt.`mxoConfigureLogging$default`(build, mask, marker)

/**
 * Gets the SDK version.
 *
 * @return version.
 */
fun getVersion(): String = ZalbetiaMXO__VersionApiDeclarationsKt.getVersion()

/**
 * Gets the global [MXOAutomaticInteractionTrackingConfiguration] instance.
 *
 * @returns configuration instance
 */
fun getAutomaticInteractionTrackingConfiguration(): MXOAutomaticInteractionTrackingConfiguration =
    ZalbetiaMXO__AutomaticApiDeclarationsKt.getAutomaticInteractionTrackingConfiguration()

/**
 * Sets the global [MXOAutomaticInteractionTrackingConfiguration] instance.
 *
 * @param configuration configuration instance
 * @see getAutomaticInteractionTrackingConfiguration
 */
fun setAutomaticInteractionTrackingConfiguration(configuration: MXOAutomaticInteractionTrackingConfiguration) {
    // Unlike the other global setters, this one takes a non-null configuration. A Kotlin caller
    // cannot pass null, and a Java caller passing null fails the parameter check before
    // delegation.
    ZalbetiaMXO__AutomaticApiDeclarationsKt.setAutomaticInteractionTrackingConfiguration(configuration)
}

/**
 * Creates and configures the [MXOAutomaticInteractionTrackingConfiguration] instance used for Automatic Interaction.
 *
 * @param build configuration builder method
 * @see setAutomaticInteractionTrackingConfiguration
 */
fun mxoConfigureAutomaticInteractionTracking(build: (@JvmSuppressWildcards MXOAutomaticInteractionTrackingConfiguration.Builder) -> Unit): MXOAutomaticInteractionTrackingConfiguration =
    ZalbetiaMXO__AutomaticApiDeclarationsKt.mxoConfigureAutomaticInteractionTracking(build)

fun `mxoConfigureAutomaticInteractionTracking$default`(
    build: Function1<*, *>?,
    mask: Int,
    marker: Any?
): MXOAutomaticInteractionTrackingConfiguration =
    ZalbetiaMXO__AutomaticApiDeclarationsKt.`mxoConfigureAutomaticInteractionTracking$default`(build, mask, marker)

/**
 * Assigns an automatic interaction as described by [assignment].
 *
 * @param assignment automatic interaction assignment
 */
fun assignAutomaticInteraction(assignment: MXOAutomaticInteractionAssignment) {
    // This single-argument form lets the delegate pick its own default for flag, rather than
    // fixing a value in this file.
    ZalbetiaMXO__AutomaticInteractionAssignDeclarationsKt.assignAutomaticInteraction(assignment)
}

/**
 * Assigns an automatic interaction as described by [assignment].
 *
 * @param assignment automatic interaction assignment
 */
fun assignAutomaticInteraction(flag: Boolean, assignment: MXOAutomaticInteractionAssignment) {
    // The flag is passed through unchanged. This file gives it no meaning of its own.
    ZalbetiaMXO__AutomaticInteractionAssignDeclarationsKt.assignAutomaticInteraction(
        flag,
        assignment
    )
}

/**
 * The assignment is always required here; only flag can be masked to its default.
 */
fun `assignAutomaticInteraction$default`(
    flag: Boolean,
    assignment: MXOAutomaticInteractionAssignment,
    mask: Int,
    marker: Any?
) {
    ZalbetiaMXO__AutomaticInteractionAssignDeclarationsKt.`assignAutomaticInteraction$default`(
        flag,
        assignment,
        mask,
        marker
    )
}

/**
 * Assigns an automatic interaction configured through a builder.
 *
 * @param configure configuration builder method.
 */
fun mxoAssignAutomaticInteraction(
    flag: Boolean,
    configure: (MXOAutomaticInteractionAssignment.Builder.() -> Unit)?
) {
    // A null configure block is allowed by the type and forwarded without a check.
    ZalbetiaMXO__AutomaticInteractionAssignDeclarationsKt.mxoAssignAutomaticInteraction(
        flag,
        configure
    )
}

/**
 * The configure block is erased to Function1<*, *>? and forwarded unchecked, so its receiver type
 * is enforced only by the delegate.
 */
fun `mxoAssignAutomaticInteraction$default`(
    flag: Boolean,
    configure: Function1<*, *>?,
    mask: Int,
    marker: Any?
) {
    ZalbetiaMXO__AutomaticInteractionAssignDeclarationsKt.`mxoAssignAutomaticInteraction$default`(
        flag,
        configure,
        mask,
        marker
    )
}

/**
 * Excludes automatic interaction tracking as described by [exclusion].
 *
 * @param exclusion automatic interaction exclusion
 */
fun excludeAutomaticInteraction(exclusion: MXOAutomaticInteractionExclusion) {
    // This mirrors assignAutomaticInteraction. The single-argument form leaves flag to the
    // delegate's default.
    ZalbetiaMXO__AutomaticInteractionExcludeDeclarationsKt.excludeAutomaticInteraction(exclusion)
}

/**
 * Excludes automatic interaction tracking as described by [exclusion].
 *
 * @param exclusion automatic interaction exclusion
 */
fun excludeAutomaticInteraction(flag: Boolean, exclusion: MXOAutomaticInteractionExclusion) {
    ZalbetiaMXO__AutomaticInteractionExcludeDeclarationsKt.excludeAutomaticInteraction(
        flag,
        exclusion
    )
}

/**
 * Only flag can be defaulted through mask; the exclusion itself is always supplied.
 */
fun `excludeAutomaticInteraction$default`(
    flag: Boolean,
    exclusion: MXOAutomaticInteractionExclusion,
    mask: Int,
    marker: Any?
) {
    ZalbetiaMXO__AutomaticInteractionExcludeDeclarationsKt.`excludeAutomaticInteraction$default`(
        flag,
        exclusion,
        mask,
        marker
    )
}

/**
 * Excludes automatic interaction tracking configured through a builder.
 *
 * @param configure configuration builder method.
 */
fun mxoExcludeAutomaticInteraction(
    flag: Boolean,
    configure: (MXOAutomaticInteractionExclusion.Builder.() -> Unit)?
) {
    ZalbetiaMXO__AutomaticInteractionExcludeDeclarationsKt.mxoExcludeAutomaticInteraction(
        flag,
        configure
    )
}

/**
 * As in the assignment variant, the block type is erased here and checked only downstream.
 */
fun `mxoExcludeAutomaticInteraction$default`(
    flag: Boolean,
    configure: Function1<*, *>?,
    mask: Int,
    marker: Any?
) {
    ZalbetiaMXO__AutomaticInteractionExcludeDeclarationsKt.`mxoExcludeAutomaticInteraction$default`(
        flag,
        configure,
        mask,
        marker
    )
}

/**
 * Returns the [MXOInteraction] associated to this in-app activity.
 *
 * @param activity in-app activity to retrieve assigned automatic interaction
 * @return automatic interaction to use for the activity
 * @see assignAutomaticInteraction
 */
@Throws(URISyntaxException::class)
fun getAutomaticInteraction(activity: Activity): MXOInteraction {
    // URISyntaxException is declared so that Java callers see it as checked. It can come from the
    // delegate while it works out the activity's interaction.
    return ZalbetiaMXO__AutomaticApiDeclarationsKt.getAutomaticInteraction(activity)
}

/**
 * Returns the [MXOInteraction] associated to this in-app activity.
 *
 * @param activity in-app activity to retrieve assigned automatic interaction
 * @return automatic interaction to use for the activity
 * @see assignAutomaticInteraction
 */
@Throws(URISyntaxException::class)
fun getAutomaticInteraction(activity: Activity, flag: Boolean): MXOInteraction {
    return ZalbetiaMXO__AutomaticApiDeclarationsKt.getAutomaticInteraction(activity, flag)
}

/**
 * Returns the [MXOInteraction] associated to this in-app fragment.
 *
 * @param fragment in-app fragment to retrieve assigned automatic interaction
 * @return automatic interaction to use for the fragment
 * @see assignAutomaticInteraction
 */
@Throws(URISyntaxException::class)
fun getAutomaticInteraction(fragment: Fragment): MXOInteraction {
    return ZalbetiaMXO__AutomaticApiDeclarationsKt.getAutomaticInteraction(fragment)
}

/**
 * Returns the [MXOInteraction] associated to this in-app fragment.
 *
 * @param fragment in-app fragment to retrieve assigned automatic interaction
 * @return automatic interaction to use for the fragment
 * @see assignAutomaticInteraction
 */
@Throws(URISyntaxException::class)
fun getAutomaticInteraction(fragment: Fragment, flag: Boolean): MXOInteraction {
    return ZalbetiaMXO__AutomaticApiDeclarationsKt.getAutomaticInteraction(fragment, flag)
}

/**
 * The Activity and Fragment default variants share one name and differ only by the first
 * parameter's type, so both must keep distinct parameter types.
 */
@Throws(URISyntaxException::class)
fun `getAutomaticInteraction$default`(activity: Activity, flag: Boolean, mask: Int, marker: Any?): MXOInteraction {
    return ZalbetiaMXO__AutomaticApiDeclarationsKt.`getAutomaticInteraction$default`(activity, flag, mask, marker)
}

/**
 * This is the Fragment counterpart of the Activity variant above, with the same checked exception.
 */
@Throws(URISyntaxException::class)
fun `getAutomaticInteraction$default`(fragment: Fragment, flag: Boolean, mask: Int, marker: Any?): MXOInteraction {
    return ZalbetiaMXO__AutomaticApiDeclarationsKt.`getAutomaticInteraction$default`(fragment, flag, mask, marker)
}

/**
 * Subscribes to an [MXOAutomaticInteractionSubscriber].
 *
 * @param subscriber automatic subscriber
 * @return automatic interaction subscription
 * @see mxoSubscribeToAutomaticInteraction
 */
fun subscribeToAutomaticInteraction(
    subscriber: MXOAutomaticInteractionSubscriber
): MXOAutomaticInteractionSubscription {
    // The returned subscription is the caller's handle to this subscriber; this file keeps no
    // reference to it.
    return ZalbetiaMXO__AutomaticInteractionSubscriptionApiDeclarationsKt.subscribeToAutomaticInteraction(
        subscriber
    )
}

/**
 * Subscribes to an [MXOAutomaticInteractionSubscriber].
 *
 * @param subscriber automatic subscriber
 * @return automatic interaction subscription
 * @see mxoSubscribeToAutomaticInteraction
 */
fun subscribeToAutomaticInteraction(
    flag: Boolean,
    subscriber: MXOAutomaticInteractionSubscriber
): MXOAutomaticInteractionSubscription {
    return ZalbetiaMXO__AutomaticInteractionSubscriptionApiDeclarationsKt.subscribeToAutomaticInteraction(
        flag,
        subscriber
    )
}

/**
 * The subscriber is always required; only flag can take its default.
 */
fun `subscribeToAutomaticInteraction$default`(
    flag: Boolean,
    subscriber: MXOAutomaticInteractionSubscriber,
    mask: Int,
    marker: Any?
): MXOAutomaticInteractionSubscription {
    return ZalbetiaMXO__AutomaticInteractionSubscriptionApiDeclarationsKt.`subscribeToAutomaticInteraction$default`(
        flag,
        subscriber,
        mask,
        marker
    )
}

/**
 * Creates and returns an automatic interaction subscription configured through a builder.
 *
 * @param configure configuration builder method
 * @return automatic interaction subscription
 */
fun mxoSubscribeToAutomaticInteraction(
    flag: Boolean,
    configure: (MXOAutomaticInteractionSubscriber.Builder.() -> Unit)?
): MXOAutomaticInteractionSubscription {
    return ZalbetiaMXO__AutomaticInteractionSubscriptionApiDeclarationsKt.mxoSubscribeToAutomaticInteraction(
        flag,
        configure
    )
}

/**
 * A null configure block is forwarded as is, the same as mxoAssignAutomaticInteraction.
 */
fun `mxoSubscribeToAutomaticInteraction$default`(
    flag: Boolean,
    configure: Function1<*, *>?,
    mask: Int,
    marker: Any?
): MXOAutomaticInteractionSubscription {
    return ZalbetiaMXO__AutomaticInteractionSubscriptionApiDeclarationsKt.`mxoSubscribeToAutomaticInteraction$default`(
        flag,
        configure,
        mask,
        marker
    )
}

/**
 * Sends an interaction configured through a builder.
 *
 * @param requestBuilderBlock interaction request builder method
 * @param continuation continuation receiving the interaction response
 */
fun mxoSendInteraction(
    flag: Boolean,
    requestBuilderBlock: (MXOInteractionRequest.Builder.() -> Unit)?,
    continuation: Continuation<in MXOInteractionResponse>
): Any? = ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.mxoSendInteraction(
    flag,
    requestBuilderBlock,
    continuation
)

/**
 * Sends an [MXOInteractionRequest].
 *
 * @param requestBuilder interaction request
 * @param continuation continuation receiving the interaction response
 */
fun mxoSendInteraction(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    continuation: Continuation<*>
): Any? {
    // The Any? return follows the Kotlin suspend calling convention. The value is either the
    // finished response or the coroutine-suspended marker, in which case the result arrives later
    // through continuation.
    return ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.mxoSendInteraction(
        flag,
        requestBuilder,
        continuation
    )
}

/**
 * This takes a ready MXOInteractionRequest and must stay apart from the builder-block overload
 * below. Both share one name and differ only in the second parameter's type.
 */
fun `mxoSendInteraction$default`(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?
): Any? = ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.`mxoSendInteraction$default`(
    flag,
    requestBuilder,
    continuation,
    mask,
    marker
)

/**
 * With a null requestBuilderBlock, this passes null through unchanged. What a null block means is
 * decided by the delegate, not here.
 */
fun `mxoSendInteraction$default`(
    flag: Boolean,
    requestBuilderBlock: Function1<*, *>?,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?
): Any? = ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.`mxoSendInteraction$default`(
    flag,
    requestBuilderBlock,
    continuation,
    mask,
    marker
)

/**
 * Sends properties with an interaction request configured through a builder.
 *
 * @param requestBuilderBlock interaction request builder method
 * @param continuation continuation receiving the interaction response
 */
fun mxoSendProperties(
    flag: Boolean,
    requestBuilderBlock: (MXOInteractionRequest.Builder.() -> Unit)?,
    continuation: Continuation<in MXOInteractionResponse>
): Any? = ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.mxoSendProperties(
    flag,
    requestBuilderBlock,
    continuation
)

/**
 * Sends properties with an [MXOInteractionRequest].
 *
 * @param requestBuilder interaction request
 * @param continuation continuation receiving the interaction response
 */
fun mxoSendProperties(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    continuation: Continuation<*>
): Any? {
    return ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.mxoSendProperties(
        flag,
        requestBuilder,
        continuation
    )
}

/**
 * This is the request-object form; the builder-block form below has the same name and is told
 * apart only by the second parameter's type.
 */
fun `mxoSendProperties$default`(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?
): Any? = ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.`mxoSendProperties$default`(
    flag,
    requestBuilder,
    continuation,
    mask,
    marker
)

/**
 * This behaves the same as mxoSendInteraction$default, but routes to mxoSendProperties in the
 * delegate.
 */
fun `mxoSendProperties$default`(
    flag: Boolean,
    requestBuilderBlock: Function1<*, *>?,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?
): Any? = ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.`mxoSendProperties$default`(
    flag,
    requestBuilderBlock,
    continuation,
    mask,
    marker
)

/**
 * Sends a response code request configured through a builder.
 *
 * @param requestBuilderBlock response code request builder method
 * @param continuation continuation receiving the interaction response
 */
fun mxoSendInteractionResponseCode(
    flag: Boolean,
    requestBuilderBlock: (MXOResponseCodeRequest.Builder.() -> Unit)?,
    continuation: Continuation<in MXOInteractionResponse>
): Any? =
    ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.mxoSendInteractionResponseCode(
        flag,
        requestBuilderBlock,
        continuation
    )

/**
 * Sends an [MXOResponseCodeRequest].
 *
 * @param requestBuilder response code request
 * @param continuation continuation receiving the interaction response
 */
fun mxoSendInteractionResponseCode(
    flag: Boolean,
    requestBuilder: MXOResponseCodeRequest,
    continuation: Continuation<*>
): Any? {
    // The Any? return follows the suspend convention: either the response or the suspension
    // marker.
    return ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.mxoSendInteractionResponseCode(
        flag,
        requestBuilder,
        continuation
    )
}

/**
 * This takes MXOResponseCodeRequest, not MXOInteractionRequest, so it cannot collide with the
 * sendInteraction overloads.
 */
fun `mxoSendInteractionResponseCode$default`(
    flag: Boolean,
    requestBuilder: MXOResponseCodeRequest,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?
): Any? =
    ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.`mxoSendInteractionResponseCode$default`(
        flag,
        requestBuilder,
        continuation,
        mask,
        marker
    )

/**
 * A null block is allowed and passed on unchanged.
 */
fun `mxoSendInteractionResponseCode$default`(
    flag: Boolean,
    requestBuilderBlock: Function1<*, *>?,
    continuation: Continuation<*>,
    mask: Int,
    marker: Any?
): Any? =
    ZalbetiaMXO__InteractionsNetworkApiDeclarationsKt.`mxoSendInteractionResponseCode$default`(
        flag,
        requestBuilderBlock,
        continuation,
        mask,
        marker
    )

/**
 * Sends an [MXOInteractionRequest].
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendInteraction(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest
): CompletableFuture<MXOInteractionResponse> = ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.sendInteraction(flag,
                                                                                                                       requestBuilder)

/**
 * Sends an [MXOInteractionRequest].
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendInteraction(
    requestBuilder: MXOInteractionRequest
): CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.sendInteraction(
                requestBuilder)

/**
 * The return is typed CompletableFuture<*>, not the response type, so a caller of this variant
 * must cast the completed value itself.
 */
@Throws(ExecutionException::class)
fun `sendInteraction$default`(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    mask: Int,
    marker: Any?
): CompletableFuture<*> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.`sendInteraction$default`(
                flag,
                requestBuilder,
                mask,
                marker)

/**
 * Sends an [MXOInteractionRequest] using the backported future type.
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendInteractionLegacySupport(
    requestBuilder: MXOInteractionRequest
): java9.util.concurrent.CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.sendInteractionLegacySupport(requestBuilder)

/**
 * Sends an [MXOInteractionRequest] using the backported future type.
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendInteractionLegacySupport(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest
): java9.util.concurrent.CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.sendInteractionLegacySupport(flag,
                                                                                     requestBuilder)

/**
 * This returns the java9 backport future rather than java.util.concurrent.CompletableFuture, which
 * keeps it apart from sendInteraction$default. The two must not be merged.
 */
@Throws(ExecutionException::class)
fun `sendInteractionLegacySupport$default`(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    mask: Int,
    marker: Any?
): java9.util.concurrent.CompletableFuture<*> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.`sendInteractionLegacySupport$default`(flag,
                                                                                     requestBuilder,
                                                                                     mask,
                                                                                     marker)

/**
 * Sends properties with an [MXOInteractionRequest].
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 * @see sendInteraction
 */
@Throws(ExecutionException::class)
fun sendProperties(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest
): CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.sendProperties(
            flag,
            requestBuilder
        )

/**
 * Sends properties with an [MXOInteractionRequest].
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 * @see sendInteraction
 */
@Throws(ExecutionException::class)
fun sendProperties(
    requestBuilder: MXOInteractionRequest
): CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.sendProperties(
                requestBuilder
        )

/**
 * This returns CompletableFuture<*>, the same as sendInteraction$default, so the caller must cast
 * the result.
 */
@Throws(ExecutionException::class)
fun `sendProperties$default`(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    mask: Int,
    marker: Any?
): CompletableFuture<*> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.`sendProperties$default`(
                flag,
                requestBuilder,
                mask,
                marker
        )

/**
 * Sends properties with an [MXOInteractionRequest] using the backported future type.
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendPropertiesLegacySupport(
    requestBuilder: MXOInteractionRequest
): java9.util.concurrent.CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.sendPropertiesLegacySupport(requestBuilder)

/**
 * Sends properties with an [MXOInteractionRequest] using the backported future type.
 *
 * @param requestBuilder interaction request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendPropertiesLegacySupport(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest
): java9.util.concurrent.CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.sendPropertiesLegacySupport(flag,
                                                                                     requestBuilder)

/**
 * This returns the backport future type, which keeps it apart from sendProperties$default.
 */
@Throws(ExecutionException::class)
fun `sendPropertiesLegacySupport$default`(
    flag: Boolean,
    requestBuilder: MXOInteractionRequest,
    mask: Int,
    marker: Any?
): java9.util.concurrent.CompletableFuture<*> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.`sendPropertiesLegacySupport$default`(flag,
                                                                                     requestBuilder,
                                                                                     mask,
                                                                                     marker)

/**
 * Sends an [MXOResponseCodeRequest].
 *
 * @param requestBuilder response code request
 * @return promise with interaction response
 * @see sendInteraction
 */
@Throws(ExecutionException::class)
fun sendInteractionResponseCode(
    flag: Boolean,
    requestBuilder: MXOResponseCodeRequest
): CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.sendInteractionResponseCode(
            flag,
            requestBuilder
        )

/**
 * Sends an [MXOResponseCodeRequest].
 *
 * @param requestBuilder response code request
 * @return promise with interaction response
 * @see sendInteraction
 */
@Throws(ExecutionException::class)
fun sendInteractionResponseCode(
    requestBuilder: MXOResponseCodeRequest
): CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.sendInteractionResponseCode(
                requestBuilder
        )

/**
 * The unparameterized future return needs a cast, the same as the other Java future defaults.
 */
@Throws(ExecutionException::class)
fun `sendInteractionResponseCode$default`(
    flag: Boolean,
    requestBuilder: MXOResponseCodeRequest,
    mask: Int,
    marker: Any?
): CompletableFuture<*> =
        ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.`sendInteractionResponseCode$default`(
                flag,
                requestBuilder,
                mask,
                marker
        )

/**
 * Sends an [MXOResponseCodeRequest] using the backported future type.
 *
 * @param requestBuilder response code request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendInteractionResponseCodeLegacySupport(
    flag: Boolean,
    requestBuilder: MXOResponseCodeRequest
): java9.util.concurrent.CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.sendInteractionResponseCodeLegacySupport(flag,
                                                                                      requestBuilder)

/**
 * Sends an [MXOResponseCodeRequest] using the backported future type.
 *
 * @param requestBuilder response code request
 * @return promise with interaction response
 */
@Throws(ExecutionException::class)
fun sendInteractionResponseCodeLegacySupport(
    requestBuilder: MXOResponseCodeRequest
): java9.util.concurrent.CompletableFuture<MXOInteractionResponse> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.sendInteractionResponseCodeLegacySupport(requestBuilder)

/**
 * This returns the backport future type for response code requests.
 */
@Throws(ExecutionException::class)
fun `sendInteractionResponseCodeLegacySupport$default`(
    flag: Boolean,
    requestBuilder: MXOResponseCodeRequest,
    mask: Int,
    marker: Any?
): java9.util.concurrent.CompletableFuture<*> =
        ZalbetiaMXO__InteractionsNetworkApiBackportDeclarationsKt.`sendInteractionResponseCodeLegacySupport$default`(flag,
                                                                                      requestBuilder,
                                                                                      mask,
                                                                                      marker)

/**
 * Get Java coroutine scope.
 *
 * @return coroutine scope
 */
fun getJavaCoroutineScope(): CoroutineScope = ZalbetiaMXO__InteractionsNetworkJavaApiDeclarationsKt.getJavaCoroutineScope()

/**
 * Gets the global [MXOIdentityTransferConfiguration] instance.
 *
 * @returns configuration instance
 */
fun getIdentityTransferConfiguration(): MXOIdentityTransferConfiguration =
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.getIdentityTransferConfiguration()

/**
 * Sets the global [MXOIdentityTransferConfiguration] instance.
 *
 * @param configuration configuration instance
 * @see getIdentityTransferConfiguration
 */
fun setIdentityTransferConfiguration(configuration: MXOIdentityTransferConfiguration?) {
    // Null is accepted and forwarded unchanged.
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.setIdentityTransferConfiguration(configuration)
}

/**
 * Creates and configures the [MXOIdentityTransferConfiguration] instance used for Customer Identity Transfer.
 *
 * @param build configuration builder method
 * @see setIdentityTransferConfiguration
 */
fun mxoConfigureIdentityTransfer(build: (@JvmSuppressWildcards MXOIdentityTransferConfiguration.Builder) -> Unit): MXOIdentityTransferConfiguration =
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.mxoConfigureIdentityTransfer(build)

/**
 * The build argument is erased and nullable so that a Java caller can default it.
 */
fun `mxoConfigureIdentityTransfer$default`(
    build: Function1<*, *>?,
    mask: Int,
    marker: Any?
): MXOIdentityTransferConfiguration =
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.`mxoConfigureIdentityTransfer$default`(build, mask, marker)

/**
 * Returns the user's TiD.
 *
 * @returns TiD
 * @see clearTid
 */
fun getTid(): String? {
    // This may return null, and the type allows it, so callers must handle a missing TiD.
    return ZalbetiaMXO__IdentityApiDeclarationsKt.getTid()
}

/**
 * Returns the user's TiD.
 *
 * @returns TiD
 * @see clearTid
 */
fun getTid(flag: Boolean): String? {
    // This is nullable, the same as the no-argument form; flag is only forwarded.
    return ZalbetiaMXO__IdentityApiDeclarationsKt.getTid(flag)
}

/**
 * This can return null, the same as the other getTid variants.
 */
fun `getTid$default`(flag: Boolean, mask: Int, marker: Any?): String? {
    return ZalbetiaMXO__IdentityApiDeclarationsKt.`getTid$default`(flag, mask, marker)
}

/**
 * Removes the TiD.
 */
fun clearTid() {
    // See getTid; after this call, a later getTid may return null, as its nullable type allows.
    ZalbetiaMXO__IdentityApiDeclarationsKt.clearTid()
}

/**
 * Removes the TiD.
 */
fun clearTid(flag: Boolean) {
    // The flag is forwarded unchanged to the delegate.
    ZalbetiaMXO__IdentityApiDeclarationsKt.clearTid(flag)
}

/**
 * Only flag can be masked; there is nothing else to default.
 */
fun `clearTid$default`(flag: Boolean, mask: Int, marker: Any?) {
    ZalbetiaMXO__IdentityApiDeclarationsKt.`clearTid$default`(flag, mask, marker)
}

/**
 * Generates a URI containing the user's `tid`.
 *
 * @param baseUri base uri
 * @return uri
 * @see process
 */
fun generateIdentityTransferUri(baseUri: Uri): Uri {
    // The Android Uri form returns an Android Uri; the java.net.URI forms below return URI. The
    // two are never converted in this file.
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.generateIdentityTransferUri(baseUri)
}

/**
 * Generates a URI containing the user's `tid`.
 *
 * @param baseUri base uri
 * @return uri
 * @see process
 */
fun generateIdentityTransferUri(baseUri: Uri, flag: Boolean): Uri {
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.generateIdentityTransferUri(baseUri, flag)
}

/**
 * Generates a URI containing the user's `tid`.
 *
 * @param baseUri base uri
 * @return uri
 * @see process
 */
fun generateIdentityTransferUri(baseUri: URI): URI {
    // The java.net.URI overload must keep its own type, so that it does not clash with the Android
    // Uri overload of the same name.
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.generateIdentityTransferUri(baseUri)
}

/**
 * Generates a URI containing the user's `tid`.
 *
 * @param baseUri base uri
 * @return uri
 * @see process
 */
fun generateIdentityTransferUri(baseUri: URI, flag: Boolean): URI {
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.generateIdentityTransferUri(baseUri, flag)
}

/**
 * The Uri and URI default variants share a name and are told apart only by parameter type.
 */
fun `generateIdentityTransferUri$default`(baseUri: Uri, flag: Boolean, mask: Int, marker: Any?): Uri {
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.`generateIdentityTransferUri$default`(baseUri, flag, mask, marker)
}

fun `generateIdentityTransferUri$default`(baseUri: URI, flag: Boolean, mask: Int, marker: Any?): URI {
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.`generateIdentityTransferUri$default`(baseUri, flag, mask, marker)
}

/**
 * Generates a URL containing the user's `tid`.
 *
 * @param baseUrl base url
 * @return url
 * @see process
 */
fun generateIdentityTransferUrl(baseUrl: URL): URL {
    // This returns URL for URL input, matching the types of the URI and Uri forms.
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.generateIdentityTransferUrl(baseUrl)
}

/**
 * Generates a URL containing the user's `tid`.
 *
 * @param baseUrl base url
 * @return url
 * @see process
 */
fun generateIdentityTransferUrl(baseUrl: URL, flag: Boolean): URL {
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.generateIdentityTransferUrl(baseUrl, flag)
}

/**
 * This is the URL counterpart of the URI default variants.
 */
fun `generateIdentityTransferUrl$default`(baseUrl: URL, flag: Boolean, mask: Int, marker: Any?): URL {
    return ZalbetiaMXO__IdentityTransferApiDeclarationsKt.`generateIdentityTransferUrl$default`(baseUrl, flag, mask, marker)
}

/**
 * Processes a URI containing the user's `tid`.
 *
 * @param uri uri containing transfer TiD.
 * @see generateIdentityTransferUri
 */
fun process(uri: URI) {
    // This is the inverse of generateIdentityTransferUri; the delegate reads the TiD back out of
    // the URI.
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.process(uri)
}

/**
 * Processes a URI containing the user's `tid`.
 *
 * @param uri uri containing transfer TiD.
 * @see generateIdentityTransferUri
 */
fun process(uri: URI, flag: Boolean) {
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.process(uri, flag)
}

/**
 * The URI default variant is one of four process$default overloads: URI, Uri, Location and
 * MXOInteractionResponse. Their first parameter types must stay distinct.
 */
fun `process$default`(uri: URI, flag: Boolean, mask: Int, marker: Any?) {
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.`process$default`(uri, flag, mask, marker)
}

/**
 * Processes a URI containing the user's `tid`.
 *
 * @param uri uri containing transfer TiD.
 * @see generateIdentityTransferUri
 */
fun process(uri: Uri) {
    // The Android Uri counterpart of process(URI).
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.process(uri)
}

/**
 * Processes a URI containing the user's `tid`.
 *
 * @param uri uri containing transfer TiD.
 * @see generateIdentityTransferUri
 */
fun process(uri: Uri, flag: Boolean) {
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.process(uri, flag)
}

/**
 * The Uri overload of process$default, told apart from the URI one only by type.
 */
fun `process$default`(uri: Uri, flag: Boolean, mask: Int, marker: Any?) {
    ZalbetiaMXO__IdentityTransferApiDeclarationsKt.`process$default`(uri, flag, mask, marker)
}

/**
 * Gets the global [MXOOptOutConfiguration] instance.
 *
 * @return configuration instance
 */
fun getOptOutConfiguration(): MXOOptOutConfiguration =
    ZalbetiaMXO__OptOutApiDeclarationsKt.getOptOutConfiguration()

/**
 * Sets the global [MXOOptOutConfiguration] instance.
 *
 * @param configuration configuration instance
 * @see getOptOutConfiguration
 */
fun setOptOutConfiguration(configuration: MXOOptOutConfiguration?) {
    // Null is allowed and forwarded unchanged.
    ZalbetiaMXO__OptOutApiDeclarationsKt.setOptOutConfiguration(configuration)
}

/**
 * Creates and configures the [MXOOptOutConfiguration] instance used for opt out.
 *
 * @param build configuration builder method
 * @see setOptOutConfiguration
 */
fun mxoConfigureOptOut(build: (@JvmSuppressWildcards MXOOptOutConfiguration.Builder) -> Unit): MXOOptOutConfiguration =
    ZalbetiaMXO__OptOutApiDeclarationsKt.mxoConfigureOptOut(build)

/**
 * The build argument is erased and nullable so that a Java caller can use the default.
 */
fun `mxoConfigureOptOut$default`(build: Function1<*, *>?, mask: Int, marker: Any?): MXOOptOutConfiguration =
    ZalbetiaMXO__OptOutApiDeclarationsKt.`mxoConfigureOptOut$default`(build, mask, marker)

/**
 * Set user location.
 *
 * @param location user location.
 */
fun process(location: Location, flag: Boolean) {
    // This shares the name process with the identity-transfer URI functions. It is resolved only
    // by the Location parameter type.
    ZalbetiaMXO__LocationApiDeclarationsKt.process(location, flag)
}

/**
 * Set user location.
 *
 * @param location user location.
 */
fun process(location: Location) {
    ZalbetiaMXO__LocationApiDeclarationsKt.process(location)
}

/**
 * This is the Location overload of the process$default group.
 */
fun `process$default`(location: Location, flag: Boolean, mask: Int, marker: Any?) {
    ZalbetiaMXO__LocationApiDeclarationsKt.`process$default`(location, flag, mask, marker)
}

/**
 * Processes a given [MXOInteractionResponse].
 */
fun MXOInteractionResponse.process() {
    // As an extension, this takes the receiver as the delegate's first argument.
    ZalbetiaMXO__InteractionsApiDeclarationsKt.process(
        this
    )
}

/**
 * Processes a given [MXOInteractionResponse].
 */
fun MXOInteractionResponse.process(flag: Boolean) {
    // The receiver and flag are forwarded in that order.
    ZalbetiaMXO__InteractionsApiDeclarationsKt.process(
        this,
        flag
    )
}

/**
 * Here the receiver becomes an explicit response parameter. This is the form Java callers use,
 * since extensions compile to static functions.
 */
fun `process$default`(response: MXOInteractionResponse, flag: Boolean, mask: Int, marker: Any?) {
    ZalbetiaMXO__InteractionsApiDeclarationsKt.`process$default`(
        response,
        flag,
        mask,
        marker
    )
}

/**
 * Sends an interaction for an outbound link.
 *
 * @param uri outbound link
 */
fun sendInteractionForOutboundLink(uri: URI) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.sendInteractionForOutboundLink(
    uri
)

/**
 * Sends an interaction for an outbound link.
 *
 * @param uri outbound link
 */
fun sendInteractionForOutboundLink(uri: URI, flag: Boolean) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.sendInteractionForOutboundLink(
    uri,
    flag
)

/**
 * Sends an interaction for an outbound link.
 *
 * @param uri outbound link
 */
@Throws(URISyntaxException::class)
fun sendInteractionForOutboundLink(uri: Uri) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.sendInteractionForOutboundLink(
    uri
)

/**
 * Sends an interaction for an outbound link.
 *
 * @param uri outbound link
 */
@Throws(URISyntaxException::class)
fun sendInteractionForOutboundLink(uri: Uri, flag: Boolean) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.sendInteractionForOutboundLink(
    uri,
    flag
)

/**
 * Sends an interaction for an outbound link.
 *
 * @param url outbound link
 */
@Throws(URISyntaxException::class)
fun sendInteractionForOutboundLink(url: URL) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.sendInteractionForOutboundLink(
    url
)

/**
 * Sends an interaction for an outbound link.
 *
 * @param url outbound link
 */
@Throws(URISyntaxException::class)
fun sendInteractionForOutboundLink(url: URL, flag: Boolean) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.sendInteractionForOutboundLink(
    url,
    flag
)

/**
 * This Uri variant declares URISyntaxException, but the URI variant below does not, so Java
 * callers must catch it only for the Uri and URL forms.
 */
@Throws(URISyntaxException::class)
fun `sendInteractionForOutboundLink$default`(uri: Uri, flag: Boolean, mask: Int, marker: Any?) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.`sendInteractionForOutboundLink$default`(
    uri,
    flag,
    mask,
    marker
)

/**
 * This is the only outbound-link variant without a checked exception. A URI passed here is already
 * parsed, so no URISyntaxException is declared for Java callers.
 */
fun `sendInteractionForOutboundLink$default`(uri: URI, flag: Boolean, mask: Int, marker: Any?) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.`sendInteractionForOutboundLink$default`(
    uri,
    flag,
    mask,
    marker
)

/**
 * This URL variant keeps the same checked URISyntaxException as its non-default URL overloads, so
 * the Java signatures stay consistent across all three.
 */
@Throws(URISyntaxException::class)
fun `sendInteractionForOutboundLink$default`(url: URL, flag: Boolean, mask: Int, marker: Any?) = ZalbetiaMXO__InteractionsUriApiDeclarationsKt.`sendInteractionForOutboundLink$default`(
    url,
    flag,
    mask,
    marker
)
