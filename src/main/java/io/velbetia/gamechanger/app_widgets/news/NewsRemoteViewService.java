/*
 * Builds the row factory for the news list widget from the adapter intent, reading rows and
 * columns and falling back to 2 each when an extra is missing.
 */
package io.velbetia.gamechanger.app_widgets.news;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

public class NewsRemoteViewService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        int rows = intent.getIntExtra (NewsListAppWidget.WIDGET_ROWS, NewsListAppWidget.WIDGET_ROWS_DEFAULT);
        int columns = intent.getIntExtra (NewsListAppWidget.WIDGET_COLUMNS, NewsListAppWidget.WIDGET_COLUMNS_DEFAULT);

        return new NewsListProvider(this.getApplicationContext(), intent, rows, columns);
    }
}
