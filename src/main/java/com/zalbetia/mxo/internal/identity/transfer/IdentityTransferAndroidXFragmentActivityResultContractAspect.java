/*
 * Intercepts calls to registerForActivityResult on Fragment and its subclasses, in both the
 * two-argument form and the form that also takes an ActivityResultRegistry, so the contract can be
 * swapped before the launcher is created. Each around advice logs the call, gets the contract
 * handler from InternalApiProvider, lets it transform the contract, and proceeds with the new
 * contract. The registry and callback pass through unchanged. If no handler is available, or any
 * step throws, the call proceeds with the caller's own contract, so registration still goes ahead.
 */
package com.zalbetia.mxo.internal.identity.transfer;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class IdentityTransferAndroidXFragmentActivityResultContractAspect {

    /**
     * Prefix of both the debug text built by advisingMessage and ADVISED_ERROR.
     */
    private static final String SIGNATURE_NAME =
            "ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult";

    /**
     * Logged with the throwable whenever either advice falls back to the caller's contract.
     */
    private static final String ADVISED_ERROR = SIGNATURE_NAME +
            " MXO Advice encountered an error. Proceeding with original App ActivityResultContract.";

    /**
     * Matches call sites of the two-argument registerForActivityResult on Fragment or any subclass
     * (the + suffix), and binds both arguments so the advice can receive and replace them.
     */
    @Pointcut(
            "!adviceexecution(* *) && " +
                    "args(contract, callback) && " +
                    "call(androidx.activity.result.ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult(" +
                    "androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback))"
    )
    void pointCutRegisterForActivityResultFromFragment(ActivityResultContract contract,
                                                       ActivityResultCallback callback) {
    }

    /**
     * The Object[] given to proceed must list the bound arguments in pointcut order, contract then
     * callback.
     */
    @Around(
            "pointCutRegisterForActivityResultFromFragment(contract, callback)"
    )
    public ActivityResultLauncher aroundRegisterForActivityResult(
            ActivityResultContract contract,
            ActivityResultCallback callback,
            ProceedingJoinPoint proceedingJoinPoint,
            JoinPoint.StaticPart staticPart) throws Throwable {
        try {
            // The declaring type of the called method's signature is what appears as the Fragment
            // name in the log.
            String logMessage = advisingMessage(staticPart.getSignature().getDeclaringTypeName());
            AspectDeclarations.logDebug(logMessage);

            IdentityTransferActivityResultContractHandler handler =
                    InternalApiProvider.getIdentityTransferActivityResultContractHandler();

            // Without a handler, registration proceeds untouched instead of failing.
            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but " +
                        "Transfer Activity Result Contract service was null.");
                return (ActivityResultLauncher) proceedingJoinPoint.proceed(
                        new Object[]{contract, callback}
                );
            }

            // The handler's result replaces only the contract and is used as returned.
            ActivityResultContract newContract =
                    handler.handleActivityResultContract(contract);

            return (ActivityResultLauncher) proceedingJoinPoint.proceed(
                    new Object[]{newContract, callback}
            );
        } catch (Throwable throwable) {
            // Reached by any throwable from the try block; the call is retried with the caller's
            // original contract.
            AspectDeclarations.logError(throwable, ADVISED_ERROR);
            return (ActivityResultLauncher) proceedingJoinPoint.proceed(
                    new Object[]{contract, callback}
            );
        }
    }

    /**
     * Same as the two-argument pointcut but for the overload with an ActivityResultRegistry,
     * binding contract, registry and callback in call order.
     */
    @Pointcut(
            "!adviceexecution(* *) && " +
                    "args(contract, registry, callback) && " +
                    "call(androidx.activity.result.ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult(" +
                    "androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultRegistry," +
                    " androidx.activity.result.ActivityResultCallback))"
    )
    void pointCutRegisterForActivityResultFromFragmentWithRegistry(ActivityResultContract contract,
                                                                   ActivityResultRegistry registry,
                                                                   ActivityResultCallback callback) {
    }

    /**
     * Mirrors aroundRegisterForActivityResult; the registry is never read and keeps its middle
     * position in every proceed array.
     */
    @Around(
            "pointCutRegisterForActivityResultFromFragmentWithRegistry(contract, registry, callback)"
    )
    public ActivityResultLauncher aroundRegisterForActivityResultWithRegistry(
            ActivityResultContract contract,
            ActivityResultRegistry registry,
            ActivityResultCallback callback,
            ProceedingJoinPoint proceedingJoinPoint,
            JoinPoint.StaticPart staticPart) throws Throwable {
        try {
            String logMessage = advisingMessage(staticPart.getSignature().getDeclaringTypeName());
            AspectDeclarations.logDebug(logMessage);

            IdentityTransferActivityResultContractHandler handler =
                    InternalApiProvider.getIdentityTransferActivityResultContractHandler();

            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but " +
                        "Transfer Activity Result Contract service was null.");
                return (ActivityResultLauncher) proceedingJoinPoint.proceed(
                        new Object[]{contract, registry, callback}
                );
            }

            ActivityResultContract newContract =
                    handler.handleActivityResultContract(contract);

            return (ActivityResultLauncher) proceedingJoinPoint.proceed(
                    new Object[]{newContract, registry, callback}
            );
        } catch (Throwable throwable) {
            AspectDeclarations.logError(throwable, ADVISED_ERROR);
            return (ActivityResultLauncher) proceedingJoinPoint.proceed(
                    new Object[]{contract, registry, callback}
            );
        }
    }

    /**
     * Builds a three-line message: the signature text, an advising notice, and the given declaring
     * type name.
     */
    private static String advisingMessage(String name) {
        return SIGNATURE_NAME + "\nis being advised by MXO for Identity Transfer." +
                "\nFragment: " + name;
    }
}
