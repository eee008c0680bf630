/*
 * Intercepts calls to WebView.loadUrl, both with and without extra headers, and lets the
 * IdentityTransferUrlCallHandler from InternalApiProvider swap the URL before the real call runs.
 * Each loadUrl advice looks up the handler and logs the old and new URL at debug level, then
 * proceeds through its AroundClosure with the new URL. If the handler is missing, or looking it up
 * or calling it throws, the call proceeds with the original URL. Calls to setWebChromeClient and
 * setWebViewClient are matched but passed through unchanged. One instance, created in the static
 * initializer, is what aspectOf returns.
 */
package com.zalbetia.mxo.internal.aspects;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUrlCallHandler;

import java.util.Map;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@Aspect
public class WebViewAspect {

    static {
        // A failure here is stored rather than thrown, so the class still loads; aspectOf later
        // reports it as the cause of NoAspectBoundException.
        try {
            ajc$postClinit();
        } catch(
        Throwable ajc$initFailureCause) {
            initFailureCause = ajc$initFailureCause;
        }
    }

    /**
     * These fields are declared without initializers on purpose. Static initializers run in
     * textual order, so an initializer here would overwrite what the block above just set.
     */
    private static Throwable initFailureCause;
    /**
     * Null only when creating the instance threw, which is exactly what aspectOf and hasAspect
     * test.
     */
    public static WebViewAspect ajc$perSingletonInstance;

