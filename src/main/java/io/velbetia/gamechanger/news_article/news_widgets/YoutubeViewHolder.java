/*
 * Shows a YouTube embed for a news block in a WebView. bind reads "videoID" from the row's widget
 * data and, when it is usable, configures the WebView and loads the embed page for that ID.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.NewsContent;

import org.json.JSONException;

public class YoutubeViewHolder extends RecyclerView.ViewHolder {

    View view;
    WebView youtubeWebView;

    public YoutubeViewHolder(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        youtubeWebView = itemView.findViewById(R.id.youtube_web_view);


    }

    public void bind(NewsContent newsContent) {
        try {
            // getString throws JSONException when the key is absent, which is caught below; a JSON
            // null comes back as the text "null", hence the string check.
            String videoID = newsContent.getRowData().getWidgetDataObject().getString("videoID");
            if (videoID != null && !videoID.equals("null")) {
                // Returning false keeps every navigation inside this WebView rather than passing
                // it to another app.
                youtubeWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                });
                WebSettings settings = youtubeWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                // Overview mode together with a wide viewport scales the embed page to fit the
                // view's width.
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                youtubeWebView.loadUrl("https://www.youtube.com/embed/" + videoID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
