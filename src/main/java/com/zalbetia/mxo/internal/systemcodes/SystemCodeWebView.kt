/*
 * Enumerates the log codes for injecting tracking clients and listeners into a WebView, for
 * handling its URL history updates, and for setting or removing the interaction on it. Each
 * constant pairs a message, a number from 3500 to 3519, a severity and the INTERACTION component,
 * which every entry uses. Several messages are format patterns with %s slots for the URL, the
 * interaction or the WebView hash, and the constant name serves as the i18n key.
 */
package com.zalbetia.mxo.internal.systemcodes

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.logging.Level
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * WebView System Codes
 */
internal enum class SystemCodeWebView(
    override val message: String,
    override val number: Int,
    override val level: Level,
    override val component: Components
) : SystemCode {

    ERROR_INJECTING_CHROME_CLIENT(
        message = "There was an error attempting to inject a chrome client into a WebView.",
        number = 3500,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    ERROR_INJECTING_VIEW_CLIENT(
        message = "There was an error attempting to inject a view client into a WebView.",
        number = 3501,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    ERROR_INJECTING_WEBVIEW_PARENT_CHANGE_LISTENER(
        message = "There was an error attempting to decorate a WebView's parent OnHierarchyChangeListener.",
        number = 3502,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    /**
     * Logged as WARN rather than ERROR because, as its message says, the existing listener is
     * dropped and replaced, so processing continues.
     */
    ERROR_PARENT_CHANGE_LISTENER_ALREADY_SET(
        message = "Attempted to set a WebView's parent OnHierarchyChangeListener but it was already set. Dropping existing and replacing.",
        number = 3503,
        level = Level.WARN,
        component = Components.INTERACTION
    ),
    ERROR_INJECTING_INTO_WEBVIEW(
        message = "There was an error attempting to inject into a webview for tracking.",
        number = 3504,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    ERROR_REMOVING_INJECTION_FROM_WEBVIEW(
        message = "There was an error attempting to remove injection from a webview for tracking.",
        number = 3505,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    /**
     * Has one %s slot for the interaction; SET_WEBVIEW_INTERACTION below is the same event outside
     * the initial injection.
     */
    SET_WEBVIEW_INTERACTION_ON_INJECTION(
        message = "Successfully set interaction, %s, on WebView on initial injection.",
        number = 3506,
        level = Level.INFO,
        component = Components.INTERACTION
    ),
    WEB_VIEW_INTERACTION_REMOVED(
        message = "WebView Interaction, %s, has been removed.",
        number = 3507,
        level = Level.INFO,
        component = Components.INTERACTION
    ),
    ERROR_WEB_VIEW_CLIENT_INIT(
        message = "There was an error during initialization of a WebView Client.",
        number = 3508,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    ERROR_WEB_VIEW_CLIENT_NO_URL(
        message = "An attempt was made to inject an interaction path for a WebView but the WebView did not have a URL.",
        number = 3509,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    /**
     * BEGIN and FINISHED history updates form a VERBOSE pair, and each takes the URL being
     * processed in one %s slot.
     */
    BEGIN_WEBVIEW_HISTORY_UPDATE(
        message = "Begin processing WebView url history update for url: %s",
        number = 3510,
        level = Level.VERBOSE,
        component = Components.INTERACTION
    ),
    /**
     * Takes two values in order, the URL and then the WebView hash, and the \n breaks put each on
     * its own line.
     */
    WEBVIEW_HISTORY_UPDATE_MISSING_DATA(
        message = "An attempt was made to process a WebView url history update but not all data was available.\nUrl: %s\nWebView Hash: %s",
        number = 3511,
        level = Level.WARN,
        component = Components.INTERACTION
    ),
    ERROR_PROCESSING_WEBVIEW_HISTORY(
        message = "There was an error attempting to process a WebView Url history update.",
        number = 3512,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    FINISHED_WEBVIEW_HISTORY_UPDATE(
        message = "Finished processing WebView url history update for url: %s",
        number = 3513,
        level = Level.VERBOSE,
        component = Components.INTERACTION
    ),
    SET_WEBVIEW_INTERACTION(
        message = "Successfully set interaction, %s, on WebView.",
        number = 3514,
        level = Level.INFO,
        component = Components.INTERACTION
    ),
    ERROR_REMOVING_PARENT_CHILD(
        message = "There was an error when a WebView parent child was removed.",
        number = 3515,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    /**
     * Numbering skips 3516 here; as the message says, the interaction still goes out, only without
     * properties.
     */
    ERROR_GETTING_PROPERTIES_FOR_WEBVIEW_INTERACTION(
        message = "An attempt was made to retrieve properties for a WebView interaction but failed. The interaction will be sent but without properties.",
        number = 3517,
        level = Level.ERROR,
        component = Components.INTERACTION
    ),
    /**
     * Has three %s slots, filled in order with the old URL, the new URL and the reload flag; no
     * new interaction is set in this case.
     */
    URL_RELOADED(
        message = "It appears a URL for a WebView was reloaded. No new interaction will be set. \nOld Url: %s, New Url: %s, isReload: %s",
        number = 3518,
        level = Level.INFO,
        component = Components.INTERACTION
    ),
    /**
     * The message points to an overridden setWebViewClient as a possible cause of the stack
     * overflow.
     */
    STACKOVERFLOW(
        message = "A stackoverflow occurred on a 'WebView' page. Is setWebViewClient overridden?",
        number = 3519,
        level = Level.ERROR,
        component = Components.INTERACTION
    );

    /**
     * Returns the constant name, so renaming a constant changes its i18n key.
     */
    override fun geti18nKey(): String = name

    /**
     * Prints only the class name, number and i18n key over several lines; trimIndent strips the
     * shared leading indent, and the message text is not shown.
     */
    override fun toString(): String = """
        ${javaClass.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
}
