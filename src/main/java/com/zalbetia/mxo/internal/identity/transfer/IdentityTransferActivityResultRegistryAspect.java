/*
 * Intercepts every call to register on ActivityResultRegistry or its subclasses, in both the
 * three-argument form and the form taking a LifecycleOwner. Each around advice fetches a handler
 * from InternalApiProvider and lets it swap the app's ActivityResultContract for another before
 * the real register runs. When the handler is null, register proceeds with the app's own
 * arguments. If anything in the advice throws, the error is logged and register proceeds again
 * with the original contract, so the launcher handed back comes from a real register call.
 */
package com.zalbetia.mxo.internal.identity.transfer;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class IdentityTransferActivityResultRegistryAspect {

    /**
     * Text form of the intercepted signature, used as the prefix of both the advising message and
     * the error message.
     */
    private static final String SIGNATURE_NAME = "ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register";

    /**
     * Logged together with the caught Throwable by both advices before they fall back to the app's
     * contract.
     */
    private static final String ADVISED_ERROR = SIGNATURE_NAME + " MXO Advice encountered an error. Proceeding with original App ActivityResultContract.";

    // region Register

    @Pointcut("!adviceexecution() && args(key, contract, callback) && call(androidx.activity.result.ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register(java.lang.String, androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback))")
    void pointCutRegister(String key, ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) {
    }

    /**
     * The args binding hands key, contract and callback over already typed, and !adviceexecution()
     * in the pointcut keeps register calls made while advice runs from being matched again.
     */
    @Around("pointCutRegister(key, contract, callback)")
    public ActivityResultLauncher<?> registerAround(ProceedingJoinPoint thisJoinPoint, String key, ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) throws Throwable {
        // Each path below assigns this from proceed, so it is null only when register itself
        // returns null.
        ActivityResultLauncher<?> activityResultLauncher = null;
        try {
            // getDeclaringTypeName gives the registry type named in the signature of the
            // intercepted call, shown in the log.
            AspectDeclarations.logDebug(advisingMessage(thisJoinPoint.getSignature().getDeclaringTypeName()));
            // Looked up on every call rather than cached, so a handler that becomes available
            // later is used from then on.
            IdentityTransferActivityResultContractHandler identityTransferActivityResultContractHandler = InternalApiProvider.getIdentityTransferActivityResultContractHandler();
            if (identityTransferActivityResultContractHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Activity Result Contract service was null.");
                // The array must list the arguments in the order of the intercepted signature, or
                // proceed fails.
                activityResultLauncher = (ActivityResultLauncher<?>) thisJoinPoint.proceed(new Object[]{key, contract, callback});
            } else {
                // The raw cast drops the wildcard types so the handler can take the contract, and
                // only this second argument is replaced, while key and callback go through
                // unchanged.
                ActivityResultContract<?, ?> newUseCase = identityTransferActivityResultContractHandler.handleActivityResultContract((ActivityResultContract) contract);
                activityResultLauncher = (ActivityResultLauncher<?>) thisJoinPoint.proceed(new Object[]{key, newUseCase, callback});
            }
        } catch (Throwable e) {
            // Reached by failures in the lookup, in the handler or in proceed itself, and the
            // fallback below reuses the untouched original arguments.
            AspectDeclarations.logError(e, ADVISED_ERROR);
            // Fall back to the app's original contract.
            activityResultLauncher = (ActivityResultLauncher<?>) thisJoinPoint.proceed(new Object[]{key, contract, callback});
        }
        return activityResultLauncher;
    }

    // endregion

    // region Register With LifecycleOwner

    @Pointcut("!adviceexecution() && args(key, lifecycleOwner, contract, callback) && call(androidx.activity.result.ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register(java.lang.String, androidx.lifecycle.LifecycleOwner, androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback))")
    void pointCutRegisterWithLifecycleOwner(String key, LifecycleOwner lifecycleOwner, ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) {
    }

    @Around("pointCutRegisterWithLifecycleOwner(key, lifecycleOwner, contract, callback)")
    public ActivityResultLauncher<?> registerWithLifecycleOwnerAround(ProceedingJoinPoint thisJoinPoint, String key, LifecycleOwner lifecycleOwner, ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) throws Throwable {

        // Same flow as registerAround, with lifecycleOwner kept in second place in every argument
        // array.
        ActivityResultLauncher<?> activityResultLauncher = null;
        try {
            AspectDeclarations.logDebug(advisingMessage(thisJoinPoint.getSignature().getDeclaringTypeName()));
            IdentityTransferActivityResultContractHandler identityTransferActivityResultContractHandler = InternalApiProvider.getIdentityTransferActivityResultContractHandler();
            // A null handler means the registration goes ahead exactly as the app wrote it.
            if (identityTransferActivityResultContractHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Activity Result Contract service was null.");
                activityResultLauncher = (ActivityResultLauncher<?>) thisJoinPoint.proceed(new Object[]{key, lifecycleOwner, contract, callback});
            } else {
                // Only the contract, third in this signature, is swapped.
                ActivityResultContract<?, ?> newUseCase = identityTransferActivityResultContractHandler.handleActivityResultContract((ActivityResultContract) contract);
                activityResultLauncher = (ActivityResultLauncher<?>) thisJoinPoint.proceed(new Object[]{key, lifecycleOwner, newUseCase, callback});
            }
        } catch (Throwable e) {
            // Same message as the three-argument form, since both share ADVISED_ERROR.
            AspectDeclarations.logError(e, ADVISED_ERROR);
            // Fall back to the app's original contract.
            activityResultLauncher = (ActivityResultLauncher<?>) thisJoinPoint.proceed(new Object[]{key, lifecycleOwner, contract, callback});
        }
        return activityResultLauncher;
    }

    // endregion

    private static String advisingMessage(String declaringPackage) {
        // Takes the declaring type name of the intercepted call and appends it after the signature
        // text.
        return SIGNATURE_NAME + "\nis being advised by MXO for Identity Transfer.\nRegistry: " + declaringPackage;
    }
}
