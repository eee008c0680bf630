/*
 * Draws the rows of the news list widget from the list kept in shared preferences, reading it once
 * when the factory is built. NewsRemoteViewService creates a factory for each adapter intent and
 * passes in the widget's row and column counts. getViewAt loads each item's image synchronously
 * through Glide, which the factory may do because Android calls it off the main thread. When the
 * widget is at least 5 cells tall (320 dp or more) on API 31 and up, the first row is drawn with a
 * larger image and title. Each row's tap adds a deep-link URI to the template set in
 * NewsListAppWidget.
 */
package io.velbetia.gamechanger.app_widgets.news;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.ArrayList;

public class NewsListProvider implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Application context supplied by NewsRemoteViewService, used for resources, preferences and
     * Glide.
     */
    private Context context = null;
    /**
     * Replaced in populateListItem; kept non-null so getCount never fails.
     */
    private ArrayList<News> listItemList = new ArrayList<News>();
    private int appWidgetId;
    /**
     * Cell counts derived from the widget's min height and width; only rows changes the layout.
     */
    private int rows;
    private int columns;

    public NewsListProvider(Context context, Intent intent, int rows, int columns) {
        this.context = context;
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        this.rows = rows;
        this.columns = columns;

        populateListItem();
    }

    /**
     * A missing or empty stored value becomes an empty list, so the widget shows no rows.
     */
    private void populateListItem() {
        ArrayList<News> savedList = NewsWidgetUtil.getSavedNewsList(this.context);

        if (savedList != null) {
            this.listItemList = savedList;
        } else {
            this.listItemList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {

        return listItemList.size();
    }

    /**
     * A row's position is its id, which hasStableIds reports as stable.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Log.d (NewsListAppWidget.TAG, "getViewAt:" + position);

        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.app_widget_news_list_row);

        // Every value below is applied to a fresh RemoteViews, so a row reused by the host gets no
        // stale image or size.
        if (listItemList != null && listItemList.size() >= position) {
            News listItem = listItemList.get(position);

            rv.setTextViewText(R.id.title, listItem.getPostTitle());

            //human date
            String humanDate = DateUtil.timeSince(listItem.getPublishedDateTime());
            rv.setTextViewText(R.id.date, humanDate);

            int imageHeight;
            int imageWidth;

            Log.d (NewsListAppWidget.TAG, "ROWS:" + rows);
            Log.d (NewsListAppWidget.TAG, "COLUMNS:" + columns);


            // setViewLayoutHeightDimen and setViewLayoutWidthDimen exist only from API 31, hence
            // the version check. rows of 5 or more means a min height of at least 320 dp.
            if (this.rows >= 5 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                if (position == 0) {
                    //larger image
                    rv.setViewLayoutHeightDimen (R.id.imageView, R.dimen.app_widget_news_list_item_image_height_large);
                    rv.setViewLayoutWidthDimen (R.id.imageView, R.dimen.app_widget_news_list_item_image_width_large);
                    // Configures the font size.
                    rv.setTextViewTextSize(
                            R.id.title,
                            TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(R.dimen.app_widget_news_list_item_title_large));

                    // The image sizes in pixels are kept so the Glide request below decodes the
                    // image at the size the view shows.
                    imageHeight = (int) context.getResources().getDimension(R.dimen.app_widget_news_list_item_image_height_large);
                    imageWidth = (int) context.getResources().getDimension(R.dimen.app_widget_news_list_item_image_width_large);
                } else {
                    //smaller image
                    rv.setViewLayoutHeightDimen (R.id.imageView, R.dimen.app_widget_news_list_item_image_height);
                    rv.setViewLayoutWidthDimen (R.id.imageView, R.dimen.app_widget_news_list_item_image_width);
                    // Configures the font size.
                    rv.setTextViewTextSize(
                            R.id.title,
                            TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(R.dimen.app_widget_news_list_item_title));

                    imageHeight = (int) context.getResources().getDimension(R.dimen.app_widget_news_list_item_image_height);
                    imageWidth = (int) context.getResources().getDimension(R.dimen.app_widget_news_list_item_image_width);
                }
            } else {
                // Below API 31, or on shorter widgets, every row uses the small image size and the
                // layout's own view sizes.
                imageHeight = (int) context.getResources().getDimension(R.dimen.app_widget_news_list_item_image_height);
                imageWidth = (int) context.getResources().getDimension(R.dimen.app_widget_news_list_item_image_width);
            }

            // get() blocks until the image is loaded; any failure is only logged, and the row
            // shows without a new image.
            try {
                //image
                rv.setImageViewBitmap(
                        R.id.imageView,
                        Glide.with(this.context)
                                .asBitmap()
                                .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + listItem.getImageData().getKey())
                                .transform(
                                        new CenterCrop(),
                                        new RoundedCorners(25))
                                .submit(imageWidth, imageHeight)
                                .get());
            } catch (Exception e) {
                e.printStackTrace();
            }


            /* fillInIntent is combined with the PendingIntentTemplate set in the provider
            to build the final intent
            */
            Intent fillInIntent = new Intent();
            // ACTION_VIEW and the deep-link URI fill the empty fields of the mutable template,
            // which already targets NativeNewsActivity.
            fillInIntent.setAction(Intent.ACTION_VIEW);
            fillInIntent.setData(Uri.parse(
                    context.getString(R.string.deeplink_scheme) + "://news?postSlug=" + listItem.getPostSlug()));
            rv.setOnClickFillInIntent(R.id.news_app_widget_list_item, fillInIntent);
        }

        return rv;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }
}
