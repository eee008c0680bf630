/*
 * Hosts a WebView that loads the registration page named by the stream_registration_url string
 * resource, keeping the view hidden until a page finishes and then hiding the progress bar.
 * onCreate sets the clients, turns on JavaScript, DOM storage, database storage and cookies, and
 * only then loads the URL, so the first page already gets these settings. The load goes through
 * loadUrlWithIdentityTransfer, which may swap the URL through the identity transfer handler from
 * InternalApiProvider and otherwise falls back to the original URL. Each WithAspect helper ends in
 * a plain setter call on the target view.
 */
package io.velbetia.gamechanger.auth.stream_amg;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;
import com.zalbetia.mxo.internal.aspects.WebViewAspect;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUrlCallHandler;

import io.velbetia.gamechanger.BuildConfig;
import io.velbetia.gamechanger.R;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * <p>SAMGRegistrationActivity is a view allowing the user to register a BrivoLix account</p>
 */
public class SAMGRegistrationActivity extends AppCompatActivity {

    private static final String TAG = "SAMGLoginActivity";

    /**
     * Application context, used only to read the registration URL string.
     */
    private Context mContext;

    private ImageButton backButton;

    private ProgressBar progressBar;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brivolix_registration);

        // Save a reference to context
        mContext = getApplicationContext();

        // Lock the orientation
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);
        // Same rule as the login screen: only a tablet with landscape_allowed set keeps rotation,
        // and anything else is fixed to portrait.
        if (!(isTablet && landscapeAllowed)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Stream AMG Registration

        progressBar = findViewById(R.id.progressBar);

        mWebView = findViewById(R.id.registration_webview);
        WebViewClient defaultWebViewClient = new WebViewClient();
        // Only the target arguments are acted on; here both view arguments are mWebView and both
        // client arguments are the same default client.
        applyWebViewClientWithAspect(this, mWebView, defaultWebViewClient, WebViewAspect.aspectOf(), mWebView, defaultWebViewClient, null);
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        WebChromeClient webChromeClient = new WebChromeClient();
        applyWebChromeClientWithAspect(this, mWebView, webChromeClient, WebViewAspect.aspectOf(), mWebView, webChromeClient, null);
        // A WebView keeps one WebViewClient, so setting this one replaces defaultWebViewClient;
        // its onPageFinished is what reveals the page.
        WebViewClient pageWebViewClient = new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        };
        applyPageWebViewClientWithAspect(this, mWebView, pageWebViewClient, WebViewAspect.aspectOf(), mWebView, pageWebViewClient, null);

        // Hide the mWebview and only make it visible once the page has been loaded
        mWebView.setVisibility(View.INVISIBLE);

        mWebView.getSettings().setJavaScriptEnabled(true);
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        // DOM and database storage are enabled before the load so the page's scripts can use them
        // from the start.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        // Accept cookies
        CookieManager.getInstance().setAcceptCookie(true);

        // The URL resource is read twice and passed as both url and targetUrl; only targetUrl is
        // used.
        loadUrlWithIdentityTransfer(
                this,
                mWebView,
                mContext.getString(R.string.stream_registration_url),
                WebViewAspect.aspectOf(),
                mWebView,
                mContext.getString(R.string.stream_registration_url),
                null
        );

    }

    /**
     * Loads targetUrl into targetWebView after first calling the aspect's maybeInjectWebViewClient
     * hook on it. If InternalApiProvider returns no handler, the original URL is loaded; otherwise
     * the URL returned by handleUrlCall is loaded, and both URLs are written to the debug log.
     */
    private static final void loadUrlWithIdentityTransfer(
            SAMGRegistrationActivity activity,
            WebView webView,
            String url,
            WebViewAspect webViewAspect,
            WebView targetWebView,
            String targetUrl,
            final AroundClosure closure
    ) {
        try
        {
            WebViewAspect.ajc$inlineAccessMethod$com_zalbetia_mxo_internal_aspects_WebViewAspect$com_zalbetia_mxo_internal_aspects_WebViewAspect$maybeInjectWebViewClient(webViewAspect, targetWebView);

            IdentityTransferUrlCallHandler identityTransferUrlCallHandler = InternalApiProvider.getIdentityTransferUrlCallHandler();
            if (identityTransferUrlCallHandler == null)
            {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer URL service was null.");
                loadUrlDirect(activity, targetWebView, targetUrl);
            }
            else
            {
                String newUrl = identityTransferUrlCallHandler.handleUrlCall(targetUrl);
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URL: " + targetUrl + "\nNew URL: " + newUrl);
                loadUrlDirect(activity, targetWebView, newUrl);
            }
        }
        catch (Throwable e)
        {
            // Any Throwable from the hook, the handler or the load itself is logged, and then the
            // original targetUrl is loaded, so a failed transfer still ends in a load attempt; a
            // throw from this second load leaves the method.
            AspectDeclarations.logError(e, "Error transferring identity on Webview#loadUrl(String)");
            loadUrlDirect(activity, targetWebView, targetUrl);
        }
    }

    private static final void applyWebViewClient(SAMGRegistrationActivity activity, WebView webView, WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    private static final void applyWebChromeClient(SAMGRegistrationActivity activity, WebView webView, WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Makes the same call as applyWebViewClient; a second call replaces whichever client was set
     * before.
     */
    private static final void applyPageWebViewClient(SAMGRegistrationActivity activity, WebView webView, WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Final step on every path through loadUrlWithIdentityTransfer; the URL here is whichever one
     * that method chose, transferred or original.
     */
    private static final void loadUrlDirect(final SAMGRegistrationActivity samgRegistrationActivity, WebView webView, String originalUrl)  {
        webView.loadUrl(originalUrl);
    }

    /**
     * Forwards targetWebView and targetWebChromeClient to applyWebChromeClient.
     */
    private static final void applyWebChromeClientWithAspect(
            SAMGRegistrationActivity activity,
            WebView webView,
            WebChromeClient webChromeClient,
            WebViewAspect webViewAspect,
            WebView targetWebView,
            WebChromeClient targetWebChromeClient,
            final AroundClosure closure
    )  {
        applyWebChromeClient(activity, targetWebView, targetWebChromeClient);
    }

    /**
     * Forwards the target view and client to applyWebViewClient.
     */
    private static final void applyWebViewClientWithAspect(
            SAMGRegistrationActivity activity,
            WebView webView,
            WebViewClient webViewClient,
            WebViewAspect webViewAspect,
            WebView targetWebView,
            WebViewClient targetWebViewClient,
            final AroundClosure closure
    ) {
        applyWebViewClient(activity, targetWebView, targetWebViewClient);
    }

    /**
     * Forwards the target view and client to applyPageWebViewClient, so the page client, set last
     * in onCreate, replaces the default one.
     */
    private static final void applyPageWebViewClientWithAspect(
            SAMGRegistrationActivity activity,
            WebView webView,
            WebViewClient webViewClient,
            WebViewAspect webViewAspect,
            WebView targetWebView,
            WebViewClient targetWebViewClient,
            final AroundClosure closure
    ){
        applyPageWebViewClient(activity, targetWebView, targetWebViewClient);
    }
}
