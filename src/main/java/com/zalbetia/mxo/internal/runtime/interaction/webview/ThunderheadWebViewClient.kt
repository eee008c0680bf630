/*
 * Wraps an optional WebViewClient, forwarding each callback to it inside a try/catch while also
 * tracking which interaction the WebView currently shows. At construction, and on each history
 * update that moves to a new URL, an interaction name is derived from the page and stored as the
 * WebView's interaction path and properties tag. A cleanup closure is kept to undo that
 * registration, and the next navigation or disconnect runs it before a new one can replace it. A
 * StackOverflowError caught in any callback sets a shared flag, after which every forwarding
 * callback stops calling the wrapped client and only logs. The store, the interaction map and the
 * logger come from the service locator and fall back to empty defaults when it is absent or holds
 * another type.
 */
package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.R
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.ConnectedStateComponent
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeWebView
import com.zalbetia.mxo.internal.toInteractionString
import com.zalbetia.mxo.internal.toQueryParameters
import com.zalbetia.mxo.internal.runtime.toProperties
import java.net.URL

/**
 * On creation, will set the interaction name on the WebView
 */
internal class ThunderheadWebViewClient(
    webView: WebView,
    private val decorated: WebViewClient?,
    @Suppress("UNCHECKED_CAST")
    private val store: Store<ThunderheadState> =
        ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE)
            as? Store<ThunderheadState> ?: Store.EMPTY_STORE,
    @Suppress("UNCHECKED_CAST")
    private val onScreenInteractionsManager: Map<Activity, OneActivityInteractions> =
        ServiceLocator.instance?.locate(ServiceLocatorKeyLegacy.LEGACY_ONSCREEN_INTERACTIONS_MANAGER)
            as? Map<Activity, OneActivityInteractions> ?: emptyMap(),
    private val sdkInt: Int = Build.VERSION.SDK_INT,
    internal val logger: Logger =
        ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER)
            as? Logger ?: Logger.Companion
) : WebViewClient(), ConnectedStateComponent {
    /**
     * Shared by every callback and set once any of them catches a StackOverflowError. Nothing here
     * clears it, so from then on the wrapped client is skipped for the rest of this instance's
     * life and each callback only logs.
     */
    private var stackOverflowOccurred = false
    /**
     * URL seen by the last history update, or the WebView's URL at construction.
     * doUpdateVisitedHistory compares against it to tell a real navigation from a repeat, and
     * always overwrites it in its finally block.
     */
    private var lastUrl: String? = null

    /**
     * Undo action for the most recently registered interaction, or null when none is registered.
     * Each new navigation replaces it, and both doUpdateVisitedHistory and disconnect run it.
     */
    private var cleanup: (() -> Unit)? = null

    /**
     * Seeding lastUrl here means a first history update for the already-loaded URL is treated as a
     * repeat rather than a new interaction. Any exception is logged, and the client stays usable
     * with whatever fields were set before the failure.
     */
    init {
        try {
            lastUrl = webView.url
            val interactionName: String? = WebViewUtils.toInteractionString(webView)
            if (interactionName != null) {
                InteractionIdHelper.setDefinedInteractionPath(webView, interactionName)
                webView.setTag(
                    R.id.th_webview_interaction_properties,
                    WebViewUtils.toInteractionProperties(webView)
                )
                logger.log(
                    SystemCodeWebView.SET_WEBVIEW_INTERACTION_ON_INJECTION,
                    null,
                    interactionName
                )
                // This closure looks up the resumed activity only when it runs, not at
                // construction, so removal targets whichever activity is resumed at that moment.
                // If none is resumed, or the map has no entry for that activity, nothing is
                // removed or logged.
                cleanup = {
                    selectActivityLifecycleResumedActivity(
                        store.state
                    )?.let { activity ->
                        onScreenInteractionsManager[activity]?.removeInteraction(
                            interactionName,
                            webView
                        )
                        logger.log(
                            SystemCodeWebView.WEB_VIEW_INTERACTION_REMOVED,
                            null,
                            interactionName
                        )
                    }
                }
            } else {
                // No interaction name could be derived, so cleanup stays null and disconnect does
                // nothing until a later navigation registers one.
                logger.log(SystemCodeWebView.ERROR_WEB_VIEW_CLIENT_NO_URL)
            }
        } catch (e: Exception) {
            logger.log(SystemCodeWebView.ERROR_WEB_VIEW_CLIENT_INIT, e)
        }
    }

    /**
     * Resolves the store from the service locator; the remaining dependencies use their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(webView: WebView, decorated: WebViewClient?) : this(
        webView,
        decorated,
        ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE)
            as? Store<ThunderheadState> ?: Store.EMPTY_STORE
    )

    /**
     * Because also is inline, the return inside its block leaves the whole function with the
     * wrapped client's answer, or false when there is no wrapped client. Only when the flag is set
     * or an exception is caught does the block finish, so the outer false is returned and the
     * WebView loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false.also {
        try {
            if (!stackOverflowOccurred) {
                return decorated?.shouldOverrideUrlLoading(view, url) ?: false
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            // StackOverflowError is an Error, not an Exception, so it needs its own catch. After
            // logging, setting the flag turns every later forwarding callback into a log-only
            // no-op.
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = false.also {
        try {
            // The request-based overload is forwarded only from API N onward. Below that the
            // wrapped client is not consulted and false is returned without logging.
            if (sdkInt >= Build.VERSION_CODES.N) {
                if (!stackOverflowOccurred) {
                    return decorated?.shouldOverrideUrlLoading(view, request) ?: false
                } else logger.log(SystemCodeWebView.STACKOVERFLOW)
            }
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Same pattern as the other void callbacks: forward unless the flag is set, log when skipping,
     * and swallow any exception so the callback never throws back into the WebView.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onPageStarted(view, url, favicon)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onPageFinished(view, url)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onLoadResource(view, url)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        try {
            if (!stackOverflowOccurred) {
                // Gated at API M, with sdkInt taken from the constructor. Example: with sdkInt 22
                // and the flag clear, the call returns silently without forwarding; with the flag
                // set it logs at any level.
                if (sdkInt >= Build.VERSION_CODES.M) {
                    decorated?.onPageCommitVisible(view, url)
                }
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * A null result lets the WebView fetch the resource itself. When forwarding succeeds, the
     * wrapped client's response (possibly null) is returned instead through the non-local return
     * from the also block.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? = null
        .also {
            try {
                if (!stackOverflowOccurred) {
                    return decorated?.shouldInterceptRequest(view, url)
                } else logger.log(SystemCodeWebView.STACKOVERFLOW)
            } catch (soe: StackOverflowError) {
                logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
                stackOverflowOccurred = true
            } catch (e: Exception) {
                logger.error(e)
            }
        }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? = null.also {
        try {
            if (!stackOverflowOccurred) {
                return decorated?.shouldInterceptRequest(view, request)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onTooManyRedirects(view, cancelMsg, continueMsg)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * This legacy error callback is forwarded at every API level. The request-based overload below
     * is forwarded only from API M.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onReceivedError(view, errorCode, description, failingUrl)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        try {
            if (!stackOverflowOccurred) {
                if (sdkInt >= Build.VERSION_CODES.M) {
                    decorated?.onReceivedError(view, request, error)
                }
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        try {
            if (!stackOverflowOccurred) {
                if (sdkInt >= Build.VERSION_CODES.M) {
                    decorated?.onReceivedHttpError(view, request, errorResponse)
                }
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onFormResubmission(view, dontResend, resend)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Works in two independent stages: first its own interaction tracking, then forwarding to the
     * wrapped client. Separate try blocks mean a failure in tracking still lets the wrapped client
     * see the update, unless that failure was a StackOverflowError.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        try {
            logger.log(SystemCodeWebView.BEGIN_WEBVIEW_HISTORY_UPDATE, null, url)
            // Example: with lastUrl at page A, an update for page B with isReload false swaps
            // interactions. A second update for B, or any update with isReload true, only logs
            // URL_RELOADED. If url and lastUrl are both null they compare equal and also take the
            // reload branch.
            if (url != lastUrl && !isReload) {
                // The previous interaction is removed before any checks below, so even a
                // navigation that yields no new interaction leaves none registered.
                cleanup?.invoke()
                cleanup = null
                // Logs the view's hash code, or -1 when the view itself is null, so the two
                // missing-data cases can be told apart.
                if (view == null || url == null) {
                    logger.log(
                        SystemCodeWebView.WEBVIEW_HISTORY_UPDATE_MISSING_DATA,
                        null,
                        url,
                        view?.hashCode() ?: -1,
                    )
                } else {
                    // Registration happens only when an activity is resumed and the interaction
                    // map holds an entry for it. Otherwise nothing further is done and cleanup
                    // stays null.
                    selectActivityLifecycleResumedActivity(
                        store.state
                    )?.let { activity ->
                        onScreenInteractionsManager[activity]?.let { instance ->
                            val newUrl = URL(url)
                            // The java.net.URL constructor throws MalformedURLException for
                            // unparseable input. That exception reaches the Exception catch below
                            // and is logged, with cleanup already cleared.
                            newUrl.toInteractionString()?.let { interactionName ->
                                val queryParameters = newUrl.toQueryParameters()

                                // The new URL's query parameters become the properties tag,
                                // replacing whatever the constructor or an earlier navigation
                                // stored.
                                val properties: Properties? =
                                    queryParameters.toProperties()

                                InteractionIdHelper.setDefinedInteractionPath(view, interactionName)
                                view.setTag(
                                    R.id.th_webview_interaction_properties,
                                    properties
                                )
                                // The new interaction is added to the resumed activity's on-screen
                                // set only after the path and properties tag are already on the
                                // view.
                                instance.addInteractionOnScreen(
                                    interactionName,
                                    view
                                )
                                logger.log(
                                    SystemCodeWebView.SET_WEBVIEW_INTERACTION,
                                    null,
                                    interactionName
                                )
                                // Unlike the constructor's closure, this one captures the
                                // OneActivityInteractions found now. Removal therefore goes to
                                // that same activity's interactions even if another activity is
                                // resumed later.
                                cleanup = {
                                    instance.removeInteraction(
                                        interactionName,
                                        view
                                    )
                                    logger.log(
                                        SystemCodeWebView.WEB_VIEW_INTERACTION_REMOVED,
                                        null,
                                        interactionName
                                    )
                                }
                            } ?: run {
                                logger.log(SystemCodeWebView.ERROR_WEB_VIEW_CLIENT_NO_URL)
                            }
                        }
                    }
                }
            } else {
                logger.log(
                    SystemCodeWebView.URL_RELOADED,
                    null,
                    lastUrl,
                    url,
                    isReload
                )
            }
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.log(SystemCodeWebView.ERROR_PROCESSING_WEBVIEW_HISTORY, e)
        } finally {
            // Runs even after an exception, so a failed navigation still becomes the new baseline,
            // and an immediate repeat of it is treated as a reload.
            lastUrl = url
            logger.log(SystemCodeWebView.FINISHED_WEBVIEW_HISTORY_UPDATE, null, url)
        }
        try {
            // If the tracking stage just caught a StackOverflowError, the flag is already set and
            // the wrapped client is skipped here too. For reloads and new URLs alike, the wrapped
            // client is told only after tracking finishes.
            if (!stackOverflowOccurred) {
                decorated?.doUpdateVisitedHistory(view, url, isReload)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onReceivedSslError(view, handler, error)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onReceivedClientCertRequest(view, request)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onReceivedHttpAuthRequest(view, handler, host, realm)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Uses the same non-local return as shouldOverrideUrlLoading: the wrapped client's answer when
     * available, otherwise false so the WebView handles the key itself.
     */
    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean = false.also {
        try {
            if (!stackOverflowOccurred) {
                return decorated?.shouldOverrideKeyEvent(view, event) ?: false
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onUnhandledKeyEvent(view, event)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onScaleChanged(view, oldScale, newScale)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        try {
            if (!stackOverflowOccurred) {
                decorated?.onReceivedLoginRequest(view, realm, account, args)
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Forwarded only from API O onward. Below that, with the flag set, or after an exception,
     * false is returned.
     */
    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean = false.also {
        try {
            if (!stackOverflowOccurred) {
                if (sdkInt >= Build.VERSION_CODES.O) {
                    return decorated?.onRenderProcessGone(view, detail) ?: false
                }
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        try {
            if (!stackOverflowOccurred) {
                // Forwarded only from API O_MR1 onward. On older levels the callback returns
                // without forwarding or logging.
                if (sdkInt >= Build.VERSION_CODES.O_MR1) {
                    decorated?.onSafeBrowsingHit(view, request, threatType, callback)
                }
            } else logger.log(SystemCodeWebView.STACKOVERFLOW)
        } catch (soe: StackOverflowError) {
            logger.log(SystemCodeWebView.STACKOVERFLOW, soe)
            stackOverflowOccurred = true
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    // region: Interfaces: ConnectedStateComponent

    override fun disconnect() {
        // Runs the pending cleanup but does not clear it, so the closure stays set until the next
        // navigation replaces it. Exceptions are logged rather than thrown.
        try {
            cleanup?.invoke()
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    // endregion
}
