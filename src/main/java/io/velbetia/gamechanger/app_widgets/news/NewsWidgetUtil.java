/*
 * Holds the helpers shared by the news widgets. A JSON list of news items is saved in and read
 * from a private preferences file, and NewsListAppWidget writes it that way while the list row
 * factory and the single-item widget read it. Widget sizes in dp are converted to home-screen
 * cells, and an optional background image is set.
 */
package io.velbetia.gamechanger.app_widgets.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.News;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers shared by the news app widgets.
 */
public class NewsWidgetUtil {

    static public void setCustomBackgroundImage (Context context, RemoteViews rv) {
        // Looks the image up by name at runtime, so a build that lacks this mipmap still compiles.
        @SuppressLint("DiscouragedApi") int resId = context.getResources().getIdentifier(
                "pattern_background_image",
                "mipmap",
                context.getPackageName());

        // getIdentifier returns 0 when the resource is missing, and then the layout's own
        // background stays.
        if (resId > 0) {
            //set custom bg image
            rv.setImageViewResource(R.id.background, resId);
        }
    }

    static public void saveNewsList(Context context, ArrayList<News> list) {
        Gson gson = new Gson();

        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("WIDGET_NEWS_LIST", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The file and the key share one name; apply writes in memory at once, so a read right
        // after, in the same process, sees the new list.
        editor.putString("WIDGET_NEWS_LIST", gson.toJson(list));
        editor.apply();
    }

    static public ArrayList<News> getSavedNewsList(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("WIDGET_NEWS_LIST", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // With nothing stored, Gson parses the empty string to null, which callers check for.
        String json = sharedPreferences.getString("WIDGET_NEWS_LIST", "");
        // TypeToken keeps the generic element type, so the items come back as News objects, not
        // maps.
        Type type = new TypeToken<List<News>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static int getCellsForSize(int size) {
        // Starting at n = 2 gives at least 1 cell. Example: 100 dp fails the first test (110 <=
        // 100 is false) and returns 1; 250 dp passes n = 2, 3 and 4 and returns 4.
        int n = 2;
        // Turns a size in dp into cells using the 70n − 30 rule. Example: 180 dp passes n = 2 and
        // 3 (110, 180 <= 180), stops at n = 4, and returns 3.
        while (n * 70 - 30 <= size) {
            n++;
        }
        return n - 1;
    }
}
