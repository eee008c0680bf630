/*
 * Keeps a home-screen list of featured news current. Any update, from the system or from the
 * widget's refresh button, calls fetchData, which asks NewsDataService for the five newest
 * featured items. On success the items are stored in shared preferences through NewsWidgetUtil and
 * every instance is rebuilt. On error every instance is rebuilt from the list stored earlier. Each
 * rebuild binds the ListView to NewsRemoteViewService, passing the widget's size in cells, and
 * that service's factory draws rows from the stored list, so storing must happen before
 * rebuilding.
 */
package io.velbetia.gamechanger.app_widgets.news;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of App Widget functionality.
 */
public class NewsListAppWidget extends AppWidgetProvider {
    public static final String TAG = "NewsListAppWidget";

    /**
     * Intent extra keys under which updateWidgetListView passes the widget's cell counts and from
     * which NewsRemoteViewService reads them.
     */
    public static final String WIDGET_ROWS = "WIDGET_ROWS";
    public static final String WIDGET_COLUMNS = "WIDGET_COLUMNS";

    /**
     * Fallback cell counts that NewsRemoteViewService uses when the adapter intent lacks the
     * extras.
     */
    public static final int WIDGET_ROWS_DEFAULT = 2;
    public static final int WIDGET_COLUMNS_DEFAULT = 2;

    /**
     * Static, so every provider instance sees the last list fetched or loaded, but rows are drawn
     * from shared preferences, not from this field.
     */
    public static ArrayList<News> listItemList = new ArrayList<>();


    /**
     * Runs when the first instance of this widget is placed and records an install event.
     */
    @Override
    public void onEnabled(Context context) {
        AnalyticsManager.getInstance(context).sendEvent ("Widget_News_List_Install", null);
        super.onEnabled(context);
    }

    /**
     * Runs for each removal of instances and records a delete event.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        AnalyticsManager.getInstance(context).sendEvent ("Widget_News_List_Deleted", null);

        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Rebuilding waits for fetchData's callbacks, so this method returns before the views change.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d (TAG, "onUpdate");

        fetchData(context, appWidgetManager, appWidgetIds);

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    /**
     * Builds the views for one instance: the refresh button, the background, the row adapter and
     * the tap template. Sizes are in dp; for example, a 180 dp height gives 3 rows.
     */
    private RemoteViews updateWidgetListView(Context context, int appWidgetId, int width, int height) {
        Log.d (TAG, "updateWidgetListView: " + DateUtil.getDateNow(context, null));
        //which layout to show on widget
        int rows = io.velbetia.gamechanger.app_widgets.news.NewsWidgetUtil.getCellsForSize(height);
        int columns = io.velbetia.gamechanger.app_widgets.news.NewsWidgetUtil.getCellsForSize(width);

        Log.d (TAG, "updateWidgetListView: rows: " + rows);
        Log.d (TAG, "updateWidgetListView: columns: " + columns);


        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.app_widget_news_list);

        // A tap sends an update broadcast to this provider, which onReceive turns into a new fetch
        // for every instance.
        remoteViews.setOnClickPendingIntent(R.id.app_widget_refresh, getPendingSelfIntent(context, AppWidgetManager.ACTION_APPWIDGET_UPDATE));

        //Background image
        NewsWidgetUtil.setCustomBackgroundImage(context, remoteViews);

        //RemoteViews Service needed to provide adapter for ListView
        Intent svcIntent = new Intent(context, NewsRemoteViewService.class);
        // These extras reach NewsRemoteViewService.onGetViewFactory and become the row factory's
        // rows and columns.
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        svcIntent.putExtra(NewsListAppWidget.WIDGET_ROWS, rows);
        svcIntent.putExtra(NewsListAppWidget.WIDGET_COLUMNS, columns);
        // Android matches adapter intents without comparing extras, so the time stamp and the URI
        // built from the whole intent make each rebuild a distinct intent and a new factory that
        // rereads the stored list.
        svcIntent.putExtra("random", System.currentTimeMillis());
        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

