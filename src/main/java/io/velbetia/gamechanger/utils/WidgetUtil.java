/*
 * Small helpers for home-screen widgets: one converts a size to grid cells, and one pushes a
 * loaded bitmap into a widget view. Only the application context is held, so no activity is kept
 * alive.
 */
package io.velbetia.gamechanger.utils;

import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;

/**
 * Helpers for the fixture app widgets.
 */
public class WidgetUtil {

    private final Context context;

    public WidgetUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Home-screen cells covered by a size in dp, by the 70n - 30 rule (180 dp gives 3).
     */
    public int getCellsForSize(int size) {
        int n = 2;
        // Counts up until the next cell would no longer fit: 249 dp gives 3 and 250 gives 4.
        // Anything under 110, including zero or negative sizes, gives 1.
        while (n * 70 - 30 <= size) {
            n++;
        }
        return n - 1;
    }

    /**
     * Loads an image (a Uri or URL text) into an ImageView of the widget and updates it.
     */
    public void setImage(Object image, int viewId, RemoteViews remoteViews, int appWidgetId) {
        Glide.with(context)
                .asBitmap()
                .load(image)
                .into(new AppWidgetTarget(context, viewId, remoteViews, appWidgetId));
    }
}
