/*
 * Intercepts the four Fragment startActivity and startActivityForResult call forms so the outgoing
 * Intent can be rewritten for identity transfer before the activity is started. Every advice
 * follows the same path. It fetches the intent handler from InternalApiProvider, passes the
 * caller's Intent through handleIntentCall, logs the data URI before and after, and proceeds with
 * the returned Intent. The request code and options Bundle go through unchanged. If no handler is
 * available, or a step in the try block throws, the call proceeds with the caller's own Intent.
 * The advices share no state and work only on their own arguments.
 */
package com.zalbetia.mxo.internal.identity.transfer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class IdentityTransferAndroidXFragmentAspect {

    /**
     * Package-private no-argument constructor; the aspect has no fields to set up.
     */
    IdentityTransferAndroidXFragmentAspect() {}

    /**
     * Matches calls to startActivity(Intent) whose runtime target is a Fragment, so calls on any
     * subclass match too. It binds the target and the Intent for the advice.
     */
    @Pointcut(
            "target(fragment) && " +
                    "args(intent) && " +
                    "call(void startActivity(android.content.Intent))"
    )
    void pointCutStartActivityAndroidX(Fragment fragment, Intent intent) {}

    /**
     * The proceed array lists the bound target first, then the Intent, matching the pointcut's
     * binding order.
     */
    @Around(
            "pointCutStartActivityAndroidX(fragment, intent)"
    )
    public void aroundStartActivity(Fragment fragment,
                                    Intent intent,
                                    ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        try {
            IdentityTransferIntentCallHandler handler =
                    InternalApiProvider.getIdentityTransferIntentCallHandler();

            // The return stops the code below from running and proceeding a second time.
            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but " +
                        "Transfer Intent service was null.");
                proceedingJoinPoint.proceed(new Object[]{
                        fragment,
                        intent
                });
                return;
            }

            // Read before the handler runs, so the log shows the URI as the caller set it. A null
            // intent gives a null URI, logged as the text null, instead of a NullPointerException.
            final Uri originalUrl;
            if (intent == null) {
                originalUrl = null;
            } else {
                originalUrl = intent.getData();
            }

            final String loggedOriginalUrl = originalUrl == null ? "null" : originalUrl.toString();

            final Intent modifiedIntent;
            // The handler receives the intent even when it is null. Whatever it returns becomes
            // the intent passed to proceed.
            modifiedIntent = handler.handleIntentCall(intent);

            final Uri loggedModifiedUrl;
            // This null check guards only the log line; the handler's result is forwarded either
            // way.
            if (modifiedIntent != null) {
                loggedModifiedUrl = modifiedIntent.getData();
            } else {
                loggedModifiedUrl = null;
            }

            // Example: an intent with no data that the handler returns unchanged logs null on both
            // the Original URI and New URI lines.
            final String message = "Attempting to transfer identity. \nOriginal URI: " + loggedOriginalUrl
                    + "\nNew URI: " + (loggedModifiedUrl == null ? "null" : loggedModifiedUrl.toString());
            AspectDeclarations.logDebug(message);

            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    modifiedIntent
            });
        } catch (Throwable exception) {
            // Any throwable from the try block is logged with the overload's name, then the call
            // proceeds with the original intent.
            AspectDeclarations.logError(
                    exception,
                    "Error transferring identity on AndroidX Fragment#startActivity(Intent)"
            );
            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    intent
            });
        }
    }

    /**
     * Same shape as the startActivity(Intent) pointcut, with the options Bundle added as a third
     * bound value.
     */
    @Pointcut(
            "target(fragment) && " +
                    "args(intent, options) && " +
                    "call(void startActivity(android.content.Intent, android.os.Bundle))"
    )
    void pointCutStartActivityBundleAndroidX(Fragment fragment, Intent intent, Bundle options) {}

    /**
     * Follows aroundStartActivity step for step. options is forwarded unchanged on the normal path
     * and on both fallback paths.
     */
    @Around(
            "pointCutStartActivityBundleAndroidX(fragment, intent, options)"
    )
    public void aroundStartActivityBundle(Fragment fragment,
                                          Intent intent, Bundle options,
                                          ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        try {
            IdentityTransferIntentCallHandler handler =
                    InternalApiProvider.getIdentityTransferIntentCallHandler();

            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but " +
                        "Transfer Intent service was null.");
                proceedingJoinPoint.proceed(new Object[]{
                        fragment,
                        intent,
                        options
                });
                return;
            }

            final Uri originalUrl;
            if (intent == null) {
                originalUrl = null;
            } else {
                originalUrl = intent.getData();
            }

            final String loggedOriginalUrl = originalUrl == null ? "null" : originalUrl.toString();

            final Intent modifiedIntent;
            modifiedIntent = handler.handleIntentCall(intent);

            final Uri loggedModifiedUrl;
            if (modifiedIntent != null) {
                loggedModifiedUrl = modifiedIntent.getData();
            } else {
                loggedModifiedUrl = null;
            }

            final String message = "Attempting to transfer identity. \nOriginal URI: " + loggedOriginalUrl
                    + "\nNew URI: " + (loggedModifiedUrl == null ? "null" : loggedModifiedUrl.toString());
            AspectDeclarations.logDebug(message);

            // Order must stay fragment, intent, options, as bound by the pointcut.
            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    modifiedIntent,
                    options
            });
        } catch (Throwable exception) {
            AspectDeclarations.logError(
                    exception,
                    "Error transferring identity on AndroidX Fragment#startActivity(Intent, Bundle)"
            );
            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    intent,
                    options
            });
        }
    }

    /**
     * Binds the int requestCode; in the proceed arrays it is boxed to Integer and unboxed again
     * for the real call.
     */
    @Pointcut(
            "target(fragment) && " +
                    "args(intent, requestCode) && " +
                    "call(void startActivityForResult(android.content.Intent, int))"
    )
    void pointCutStartActivityForResultAndroidX(Fragment fragment, Intent intent, int requestCode) {}

    /**
     * Same flow as aroundStartActivity. The request code is forwarded as given, so the caller's
     * code reaches the real call on every path.
     */
    @Around(
            "pointCutStartActivityForResultAndroidX(fragment, intent, requestCode)"
    )
    public void aroundStartActivityForResult(Fragment fragment,
                                             Intent intent, int requestCode,
                                             ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        try {
            IdentityTransferIntentCallHandler handler =
                    InternalApiProvider.getIdentityTransferIntentCallHandler();

            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but " +
                        "Transfer Intent service was null.");
                // The request code travels with the unchanged intent here as well.
                proceedingJoinPoint.proceed(new Object[]{
                        fragment,
                        intent,
                        requestCode
                });
                return;
            }

            final Uri originalUrl;
            if (intent == null) {
                originalUrl = null;
            } else {
                originalUrl = intent.getData();
            }

            final String loggedOriginalUrl = originalUrl == null ? "null" : originalUrl.toString();

            final Intent modifiedIntent;
            modifiedIntent = handler.handleIntentCall(intent);

            final Uri loggedModifiedUrl;
            if (modifiedIntent != null) {
                loggedModifiedUrl = modifiedIntent.getData();
            } else {
                loggedModifiedUrl = null;
            }

            final String message = "Attempting to transfer identity. \nOriginal URI: " + loggedOriginalUrl
                    + "\nNew URI: " + (loggedModifiedUrl == null ? "null" : loggedModifiedUrl.toString());
            AspectDeclarations.logDebug(message);

            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    modifiedIntent,
                    requestCode
            });
        } catch (Throwable exception) {
            AspectDeclarations.logError(
                    exception,
                    "Error transferring identity on AndroidX Fragment#startActivityForResult(Intent, Int)"
            );
            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    intent,
                    requestCode
            });
        }
    }

    /**
     * Covers the four-argument overload, binding intent, requestCode and options in call order
     * after the target.
     */
    @Pointcut(
            "target(fragment) && " +
                    "args(intent, requestCode, options) && " +
                    "call(void startActivityForResult(android.content.Intent, int, android.os.Bundle))"
    )
    void pointCutStartActivityForResultBundleAndroidX(Fragment fragment, Intent intent,
                                                      int requestCode, Bundle options) {}

    /**
     * Last of the four Intent advices. It repeats the same steps, and its catch resends the
     * original intent, requestCode and options.
     */
    @Around(
            "pointCutStartActivityForResultBundleAndroidX(fragment, intent, requestCode, options)"
    )
    public void aroundStartActivityForResultBundle(Fragment fragment,
                                                   Intent intent, int requestCode, Bundle options,
                                                   ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        try {
            IdentityTransferIntentCallHandler handler =
                    InternalApiProvider.getIdentityTransferIntentCallHandler();

            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but " +
                        "Transfer Intent service was null.");
                proceedingJoinPoint.proceed(new Object[]{
                        fragment,
                        intent,
                        requestCode,
                        options
                });
                return;
            }

            final Uri originalUrl;
            if (intent == null) {
                originalUrl = null;
            } else {
                originalUrl = intent.getData();
            }

            final String loggedOriginalUrl = originalUrl == null ? "null" : originalUrl.toString();

            final Intent modifiedIntent;
            modifiedIntent = handler.handleIntentCall(intent);

            final Uri loggedModifiedUrl;
            if (modifiedIntent != null) {
                loggedModifiedUrl = modifiedIntent.getData();
            } else {
                loggedModifiedUrl = null;
            }

            final String message = "Attempting to transfer identity. \nOriginal URI: " + loggedOriginalUrl
                    + "\nNew URI: " + (loggedModifiedUrl == null ? "null" : loggedModifiedUrl.toString());
            AspectDeclarations.logDebug(message);

            // Only the intent differs from what the caller passed; requestCode and options keep
            // their positions.
            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    modifiedIntent,
                    requestCode,
                    options
            });
        } catch (Throwable exception) {
            AspectDeclarations.logError(
                    exception,
                    "Error transferring identity on AndroidX Fragment#startActivityForResult(Intent, Int, Bundle)"
            );
            proceedingJoinPoint.proceed(new Object[]{
                    fragment,
                    intent,
                    requestCode,
                    options
            });
        }
    }

}