        remoteViews.setRemoteAdapter (R.id.listViewWidget, svcIntent);


        Intent launchActivityIntent = new Intent(context, NativeNewsActivity.class);
        // FLAG_MUTABLE is needed because each row's fill-in intent in NewsListProvider adds an
        // action and a deep-link URI to this template.
        PendingIntent launchIntentActivityPendingIntent = PendingIntent.getActivity(
                context,
                0,
                launchActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // Set up the collection
        remoteViews.setPendingIntentTemplate (
                R.id.listViewWidget,
                launchIntentActivityPendingIntent);


        return remoteViews;
    }

    /**
     * The broadcast carries only the update action, with no widget ids; onReceive supplies the
     * ids.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Log.d (TAG, "getPendingSelfIntent");
        Intent intent = new Intent(context, getClass());
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Refresh-button taps land here, so ids are looked up for every instance of this provider
        // before fetching.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, NewsListAppWidget.class));

            fetchData(context, appWidgetManager, appWidgetIds);
        }
    }

    /**
     * Fetch the latest news for the widget
     */
    protected void fetchData(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Request parameters: page 1 of 5 items, newest published first, featured items only.
        Map<String, String> stringStringMap = Map.ofEntries(
                Map.entry("page.size", String.valueOf(5)),
                Map.entry("page.number", String.valueOf(1)),
                Map.entry("sort", "publishedDateTime:desc"),
                Map.entry("q", "(featured:1)"));


        NewsDataService.Companion.newsApiSearch(
                context,
                stringStringMap,
                10000,
                error -> {
                    // On error the widget falls back to the last stored list; if nothing was
                    // stored, the views are left as they are.
                    loadSavedValues(context, appWidgetManager, appWidgetIds);

                    return null;
                },
                results -> {
                    // A null result changes nothing: the old stored list and the views stay as
                    // they are.
                    if (results != null) {
                        List<News> lutuNews = NewsDataService.Companion.toNewsList(results);

                        // The list goes to shared preferences before populateWidget, because the
                        // row factory that the rebuild creates reads from there.
                        listItemList = new ArrayList<>(lutuNews);

                        //save to widget share pref
                        NewsWidgetUtil.saveNewsList(context, listItemList);

                        populateWidget(context, appWidgetManager, appWidgetIds);
                    }

                    return null;
                }
        );
    }

    private void populateWidget(Context context,
                                AppWidgetManager appWidgetManager,
                                int[] appWidgetIds) {
        // Each instance is sized on its own, so instances of different sizes get different row
        // layouts.
        for (int appWidgetId : appWidgetIds) {
            Log.d (TAG, "populateWidget:" + appWidgetId);

            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            // Min width and height are in dp; a missing option reads as 0, which getCellsForSize
            // turns into 1 cell.
            int width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);

            int height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

            RemoteViews rv = updateWidgetListView(context, appWidgetId, width, height);

            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }
    }

    /**
     * Returns true only when a non-empty stored list exists and the widgets were rebuilt from it.
     */
    public boolean loadSavedValues(Context context,
                                   AppWidgetManager appWidgetManager,
                                   int[] appWidgetIds) {

        ArrayList<News> savedNews = NewsWidgetUtil.getSavedNewsList(context);
        this.listItemList = savedNews;

        if (this.listItemList != null && !this.listItemList.isEmpty()) {
            populateWidget(context, appWidgetManager, appWidgetIds);

            return true;
        } else {
            return false;
        }

    }

    /**
     * Rebuilds only the resized instance, without a fetch, so its new cell counts reach a fresh
     * row factory.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Log.d (TAG, "Changed dimensions");
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        RemoteViews rv = updateWidgetListView(context, appWidgetId, width, height);

        appWidgetManager.updateAppWidget(appWidgetId, rv);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }
}