    WebViewAspect() {}

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new WebViewAspect();
    }

    public static WebViewAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_zalbetia_mxo_internal_aspects_WebViewAspect", initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Static accessor for maybeInjectWebViewClient
    public static void ajc$inlineAccessMethod$com_zalbetia_mxo_internal_aspects_WebViewAspect$com_zalbetia_mxo_internal_aspects_WebViewAspect$maybeInjectWebViewClient(
            WebViewAspect aspect,
            WebView webView
    ) {
        aspect.maybeInjectWebViewClient(webView);
    }

    private void maybeInjectWebViewClient(WebView webView) {
        // No-op
    }

    // WebView#loadUrl(String)

    @Pointcut(value = "target(view) && args(urlString) && call(void loadUrl(java.lang.String))", argNames = "view,urlString")
    void pointCutLoadUrl(WebView view, String urlString) {}

    /**
     * Binds the WebView target and its single String argument at every matching loadUrl call site.
     */
    @Around(value = "pointCutLoadUrl(view, urlString)", argNames = "view,urlString,ajc$aroundClosure")
    public void ajc$around$com_zalbetia_mxo_internal_aspects_WebViewAspect$1$a245b2b3(WebView view, String urlString, AroundClosure aroundClosure) {
        try {
            maybeInjectWebViewClient(view);

            IdentityTransferUrlCallHandler identityTransferUrlCallHandler = InternalApiProvider.getIdentityTransferUrlCallHandler();
            // With no handler registered, the load goes ahead untouched and the event is logged
            // only at debug level.
            if (identityTransferUrlCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer URL service was null.");
                proceedLoadUrl(view, urlString, aroundClosure);
            } else {
                // Whatever the handler returns, null included, becomes the URL the WebView is
                // asked to load.
                String newUrl = identityTransferUrlCallHandler.handleUrlCall(urlString);
                AspectDeclarations.logDebug(
                        "Attempting to transfer identity. \nOriginal URL: " + urlString + "\nNew URL: " + newUrl
                );
                proceedLoadUrl(view, newUrl, aroundClosure);
            }
        } catch (Throwable t) {
            // A throwable from the handler lookup or from handleUrlCall lands here, and the load
            // then uses the URL the caller passed.
            AspectDeclarations.logError(t, "Error transferring identity on Webview#loadUrl(String)");
            // If an error occurs here, let the user continue as usual with the original url
            proceedLoadUrl(view, urlString, aroundClosure);
        }
    }

    /**
     * Invokes the intercepted call through the closure. The array must hold target then URL, in
     * the same order as argNames, or the underlying call receives the wrong values. Any throwable
     * from run is rethrown unchanged.
     */
    static void proceedLoadUrl(WebView view, String urlString, AroundClosure aroundClosure) {
        try {
            Conversions.voidValue(aroundClosure.run(new Object[]{view, urlString}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // WebView#loadUrl(String, Map<String, String>)

    @Pointcut(
        value = "call(void loadUrl(java.lang.String, java.util.Map<java.lang.String,java.lang.String>)) && args(urlString, additionalHeaders) && target(view)",
        argNames = "view,urlString,additionalHeaders"
    )
    void pointCutLoadUrlWithHeaders(WebView view, String urlString, Map<String, String> additionalHeaders) {}

    /**
     * Same flow as the single-argument advice: only the URL is replaced, and the headers map is
     * forwarded exactly as received.
     */
    @Around(value = "pointCutLoadUrlWithHeaders(view, urlString, additionalHeaders)", argNames = "view,urlString,additionalHeaders,ajc$aroundClosure")
    public void ajc$around$com_zalbetia_mxo_internal_aspects_WebViewAspect$2$567ef746(WebView view, String urlString, Map<String, String> additionalHeaders, AroundClosure aroundClosure) {
        try {
            maybeInjectWebViewClient(view);

            IdentityTransferUrlCallHandler identityTransferUrlCallHandler =
                    InternalApiProvider.getIdentityTransferUrlCallHandler();
            if (identityTransferUrlCallHandler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer URL service was null.");
                proceedLoadUrlWithHeaders(view, urlString, additionalHeaders, aroundClosure);
            } else {
                String newUrl = identityTransferUrlCallHandler.handleUrlCall(urlString);
                AspectDeclarations.logDebug(
                        "Attempting to transfer identity. \nOriginal URL: " + urlString + "\nNew URL: " + newUrl
                );
                proceedLoadUrlWithHeaders(view, newUrl, additionalHeaders, aroundClosure);
            }
        } catch (Throwable t) {
            AspectDeclarations.logError(t, "Error transferring identity on Webview#loadUrl(String, Map<String, String>)");
            // If an error occurs here, let the user continue as usual with the original urlString
            proceedLoadUrlWithHeaders(view, urlString, additionalHeaders, aroundClosure);
        }
    }

    static void proceedLoadUrlWithHeaders(
            WebView view,
            String urlString,
            Map additionalHeaders,
            AroundClosure aroundClosure
    ) {
        try {
            // The order view, URL, headers matches the pointcut's binding order.
            Conversions.voidValue(aroundClosure.run(new Object[]{view, urlString, additionalHeaders}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // WebView#setWebChromeClient(WebChromeClient)

    @Pointcut(
        value = "call(void setWebChromeClient(android.webkit.WebChromeClient)) && args(client) && target(view)",
        argNames = "view,client"
    )
    void pointCutOnSetChromeClient(WebView view, WebChromeClient client) {}

    /**
     * Forwards setWebChromeClient with the same view and client; nothing is altered.
     */
    @Around(value = "pointCutOnSetChromeClient(view, client)", argNames = "view,client,ajc$aroundClosure")
    public void ajc$around$com_zalbetia_mxo_internal_aspects_WebViewAspect$3$bf057f33(WebView view, WebChromeClient client, AroundClosure aroundClosure) {
        proceedOnSetChromeClient(view, client, aroundClosure);
    }

    static void proceedOnSetChromeClient(WebView view, WebChromeClient client, AroundClosure aroundClosure) {
        try {
            Conversions.voidValue(aroundClosure.run(new Object[]{view, client}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // WebView#setWebViewClient(WebViewClient)

    @Pointcut(
        value = "call(void setWebViewClient(android.webkit.WebViewClient)) && args(client) && target(view)",
        argNames = "view,client"
    )
    void pointCutOnSetWebViewClient(WebView view, WebViewClient client) {}

    @Around(value = "pointCutOnSetWebViewClient(view, client)", argNames = "view,client,ajc$aroundClosure")
    public void ajc$around$com_zalbetia_mxo_internal_aspects_WebViewAspect$4$7d798690(WebView view, WebViewClient client, AroundClosure aroundClosure) {
        // Forwards setWebViewClient with the same view and client; nothing is altered.
        proceedOnSetWebViewClient(view, client, aroundClosure);
    }

    static void proceedOnSetWebViewClient(WebView view, WebViewClient client, AroundClosure aroundClosure) {
        try {
            Conversions.voidValue(aroundClosure.run(new Object[]{view, client}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Calls setWebViewClient directly on the view; the aspect parameter is not used.
     */
    static final void setWebViewClientOriginal(WebViewAspect aspect, WebView view, WebViewClient client) {
        view.setWebViewClient(client);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase the cast, so a checked throwable propagates unchanged without a throws
        // clause. The method never returns, and callers write throw rethrow(e) only to end the
        // catch block for flow analysis.
        throw (T) thrown;
    }

}
