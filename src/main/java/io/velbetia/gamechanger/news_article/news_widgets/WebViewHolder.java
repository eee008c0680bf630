/*
 * Renders a news block's HTML inside a WebView held by a RecyclerView row. bind takes the
 * "content" string from the row's widget data and wraps it in a head. The head holds embed
 * scripts, a stylesheet from the stored config or the bundled asset, font-face rules built from
 * string resources, and colours taken from the theme; bind then loads the page and keeps the view
 * hidden until loading finishes. Link taps go through a WebViewClient that sends document links to
 * handleFile, which opens a Google Docs viewer, and other links to handleUri, which opens a custom
 * tab.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.BuildConfig;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.utils.StorageUtil;

import org.json.JSONException;

public class WebViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "WebViewHolder";
    View view;
    WebView webView;
    /**
     * mContext and mActivity both hold the activity given to the constructor; mContext is the one
     * used for resources, storage and starting activities.
     */
    Context mContext;
    Activity mActivity;
    /**
     * Only decides whether the content div gets the extra 'dark' class in bind.
     */
    boolean isDarkTheme;

    public WebViewHolder(Activity activity, @NonNull View itemView, boolean isDarkTheme) {
        super(itemView);
        view = itemView;
        mActivity = activity;
        mContext = activity;
        this.isDarkTheme = isDarkTheme;
    }

    public void bind(NewsContent newsContent) {
        Log.d(TAG, "loading News - WebViewHolder");
        // The WebView is looked up and reconfigured on every bind, not once in the constructor.
        webView = itemView.findViewById(R.id.news_content_text_block_webview);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // This is a static switch for the whole process, so remote debugging of every WebView in
        // the app follows the build type.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Cookie acceptance is set on the shared CookieManager, so it also applies across the app.
        CookieManager.getInstance().setAcceptCookie(true);
        String html = null;
        try {
            // Without widget data, html stays null and all page building below is skipped. A
            // missing "content" key makes getString throw JSONException, which is caught at the
            // end.
            if (newsContent.getRowData().getWidgetDataObject() != null) {
                html = newsContent.getRowData().getWidgetDataObject().getString("content");
            }
            if (html != null) {
                String stylesheet = null;
                // A stylesheet URL from the stored config is used first; a null config, core or
                // stylesheet leaves it null so the bundled asset is linked instead.
                ConfigResponse configResponse = StorageUtil.getInstance(mContext).getConfig();
                if (configResponse != null && configResponse.getCore() != null && configResponse.getCore().getStylesheet() != null) {
                    Log.d(TAG, "Stylesheet: " + configResponse.getCore().getStylesheet());
                    stylesheet = configResponse.getCore().getStylesheet();
                }
                String styleFile = "<head><script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>\n" +
                        "<script type=\"text/javascript\" src=\"https://www.instagram.com/embed.js\"></script>\n";
                // isBlank makes a whitespace-only config value count as absent too.
                if (stylesheet == null || stylesheet.isBlank()) {
                    styleFile += "<link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />";
                } else {
                    styleFile += "<link rel=\"stylesheet\" href=\"" + stylesheet + "\" />";
                }


                styleFile += "<script\n" +
                        "  src=\"https://code.jquery.com/jquery-3.3.1.min.js\"\n" +
                        "  integrity=\"sha256-FgpCb/KJQlLNfOu91ta32o/NMZxltwRo8QtmkMRdAu8=\"\n" +
                        "  crossorigin=\"anonymous\"></script>";


                // Font file names come from string resources and are resolved against the app's
                // assets folder; !important lets these faces override the same selectors in the
                // linked stylesheet.
                String primaryFontFileName = mContext.getString(R.string.primary_font);
                String secondaryFontFileName = mContext.getString(R.string.secondary_font);
                String newsBodyFontFileName = mContext.getString(R.string.news_font);

                styleFile += "<style>@font-face {font-family: 'Primary-Font';src: url('file:///android_asset/" + primaryFontFileName + "');} h1,h2,h3,h4,h5,h6 {font-family: 'Primary-Font' !important; margin-top:1px !important;}" + "</style>";
                styleFile += "<style>@font-face {font-family: 'Secondary-Font';src: url('file:///android_asset/" + secondaryFontFileName + "');} p.author, p.date {font-family: 'Secondary-Font' !important;}" + "</style>";
                styleFile += "<style>@font-face {font-family: 'Third-Font';src: url('file:///android_asset/" + newsBodyFontFileName + "');} body, li, p, span, div{font-family: 'Third-Font' !important;}" + "</style>";
                // Scale images to the content width
                styleFile += "<style> img {\n" +
                        "    width: 100%;\n" +
                        "    height: auto;\n" +
                        "} </style>";
                // getColor returns ARGB; masking with 0xffffff drops the alpha byte so %06x gives
                // a CSS hex colour, e.g. 0xFF1A73E8 becomes #1a73e8.
                String urlColor = String.format("#%06x", ContextCompat.getColor(mContext, R.color.news_hyperlink) & 0xffffff);
                styleFile += "<style> a {\n" +
                        "    color: " + urlColor + ";\n" +
                        "} </style>";
                styleFile += "</head>";
                String body = "<body>";
                final TypedValue value = new TypedValue();
                // The background is a theme attribute, so it is resolved through the current theme
                // to a colour resource id and then formatted the same way as the link colour.
                mContext.getTheme().resolveAttribute(R.attr.news_background_color, value, true);
                String color = String.format("#%06X", ContextCompat.getColor(mContext, value.resourceId) & 0xffffff);
                body += "<body style=\"background-color:" + color + "\"";
                // The flag only adds a 'dark' class; what it looks like depends on the stylesheet.
                if (this.isDarkTheme) {
                    body += "<div class='content dark wysiwyg' id='content'>";
                } else {
                    body += "<div class='content wysiwyg' id='content'>";
                }
                body += html;
                body += "</div>";
                body += "</body>";
                String htmlPage = styleFile + body;
                Log.d(TAG, htmlPage);
                webView.loadDataWithBaseURL("http://localhost/", htmlPage, "text/html", "utf-8", null);
                // Replaces the plain client set at the start of bind with one that handles link
                // taps and reveals the view.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        Log.d(TAG, "onPageFinished");
                        // Undoes the INVISIBLE set at the end of bind once the page has loaded.
                        webView.setVisibility(View.VISIBLE);
                    }

                    /*
                     * Link clicks are intercepted here: ordinary links open in a Chrome custom tab,
                     * document links (.pdf, .docx) are handled separately.
                     */
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // In this older string overload, document links return false so the
                        // WebView loads them itself; handleFile is not called here.
                        if (url.contains(".pdf") || url.contains(".docx")) {
                            return false;
                        }
                        Uri data = Uri.parse(url);
                        return handleUri(data);
                    }

                    // The request overload is the one used on newer API levels; it sends documents
                    // to handleFile and everything else to handleUri.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Log.d(TAG, "shouldOverrideUrlLoading: " + request.getUrl().toString());
                        Uri data = request.getUrl();
                        if (data.toString().contains(".pdf") || data.toString().contains(".docx")) {
                            return handleFile(data);
                        }
                        return handleUri(data);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs right after the load starts, before onPageFinished can be delivered on this thread,
        // so content stays hidden until rendered. When there is no content the view simply stays
        // hidden.
        webView.setVisibility(View.INVISIBLE);
    }


    private boolean handleFile(Uri data) {
        Uri file = Uri.parse("http://docs.google.com/gview?embedded=true&url=" + data.toString());
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, file);
        mContext.startActivity(viewIntent);
        return true;
    }

    /**
     * A URL whose scheme contains "intent" is consumed without opening anything; all other URLs
     * open in a custom tab. True is returned in every case, so the WebView never navigates away
     * from the article.
     */
    private boolean handleUri(Uri data) {
        Log.d(TAG, "Uri =" + data);
        String scheme = data.getScheme();
        if (!scheme.contains("intent")) {
            ChromeTabLauncher.getInstance(mContext).launchChromeTab(data);
        }
        return true;
    }

}
