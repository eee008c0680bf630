/*
 * Intercepts the static AndroidX helpers that start activities, namely ContextCompat and
 * ActivityCompat startActivity and ActivityCompat startActivityForResult. It lets the
 * IdentityTransferIntentCallHandler from InternalApiProvider replace the Intent before the real
 * call runs. Each advice looks up the handler and logs the data URI of the old and new Intent at
 * debug level, then proceeds through its AroundClosure with the new Intent. A missing handler, or
 * a throwable from looking it up or calling it, leads to proceeding with the caller's Intent. One
 * instance, created in the static initializer, backs aspectOf.
 */
package com.zalbetia.mxo.internal.identity.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@Aspect
public class IdentityTransferActivityCompatAspect {

    static {
        // A failure is stored instead of thrown so the class loads, and aspectOf later passes it
        // as the cause of NoAspectBoundException.
        try {
            ajc$postClinit();
        } catch(
        Throwable ajc$initFailureCause) {
            initFailureCause = ajc$initFailureCause;
        }
    }

    /**
     * Left without initializers because an initializer would run after the static block above and
     * overwrite its result.
     */
    private static Throwable initFailureCause;
    public static IdentityTransferActivityCompatAspect ajc$perSingletonInstance;

    IdentityTransferActivityCompatAspect() {}

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new IdentityTransferActivityCompatAspect();
    }

    public static IdentityTransferActivityCompatAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_zalbetia_mxo_internal_identity_transfer_IdentityTransferActivityCompatAspect", initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * The + suffix widens the match to ContextCompat subclasses as declaring type and to any
     * Context subtype as first argument. Only the three-argument overloads that take a Bundle are
     * matched.
     */
    @Pointcut(
        value = "args(context, intent, options) && (call(public static void ContextCompat+.startActivity(android.content.Context+, android.content.Intent, android.os.Bundle)) || call(public static void ActivityCompat.startActivity(android.content.Context+, android.content.Intent, android.os.Bundle)))",
        argNames = "context,intent,options"
    )
    void pointCutStartActivityAndroidx(Context context, Intent intent, Bundle options) {}

    /**
     * Matches only the four-argument overload; requestCode is bound as a primitive int.
     */
    @Pointcut(
        value = "args(activity, intent, requestCode, options) && call(public static void ActivityCompat.startActivityForResult(android.app.Activity, android.content.Intent, int, android.os.Bundle))",
        argNames = "activity,intent,requestCode,options"
    )
    void pointCutStartActivityForResultAndroidX(Activity activity, Intent intent, int requestCode, Bundle options) {}

    @Around(
        value = "pointCutStartActivityAndroidx(context, intent, options)",
        argNames = "context,intent,options,ajc$aroundClosure"
    )
    public void ajc$around$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferActivityCompatAspect$2$e38e6bbe(Context context, Intent intent, Bundle options, AroundClosure aroundClosure) {
        try {
            IdentityTransferIntentCallHandler identityTransferIntentCallHandler =
                    InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (identityTransferIntentCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                proceedStartActivityAndroidx(context, intent, options, aroundClosure);
            } else {
                // A null intent or missing data URI is logged as the text null instead of
                // throwing.
                Uri uri = intent == null ? null : intent.getData();
                String oldUriString = uri == null ? "null" : uri.toString();

                // The handler's Intent, even null, is what proceeds; the caller's Intent is reused
                // only on the no-handler and error paths.
                Intent newIntent = identityTransferIntentCallHandler.handleIntentCall(intent);

                uri = newIntent == null ? null : newIntent.getData();
                String newUriString = uri == null ? "null" : uri.toString();

                AspectDeclarations.logDebug(
                        "Attempting to transfer identity. \nOriginal URI: " + oldUriString + "\nNew URI: " + newUriString
                );
                proceedStartActivityAndroidx(context, newIntent, options, aroundClosure);
            }
        } catch (Throwable t) {
            // A throwable from the lookup, the URI logging, or handleIntentCall is logged, then
            // the activity starts with the original intent.
            AspectDeclarations.logError(t, "Error transferring identity on AndroidX ActivityCompat#startActivity(Activity, Intent, Bundle)");

            // If an error occurs, proceed with the original intent
            proceedStartActivityAndroidx(context, intent, options, aroundClosure);
        }
    }

    /**
     * The arguments must stay in the order context, intent, options to match the pointcut's
     * bindings.
     */
    static void proceedStartActivityAndroidx(Context context, Intent intent, Bundle options, AroundClosure aroundClosure) {
        try {
            Conversions.voidValue(aroundClosure.run(new Object[]{context, intent, options}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Same flow as the startActivity advice, with requestCode forwarded unchanged.
     */
    @Around(
        value = "pointCutStartActivityForResultAndroidX(activity, intent, requestCode, options)",
        argNames = "activity,intent,requestCode,options,ajc$aroundClosure"
    )
    public void ajc$around$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferActivityCompatAspect$1$cadd0490(Activity activity, Intent intent, int requestCode, Bundle options, AroundClosure aroundClosure) {
        try {
            IdentityTransferIntentCallHandler identityTransferIntentCallHandler =
                    InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (identityTransferIntentCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                proceedStartActivityForResultAndroidX(activity, intent, requestCode, options, aroundClosure);
            } else {
                Uri uri = intent == null ? null : intent.getData();
                String oldUriString = uri == null ? "null" : uri.toString();

                Intent newIntent = identityTransferIntentCallHandler.handleIntentCall(intent);

                uri = newIntent == null ? null : newIntent.getData();
                String newUriString = uri == null ? "null" : uri.toString();

                AspectDeclarations.logDebug(
                        "Attempting to transfer identity. \nOriginal URI: " + oldUriString + "\nNew URI: " + newUriString
                );

                proceedStartActivityForResultAndroidX(activity, newIntent, requestCode, options, aroundClosure);
            }
        } catch (Throwable t) {
            AspectDeclarations.logError(t, "Error transferring identity on AndroidX ActivityCompat#startActivityForResult(Activity, Intent, Int, Bundle)");

            // If an error occurs, proceed with the original intent
            proceedStartActivityForResultAndroidX(activity, intent, requestCode, options, aroundClosure);
        }
    }

    static void proceedStartActivityForResultAndroidX(
            Activity activity,
            Intent intent,
            int requestCode,
            Bundle options,
            AroundClosure aroundClosure
    ) {
        try {
            // The closure takes an Object array, so requestCode is boxed with
            // Conversions.intObject.
            Conversions.voidValue(aroundClosure.run(new Object[]{activity, intent, Conversions.intObject(requestCode), options}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so a checked throwable escapes unchanged. The method never
        // returns normally; callers throw its result only to satisfy flow analysis.
        throw (T) thrown;
    }
}
