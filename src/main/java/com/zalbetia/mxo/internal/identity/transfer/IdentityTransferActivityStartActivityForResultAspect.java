/*
 * Intercepts calls to startActivityForResult on Activity and its subclasses, both with and without
 * an options Bundle. Each advice asks a handler from InternalApiProvider for the Intent to send.
 * When the handler is null, the call proceeds with the original Intent. Otherwise the advice logs
 * the data URI of the original and the new Intent and proceeds with the new one. Any Throwable in
 * the advice is logged, and the call then proceeds with the original Intent, requestCode and
 * options.
 */
package com.zalbetia.mxo.internal.identity.transfer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class IdentityTransferActivityStartActivityForResultAspect {

    /**
     * The aspect has no fields, so nothing carries over between advised calls.
     */
    IdentityTransferActivityStartActivityForResultAspect() {
    }

    // region StartActivityForResult

    @Pointcut("target(activity) && args(intent, requestCode) && call(* android.app.Activity+.startActivityForResult(android.content.Intent, int))")
    void pointCutStartActivityForResult(Activity activity, Intent intent, int requestCode) {
    }

    /**
     * target binds the Activity receiving the call, and it must go first in each proceed array,
     * ahead of the bound arguments.
     */
    @Around("pointCutStartActivityForResult(activity, intent, requestCode)")
    public void startActivityForResultAround(ProceedingJoinPoint thisJoinPoint, Activity activity, Intent intent, int requestCode) throws Throwable {
        try {
            // Fetched anew on each call, so the advice follows whatever handler is available at
            // that moment.
            IdentityTransferIntentCallHandler identityTransferIntentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (identityTransferIntentCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                thisJoinPoint.proceed(new Object[]{activity, intent, requestCode});
            } else {
                // The original intent is kept in its own variable for the log and for the fallback
                // in the catch block.
                Intent newIntent = identityTransferIntentCallHandler.handleIntentCall(intent);
                // Logged before proceeding, so the URIs appear even if the started call then
                // fails.
                logIntentTransfer(intent, newIntent);
                // requestCode passes through unchanged, so results still come back under the app's
                // own code.
                thisJoinPoint.proceed(new Object[]{activity, newIntent, requestCode});
            }
        } catch (Throwable e) {
            // Covers failures in the lookup, in the handler or in proceed, after which the
            // original intent is used.
            AspectDeclarations.logError(e, "Error transferring identity on Activity#startActivityForResult(Intent, Int)");
            // Fall back to the original intent.
            thisJoinPoint.proceed(new Object[]{activity, intent, requestCode});
        }
    }

    // endregion

    // region StartActivityForResult With Bundle

    @Pointcut("target(activity) && args(intent, requestCode, options) && call(* android.app.Activity+.startActivityForResult(android.content.Intent, int, android.os.Bundle))")
    void pointCutStartActivityForResultWithBundle(Activity activity, Intent intent, int requestCode, Bundle options) {
    }

    /**
     * Same flow as startActivityForResultAround, with the options Bundle carried through unchanged
     * in fourth place.
     */
    @Around("pointCutStartActivityForResultWithBundle(activity, intent, requestCode, options)")
    public void startActivityForResultWithBundleAround(ProceedingJoinPoint thisJoinPoint, Activity activity, Intent intent, int requestCode, Bundle options) throws Throwable {
        try {
            IdentityTransferIntentCallHandler identityTransferIntentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (identityTransferIntentCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                thisJoinPoint.proceed(new Object[]{activity, intent, requestCode, options});
            } else {
                // Only the Intent is replaced, while activity, requestCode and options keep their
                // positions.
                Intent newIntent = identityTransferIntentCallHandler.handleIntentCall(intent);
                logIntentTransfer(intent, newIntent);
                Object[] newArgs = new Object[]{activity, newIntent, requestCode, options};
                thisJoinPoint.proceed(newArgs);
            }
        } catch (Throwable e) {
            // The message names the Bundle overload, so the log shows which form failed.
            AspectDeclarations.logError(e, "Error transferring identity on Activity#startActivityForResult(Intent, Int, Bundle)");
            // Fall back to the original intent.
            thisJoinPoint.proceed(new Object[]{activity, intent, requestCode, options});
        }
    }

    // endregion

    private static void logIntentTransfer(Intent originalIntent, Intent newIntent) {
        // Each side is null-checked on its own, so a null intent or one without data logs the text
        // null instead of throwing.
        Uri originalUri = originalIntent == null ? null : originalIntent.getData();
        String originalUriString = originalUri == null ? "null" : originalUri.toString();
        Uri newUri = newIntent == null ? null : newIntent.getData();
        String newUriString = newUri == null ? "null" : newUri.toString();
        // For example, an original with data and a handler that returns an Intent without data
        // logs the original URI and then "New URI: null".
        AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: " + originalUriString + "\nNew URI: " + newUriString);
    }
}
