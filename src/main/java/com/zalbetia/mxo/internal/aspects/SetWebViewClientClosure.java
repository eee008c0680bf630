/*
 * AspectJ around-closure for setWebViewClient: on proceed, run takes the aspect from the captured
 * state and the view and client from the arguments, then passes all three to the aspect's static
 * original-call helper.
 */
package com.zalbetia.mxo.internal.aspects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that replays the original setWebViewClient call when advice proceeds.
 */
@SuppressWarnings("ALL")
public class SetWebViewClientClosure extends AroundClosure {

    public SetWebViewClientClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] vars = this.state;
        // State slot 0 holds the aspect instance; args carry the view at 0 and the client at 1.
        WebViewAspect webViewAspect = (WebViewAspect) vars[0];
        // Arguments of another type throw ClassCastException before the helper runs.
        WebView webView = (WebView)args[0];
        WebViewClient webViewClient = (WebViewClient)args[1];
        WebViewAspect.setWebViewClientOriginal(webViewAspect, webView, webViewClient);
        // setWebViewClient is void, so proceed yields null.
        return null;
    }
}
