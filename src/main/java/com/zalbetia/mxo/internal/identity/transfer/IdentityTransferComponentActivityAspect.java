/*
 * Intercepts calls to registerForActivityResult on ComponentActivity or any subclass, in both the
 * two-argument form and the form that takes an ActivityResultRegistry. Each around advice logs the
 * call and asks InternalApiProvider for an IdentityTransferActivityResultContractHandler. When a
 * handler exists, the advice proceeds with the contract returned by handleActivityResultContract
 * in place of the app's contract. When the handler is null, or anything in the advice throws, the
 * call proceeds with the original arguments. A single aspect instance is created in the static
 * initializer and served by aspectOf.
 */
package com.zalbetia.mxo.internal.identity.transfer;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class IdentityTransferComponentActivityAspect {
    /**
     * Set once by postClinit during class initialization; stays null only if that construction
     * threw.
     */
    public static IdentityTransferComponentActivityAspect ajc$perSingletonInstance = null;
    /**
     * Keeps the throwable from a failed static initialization so aspectOf can attach it to the
     * NoAspectBoundException it raises.
     */
    private static Throwable initFailureCause = null;

    static {
        // Catching Throwable here keeps class loading from failing; the failure surfaces later,
        // when aspectOf is called.
        try {
            postClinit();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new IdentityTransferComponentActivityAspect();
    }

    /**
     * Returns the singleton, or throws NoAspectBoundException carrying initFailureCause when
     * static initialization did not produce one.
     */
    public static IdentityTransferComponentActivityAspect aspectOf() {
        IdentityTransferComponentActivityAspect identityTransferComponentActivityAspect = ajc$perSingletonInstance;
        if (identityTransferComponentActivityAspect != null) {
            return identityTransferComponentActivityAspect;
        }
        throw new NoAspectBoundException(
                "com_zalbetia_mxo_internal_identity_transfer_IdentityTransferComponentActivityAspect", initFailureCause);
    }

    // Accessors used by advice inlined into woven classes
    public static String ajc$inlineAccessMethod$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferComponentActivityAspect$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferComponentActivityAspect$advisingMessage(String activityName) {
        // Public bridge so advice inlined into other classes can reach the private advisingMessage
        // helper.
        return advisingMessage(activityName);
    }

    /**
     * Public bridge so inlined advice can read the private ADVISED_ERROR constant.
     */
    public static String ajc$inlineAccessFieldGet$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferComponentActivityAspect$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferComponentActivityAspect$ADVISED_ERROR() {
        return ADVISED_ERROR;
    }

    /**
     * The argument array must be in join-point order, contract then callback; the closure's result
     * is cast back to the launcher type.
     */
    static ActivityResultLauncher proceedRegisterForActivityResult(ActivityResultContract activityResultContract, ActivityResultCallback activityResultCallback, AroundClosure aroundClosure) throws Throwable {
        return (ActivityResultLauncher) aroundClosure.run(new Object[]{activityResultContract, activityResultCallback});
    }

    /**
     * Only the contract can be replaced; the callback is always passed through unchanged, and the
     * launcher from the real call is returned to the caller.
     */
    @Around(argNames = "contract,callback,ajc$aroundClosure", value = "pcRegisterForActivityResult(contract, callback)")
    public ActivityResultLauncher ajc$around$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferComponentActivityAspect$1$fb7838b5(ActivityResultContract contract, ActivityResultCallback callback, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        try {
            try {
                // The logged name is the declaring type of the called method's signature.
                AspectDeclarations.logDebug(advisingMessage(thisJoinPointStaticPart.getSignature().getDeclaringTypeName()));
                IdentityTransferActivityResultContractHandler identityTransferService =
                        InternalApiProvider.getIdentityTransferActivityResultContractHandler();
                // With no handler, the contract is not changed at all.
                if (identityTransferService == null) {
                    AspectDeclarations.logDebug(
                            "Attempting to transfer identity but Transfer Activity Result Contract service was null.");
                    return proceedRegisterForActivityResult(contract, callback, ajc$aroundClosure);
                }
                return proceedRegisterForActivityResult(identityTransferService.handleActivityResultContract(contract), callback,
                        ajc$aroundClosure);
            } catch (Throwable e) {
                AspectDeclarations.logError(e, ADVISED_ERROR);
                return proceedRegisterForActivityResult(contract, callback, ajc$aroundClosure);
            }
        } catch (Throwable undeclared) {
            // The advice declares no checked exceptions, so whatever escapes is rethrown as is
            // through rethrow rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * The argument order is contract, registry, callback, matching the three-argument overload.
     */
    static ActivityResultLauncher proceedRegisterForActivityResultCustomRegistry(ActivityResultContract activityResultContract, ActivityResultRegistry activityResultRegistry, ActivityResultCallback activityResultCallback, AroundClosure aroundClosure) throws Throwable {
        return (ActivityResultLauncher) aroundClosure.run(new Object[]{activityResultContract, activityResultRegistry, activityResultCallback});
    }

    /**
     * This follows the same path as the two-argument advice; the registry and callback are always
     * passed through unchanged.
     */
    @Around(argNames = "contract,registry,callback,ajc$aroundClosure", value = "pcRegisterForActivityResultCustomRegistry(contract, registry, callback)")
    public ActivityResultLauncher ajc$around$com_zalbetia_mxo_internal_identity_transfer_IdentityTransferComponentActivityAspect$2$1531e852(ActivityResultContract contract, ActivityResultRegistry registry, ActivityResultCallback callback, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        try {
            try {
                AspectDeclarations.logDebug(advisingMessage(thisJoinPointStaticPart.getSignature().getDeclaringTypeName()));
                IdentityTransferActivityResultContractHandler identityTransferService =
                        InternalApiProvider.getIdentityTransferActivityResultContractHandler();
                if (identityTransferService == null) {
                    AspectDeclarations.logDebug(
                            "Attempting to transfer identity but Transfer Activity Result Contract service was null.");
                    return proceedRegisterForActivityResultCustomRegistry(contract, registry, callback,
                            ajc$aroundClosure);
                }
                return proceedRegisterForActivityResultCustomRegistry(
                        identityTransferService.handleActivityResultContract(contract), registry, callback,
                        ajc$aroundClosure);
            } catch (Throwable e) {
                AspectDeclarations.logError(e, ADVISED_ERROR);
                return proceedRegisterForActivityResultCustomRegistry(contract, registry, callback, ajc$aroundClosure);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * For an activityName of "MainActivity", this yields the signature text, a line "is being
     * advised by MXO for Identity Transfer." and a line "Activity: MainActivity".
     */
    private static String advisingMessage(String activityName) {
        return SIGNATURE_NAME +
                "\nis being advised by MXO for Identity Transfer.\nActivity: " + activityName;
    }

    // Aspect Instance Boilerplate
    public static boolean hasAspect() {
        // Returns false only when static initialization failed to create the instance.
        return ajc$perSingletonInstance != null;
    }

    /**
     * Matches call sites of the two-argument overload on ComponentActivity or its subtypes,
     * binding both arguments; !adviceexecution excludes join points that occur while advice is
     * running.
     */
    @Pointcut(argNames = "contract,callback", value = "(!adviceexecution(* *) && (args(contract, callback) && call(androidx.activity.result.ActivityResultLauncher androidx.activity.ComponentActivity+.registerForActivityResult(androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback))))")
    void pcRegisterForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
    }

    /**
     * Matches the overload that takes an explicit ActivityResultRegistry, binding all three
     * arguments in declaration order.
     */
    @Pointcut(argNames = "contract,registry,callback", value = "(!adviceexecution(* *) && (args(contract, registry, callback) && call(androidx.activity.result.ActivityResultLauncher androidx.activity.ComponentActivity+.registerForActivityResult(androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultRegistry, androidx.activity.result.ActivityResultCallback))))")
    void pcRegisterForActivityResultCustomRegistry(ActivityResultContract contract, ActivityResultRegistry registry, ActivityResultCallback callback) {
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable, checked or not, is thrown
        // unchanged; the RuntimeException return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Shared prefix for the debug message and the error message.
     */
    private final static String SIGNATURE_NAME = "ActivityResultLauncher androidx.activity.ComponentActivity+.registerForActivityResult";
    /**
     * Logged whenever the advice falls back to the app's original contract after an error.
     */
    private final static String ADVISED_ERROR = SIGNATURE_NAME + " MXO Advice encountered an error. Proceeding with original App ActivityResultContract.";
}
