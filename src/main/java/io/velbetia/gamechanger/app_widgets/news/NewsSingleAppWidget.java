/*
 * Shows the newest stored news item in a single widget: its title, its age and, on widgets 4 or
 * more cells wide, its image. The views are built from the list that NewsListAppWidget stores in
 * shared preferences, taking item 0, when the host reports the widget's size in
 * onAppWidgetOptionsChanged. The image loads asynchronously into an AppWidgetTarget, which pushes
 * the views to the host once the bitmap arrives. A tap sends a NEWS_ITEM broadcast to this
 * provider, and onReceive opens that item in NativeNewsActivity.
 */
package io.velbetia.gamechanger.app_widgets.news;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.transition.Transition;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;

public class NewsSingleAppWidget extends AppWidgetProvider {

    /**
     * Receives the Glide bitmap and then updates all instances with the views it was given.
     */
    private AppWidgetTarget appWidgetTarget;
    /**
     * Static and overwritten on each build and tap with the current item 0 from preferences.
     */
    private static News displayedNews;

    private static final String TAG = "NewsAppWidget";


    @Override
    public void onEnabled (Context context) {
        AnalyticsManager.getInstance(context).sendEvent ("Widget_News_App_Large_Install", null);

        super.onEnabled (context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Get all ids
        ComponentName thisWidget = new ComponentName(context, NewsSingleAppWidget.class);
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget);

        // Only the tap action is handled here; the standard widget actions go through
        // super.onReceive.
        if ("NEWS_ITEM".equals(intent.getAction())) {
            openNews (context);
        }
    }

    /**
     * The item is read again at tap time, so the newest stored item opens even if the displayed
     * one is older.
     */
    private void openNews(Context context) {
        displayedNews = getWidgetNews(context);
        if (displayedNews != null) {
            //Create news intent
            Intent intentNews = new Intent(context, NativeNewsActivity.class)
                    .putExtra("NEWS_ITEM", displayedNews)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intentNews);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        AnalyticsManager.getInstance(context).sendEvent ("Widget_News_App_Large_Deleted", null);

        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Request code 0 and the same action make every tap share one PendingIntent.
     */
    protected PendingIntent getBroadcastPendingSelfIntent(Context context, String action) {

        Intent intent = new Intent(context, getClass());
        intent.setAction(action);

        // From API 31 a PendingIntent must state its mutability; below that, FLAG_UPDATE_CURRENT
        // keeps the intent usable for every tap.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * With no stored item, the views come back without title, image or tap handler.
     */
    private RemoteViews updateWidgetListView(Context context, int appWidgetId, int width, int height, int[] appWidgetIds) {
        Log.d (TAG, "updateWidgetListView: " + DateUtil.getDateNow(context, null));
        //which layout to show on widget
        int rows = io.velbetia.gamechanger.app_widgets.news.NewsWidgetUtil.getCellsForSize(height);
        int columns = io.velbetia.gamechanger.app_widgets.news.NewsWidgetUtil.getCellsForSize(width);

        Log.d (TAG, "updateWidgetListView: rows: " + rows);
        Log.d (TAG, "updateWidgetListView: columns: " + columns);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_news_single);

        // Item 0 is the newest, because fetchData in NewsListAppWidget asks for items sorted by
        // publish time, newest first.
        displayedNews = getWidgetNews(context);

        if (displayedNews != null) {
            //Background image
            NewsWidgetUtil.setCustomBackgroundImage(context, views);

            views.setTextViewText(R.id.title, displayedNews.getPostTitle());
            views.setTextViewText(R.id.date, DateUtil.timeSince(displayedNews.getPublishedDateTime()));

            try {
                // Set the AppWidgetTarget to your RemoteViews
                appWidgetTarget = new AppWidgetTarget(context, R.id.imageView, views, appWidgetIds) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                    }
                };

                // Glide loads off the main thread and delivers a 300 by 300 center-cropped bitmap
                // into appWidgetTarget, which updates every id in appWidgetIds. Errors thrown
                // while starting the request are only logged.
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + displayedNews.getImageData().getKey())
                        .transform(new CenterCrop())
                        .override (300, 300)
                        .into(appWidgetTarget);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // 3 or fewer columns means a min width under 250 dp, too narrow for the image beside
            // the text.
            if (columns <= 3) {
                //hide image
                views.setViewVisibility(R.id.imageView, View.GONE);
            } else {
                //show image
                views.setViewVisibility(R.id.imageView, View.VISIBLE);
            }

            // The tap goes through this provider rather than straight to the activity, so openNews
            // can look up the item at tap time.
            views.setOnClickPendingIntent(R.id.widget_container, getBroadcastPendingSelfIntent(context, "NEWS_ITEM"));

        }
        return views;
    }

    /**
     * Returns null when nothing is stored or the list is empty.
     */
    private News getWidgetNews(Context context) {
        ArrayList<News> savedNews = NewsWidgetUtil.getSavedNewsList(context);

        if (savedNews != null && !savedNews.isEmpty()) {
            return savedNews.get(0);
        } else {
            return null;
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Log.d (TAG, "Changed dimensions");

        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        // Get all ids
        ComponentName thisWidget = new ComponentName(context, NewsSingleAppWidget.class);
        // All ids are passed so the image target refreshes every instance, while the views are
        // built from this instance's size.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        RemoteViews rv = updateWidgetListView(context, appWidgetId, minWidth, minHeight, appWidgetIds);

        appWidgetManager.updateAppWidget(appWidgetId, rv);

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }
}
