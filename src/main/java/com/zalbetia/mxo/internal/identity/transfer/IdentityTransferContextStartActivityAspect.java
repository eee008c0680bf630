/*
 * Intercepts calls to startActivity(Intent) and startActivity(Intent, Bundle) whose target is a
 * Context. Each around advice fetches an IdentityTransferIntentCallHandler from
 * InternalApiProvider and, if one exists, passes the intent through handleIntentCall. It logs the
 * data URI before and after that step, then proceeds with the returned intent. If the handler is
 * missing, the call proceeds unchanged; if anything throws, the call is made with the original
 * intent. The singleton lifecycle matches the other identity-transfer aspect: the instance is
 * built in the static initializer and returned by aspectOf.
 */
package com.zalbetia.mxo.internal.identity.transfer;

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
public class IdentityTransferContextStartActivityAspect {
    /**
     * Assigned once by postClinit during class initialization; it remains null if construction
     * failed.
     */
    public static IdentityTransferContextStartActivityAspect ajc$perSingletonInstance = null;
    /**
     * Holds the static-initialization failure so aspectOf can report it as the cause.
     */
    private static Throwable initFailureCause = null;

    static {
        // Swallowing the throwable keeps class loading alive; the error only appears when aspectOf
        // is called.
        try {
            postClinit();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new IdentityTransferContextStartActivityAspect();
    }

    /**
     * Throws NoAspectBoundException with initFailureCause attached when no instance was created.
     */
    public static IdentityTransferContextStartActivityAspect aspectOf() {
        IdentityTransferContextStartActivityAspect identityTransferContextStartActivityAspect = ajc$perSingletonInstance;
        if (identityTransferContextStartActivityAspect != null) {
            return identityTransferContextStartActivityAspect;
        }
        throw new NoAspectBoundException(
                "com_zalbetia_mxo_internal_identity_transfer_IdentityTransferContextStartActivityAspect", initFailureCause);
    }

    /**
     * Package-private; the singleton is constructed in postClinit.
     */
    IdentityTransferContextStartActivityAspect() {
    }

    static void proceedStartActivity(Context context, Intent intent, AroundClosure aroundClosure) throws Throwable {
        // Conversions.voidValue discards the closure's result because startActivity returns void;
        // the arguments go in join-point order, context then intent.
        Conversions.voidValue(aroundClosure.run(new Object[]{context, intent}));
    }

    /**
     * The Context target is passed through untouched; only the intent may be replaced.
     */
    @Around(argNames = "context,intent,ajc$aroundClosure", value = "pointCutStartActivity(context, intent)")
    public void ajc$around$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferContextStartActivityAspect$1$f77fa233(Context context, Intent intent, AroundClosure ajc$aroundClosure) {
        try {
            try {
                final IdentityTransferIntentCallHandler identityTransferService =
                        InternalApiProvider.getIdentityTransferIntentCallHandler();
                // Without a handler, the intent is not inspected at all.
                if (identityTransferService == null) {
                    AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                    proceedStartActivity(context, intent, ajc$aroundClosure);
                    return;
                }
                // A null intent or null data is logged as the text "null" rather than throwing
                // here.
                Uri originalUri = intent == null ? null : intent.getData();
                String originalLogUri = originalUri == null ?
                    "null" : originalUri.toString();
                // The handler may return a different intent, or null, and that value is forwarded
                // as is.
                Intent newIntent = identityTransferService.handleIntentCall(intent);
                Uri newUri = newIntent == null ? null : newIntent.getData();
                String newLogUri = newUri == null ?
                    "null" : newUri.toString();
                AspectDeclarations.logDebug("Attempting to transfer identity. \n" +
                        "Original URI: " + originalLogUri + "\n" +
                        "New URI: " + newLogUri);
                proceedStartActivity(context, newIntent, ajc$aroundClosure);
            } catch (Throwable th) {
                AspectDeclarations.logError(th, "Error transferring identity on Context#startActivity(Intent)");
                proceedStartActivity(context, intent, ajc$aroundClosure);
            }
        } catch (Throwable undeclared) {
            // Rethrows unchanged, because the advice declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    static void proceedStartActivityWithBundle(Context context, Intent intent, Bundle bundle,
                                               AroundClosure aroundClosure) throws Throwable {
        // The argument order is context, intent, bundle, matching the two-argument startActivity
        // overload.
        Conversions.voidValue(aroundClosure.run(new Object[]{context, intent, bundle}));
    }

    /**
     * Same flow as the single-argument advice; the options bundle is always forwarded unchanged,
     * both on success and on fallback.
     */
    @Around(
            argNames = "context,intent,options,ajc$aroundClosure",
            value = "pointCutStartActivityWithBundle(context, intent, options)")
    public void ajc$around$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferContextStartActivityAspect$2$a895003d(
        Context context, Intent intent, Bundle bundle, AroundClosure ajc$aroundClosure) {
        try {
            try {
                final IdentityTransferIntentCallHandler identityTransferService =
                        InternalApiProvider.getIdentityTransferIntentCallHandler();
                if (identityTransferService == null) {
                    AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                    proceedStartActivityWithBundle(context, intent, bundle, ajc$aroundClosure);
                    return;
                }
                Uri originalUri = intent == null ? null : intent.getData();
                String originalLogUri = originalUri == null ?
                    "null" : originalUri.toString();
                // A null newIntent yields a null URI, which is logged as "null".
                Intent newIntent = identityTransferService.handleIntentCall(intent);
                Uri newUri = null;
                if (newIntent != null) {
                    newUri = newIntent.getData();
                }
                String newLogUri = newUri == null ?
                    "null" : newUri.toString();
                AspectDeclarations.logDebug("Attempting to transfer identity. \n" +
                        "Original URI: " + originalLogUri + "\n" +
                        "New URI: " + newLogUri);
                // The handler's intent is used together with the caller's original bundle.
                proceedStartActivityWithBundle(context, newIntent, bundle, ajc$aroundClosure);
            } catch (Throwable th) {
                AspectDeclarations.logError(th, "Error transferring identity on Context#startActivity(Intent, Bundle)");
                proceedStartActivityWithBundle(context, intent, bundle, ajc$aroundClosure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Aspect Instance Boilerplate
    public static boolean hasAspect() {
        // Returns false only if static initialization failed.
        return ajc$perSingletonInstance != null;
    }

    /**
     * The call pattern names no declaring type, so target(context) is what limits matches to calls
     * made on a Context instance.
     */
    @Pointcut(
            argNames = "context,intent",
            value = "(target(context) && (args(intent) && call(void startActivity(android.content.Intent))))")
    void pointCutStartActivity(Context context, Intent intent) {
    }

    /**
     * The argument name "options" binds by position to the bundle parameter.
     */
    @Pointcut(
            argNames = "context,intent,options",
            value = "(target(context) && (args(intent, options) && call(void startActivity(android.content.Intent, android.os.Bundle))))")
    void pointCutStartActivityWithBundle(Context context, Intent intent, Bundle bundle) {
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable escape without being declared; the return type
        // exists only for "throw rethrow(...)" at call sites.
        throw (T) thrown;
    }
}
