/*
 * Intercepts calls made on a platform Fragment to startActivity and startActivityForResult, in all
 * four overloads, and lets an identity-transfer handler rewrite the Intent before the launch goes
 * ahead. Each around advice gets the handler from InternalApiProvider and passes the incoming
 * Intent to handleIntentCall. It then logs the data URI before and after, and resumes the
 * intercepted call through its matching proceed helper with the returned Intent. If the handler is
 * absent or a step throws, the call proceeds with the original Intent instead. One shared instance
 * of the aspect is created while the class initializes.
 */
package com.zalbetia.mxo.internal.identity.transfer;

import android.app.Fragment;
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
public class IdentityTransferPlatformFragmentAspect {

    static {
        // A failure here is stored rather than thrown, so the class still loads and aspectOf can
        // report the cause later.
        try {
            postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new IdentityTransferPlatformFragmentAspect();
    }

    /**
     * Used to dispatch advice to the singleton; when postClinit failed, the instance is null and
     * the exception carries the stored cause.
     */
    public static IdentityTransferPlatformFragmentAspect aspectOf() {
        IdentityTransferPlatformFragmentAspect identityTransferPlatformFragmentAspect = ajc$perSingletonInstance;
        if (identityTransferPlatformFragmentAspect != null) {
            return identityTransferPlatformFragmentAspect;
        }
        throw new NoAspectBoundException("com_zalbetia_mxo_internal_identity_transfer_IdentityTransferPlatformFragmentAspect", ajc$initFailureCause);
    }
    /**
     * Set only when postClinit throws; otherwise it stays null.
     */
    private static Throwable ajc$initFailureCause;
    /**
     * Public so call sites outside this class can reach the instance; hasAspect reports whether it
     * was created.
     */
    public static IdentityTransferPlatformFragmentAspect ajc$perSingletonInstance;

    /**
     * Advice for Fragment.startActivity(Intent); argNames maps the pointcut bindings onto these
     * parameters in order.
     */
    @Around(argNames = "fragment,intent,ajc$aroundClosure", value = "pointCutStartActivity(fragment, intent)")
    public void aroundStartActivity(Fragment fragment, Intent _intent, AroundClosure aroundClosure) {
        try {
            try {
                IdentityTransferIntentCallHandler intentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
                // With no handler registered, nothing is rewritten and the launch runs with the
                // caller's Intent unchanged.
                if (intentCallHandler == null) {
                    AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                    proceedStartActivity(fragment, _intent, aroundClosure);
                    return;
                }

                // The URIs are read only for the debug message; a null Intent or one with no data
                // appears as the text "null".
                Uri preUri = (_intent == null) ? null : _intent.getData();
                String debugPreUri = (preUri == null) ? "null" : preUri.toString();
                // Whatever the handler returns, including null, becomes the Intent the call
                // proceeds with.
                Intent intent = intentCallHandler.handleIntentCall(_intent);
                Uri postUri = (intent == null) ? null : intent.getData();
                String debugPostUri = (postUri == null) ? "null" : postUri.toString();

                AspectDeclarations.logDebug(
                    "Attempting to transfer identity. \nOriginal URI: " + debugPreUri + "\nNew URI: "
                        + debugPostUri);
                proceedStartActivity(fragment, intent, aroundClosure);
            } catch (Throwable th) {
                AspectDeclarations.logError(th,
                    "Error transferring identity on Fragment#startActivity(Intent)");
                proceedStartActivity(fragment, _intent, aroundClosure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Matches call sites whose target is an android.app.Fragment calling startActivity with a
     * single Intent; the empty body only carries the pointcut.
     */
    @Pointcut(argNames = "fragment,intent", value = "(target(fragment) && (args(intent) && call(void startActivity(android.content.Intent))))")
    void pointCutStartActivity(Fragment fragment, Intent _intent) {
    }

    /**
     * The array order, fragment then Intent, must match the pointcut's bindings; voidValue
     * discards the closure's return value.
     */
    static void proceedStartActivity(Fragment fragment, Intent _intent,
        AroundClosure aroundClosure) throws Throwable {
        Conversions.voidValue(aroundClosure.run(new Object[]{fragment, _intent}));
    }

    /**
     * Same flow as aroundStartActivity, with the options Bundle passed through untouched on every
     * path.
     */
    @Around(argNames = "fragment,intent,options,ajc$aroundClosure", value = "pointCutStartActivityBundle(fragment, intent, options)")
    public void aroundStartActivityBundle(Fragment fragment, Intent _intent, Bundle bundle,
        AroundClosure aroundClosure) {
        try {
            try {
                IdentityTransferIntentCallHandler intentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
                // No handler means the original Intent and Bundle go straight through.
                if (intentCallHandler == null) {
                    AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                    proceedStartActivityBundle(fragment, _intent, bundle, aroundClosure);
                    return;
                }

                Uri preUri = (_intent == null) ? null : _intent.getData();
                String debugPreUri = (preUri == null) ? "null" : preUri.toString();
                Intent intent = intentCallHandler.handleIntentCall(_intent);
                Uri postUri = (intent == null) ? null : intent.getData();
                String debugPostUri = (postUri == null) ? "null" : postUri.toString();

                AspectDeclarations.logDebug(
                    "Attempting to transfer identity. \nOriginal URI: " + debugPreUri + "\nNew URI: "
                        + debugPostUri);
                proceedStartActivityBundle(fragment, intent, bundle, aroundClosure);
            } catch (Throwable th) {
                AspectDeclarations.logError(th,
                    "Error transferring identity on Fragment#startActivity(Intent, Bundle)");
                proceedStartActivityBundle(fragment, _intent, bundle, aroundClosure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The binding order fragment, intent, options is the order proceedStartActivityBundle must use
     * when it rebuilds the argument array.
     */
    @Pointcut(argNames = "fragment,intent,options", value = "(target(fragment) && (args(intent, options) && call(void startActivity(android.content.Intent, android.os.Bundle))))")
    void pointCutStartActivityBundle(Fragment fragment, Intent _intent, Bundle bundle) {
    }

    static void proceedStartActivityBundle(Fragment fragment, Intent _intent,
        Bundle bundle, AroundClosure aroundClosure) throws Throwable {
        // The array holds target, Intent and Bundle, in that order.
        Conversions.voidValue(aroundClosure.run(new Object[]{fragment, _intent, bundle}));
    }

    /**
     * Same flow again; requestCode is never changed and reaches the launch exactly as the caller
     * passed it.
     */
    @Around(argNames = "fragment,intent,requestCode,ajc$aroundClosure", value = "pointCutStartActivityForResult(fragment, intent, requestCode)")
    public void aroundStartActivityForResult(Fragment fragment, Intent _intent, int requestCode,
        AroundClosure aroundClosure) {
        try {
            try {
                IdentityTransferIntentCallHandler intentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
                // Without a handler the request code and Intent are forwarded as given.
                if (intentCallHandler == null) {
                    AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                    proceedStartActivityForResult(fragment, _intent, requestCode, aroundClosure);
                    return;
                }

                Uri preUri = (_intent == null) ? null : _intent.getData();
                String debugPreUri = (preUri == null) ? "null" : preUri.toString();
                Intent intent = intentCallHandler.handleIntentCall(_intent);
                Uri postUri = (intent == null) ? null : intent.getData();
                String debugPostUri = (postUri == null) ? "null" : postUri.toString();

                AspectDeclarations.logDebug(
                    "Attempting to transfer identity. \nOriginal URI: " + debugPreUri + "\nNew URI: "
                        + debugPostUri);
                proceedStartActivityForResult(fragment, intent, requestCode, aroundClosure);
            } catch (Throwable th) {
                AspectDeclarations.logError(th,
                    "Error transferring identity on Fragment#startActivityForResult(Intent, Int)");
                proceedStartActivityForResult(fragment, _intent, requestCode, aroundClosure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The int in args(intent, requestCode) restricts matches to the primitive overload
     * startActivityForResult(Intent, int).
     */
    @Pointcut(argNames = "fragment,intent,requestCode", value = "(target(fragment) && (args(intent, requestCode) && call(void startActivityForResult(android.content.Intent, int))))")
    void pointCutStartActivityForResult(Fragment fragment, Intent _intent, int requestCode) {
    }

    static void proceedStartActivityForResult(Fragment fragment, Intent _intent, int requestCode,
        AroundClosure aroundClosure) throws Throwable {
        // The closure takes an Object array, so the int is boxed: a requestCode of 7 is passed as
        // the Integer 7.
        Conversions.voidValue(aroundClosure.run(new Object[]{fragment, _intent,
            Conversions.intObject(requestCode)}));
    }

    /**
     * Covers startActivityForResult(Intent, int, Bundle); the request code and options both pass
     * through unchanged.
     */
    @Around(argNames = "fragment,intent,requestCode,options,ajc$aroundClosure", value = "pointCutStartActivityForResultBundle(fragment, intent, requestCode, options)")
    public void aroundStartActivityForResultBundle(Fragment fragment, Intent _intent, int requestCode,
        Bundle bundle, AroundClosure aroundClosure) {
        try {
            try {
                IdentityTransferIntentCallHandler intentCallHandler = InternalApiProvider.getIdentityTransferIntentCallHandler();
                if (intentCallHandler == null) {
                    AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                    proceedStartActivityForResultBundle(fragment, _intent, requestCode, bundle, aroundClosure);
                    return;
                }

                Uri preUri = (_intent == null) ? null : _intent.getData();
                String debugPreUri = (preUri == null) ? "null" : preUri.toString();
                // Only the Intent is handed to the handler; the request code and Bundle are never
                // shown to it.
                Intent intent = intentCallHandler.handleIntentCall(_intent);
                Uri postUri = (intent == null) ? null : intent.getData();
                String debugPostUri = (postUri == null) ? "null" : postUri.toString();

                AspectDeclarations.logDebug(
                    "Attempting to transfer identity. \nOriginal URI: " + debugPreUri + "\nNew URI: "
                        + debugPostUri);
                proceedStartActivityForResultBundle(fragment, intent, requestCode, bundle, aroundClosure);
            } catch (Throwable th) {
                AspectDeclarations.logError(th,
                    "Error transferring identity on Fragment#startActivityForResult(Intent, Int, Bundle)");
                proceedStartActivityForResultBundle(fragment, _intent, requestCode, bundle, aroundClosure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The four bindings fix the argument order for proceedStartActivityForResultBundle.
     */
    @Pointcut(argNames = "fragment,intent,requestCode,options", value = "(target(fragment) && (args(intent, requestCode, options) && call(void startActivityForResult(android.content.Intent, int, android.os.Bundle))))")
    void pointCutStartActivityForResultBundle(Fragment fragment, Intent _intent, int requestCode,
        Bundle bundle) {
    }

    static void proceedStartActivityForResultBundle(Fragment fragment,
        Intent _intent, int requestCode, Bundle bundle, AroundClosure aroundClosure) throws Throwable {
        // The array order is target, Intent, boxed request code, then Bundle, matching the
        // pointcut bindings.
        Conversions.voidValue(aroundClosure.run(new Object[]{fragment, _intent,
            Conversions.intObject(requestCode), bundle}));
    }

    /**
     * Package-private; in the shown code the only instance is the one created in postClinit.
     */
    IdentityTransferPlatformFragmentAspect() {
    }

    /**
     * Returns false only when class initialization failed to create the instance.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Rethrows any throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the method end there.
        throw (T) thrown;
    }
}
