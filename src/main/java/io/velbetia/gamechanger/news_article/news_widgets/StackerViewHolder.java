/*
 * Fetches the first page of the news list, optionally filtered by a category from the widget data,
 * and shows it as a grid inside the row. bind reads the category and starts the request; the
 * response listener decodes the news array, builds a carousel adapter and a grid whose column
 * count comes from NativeNewsActivity.columns, and fills the holder's own RecyclerView. The
 * recycler, context and grid layout fields are static, so all instances share them: each
 * constructor and each response overwrites them, and setGridLayout applies a new grid with the
 * current column count to the recycler stored by the latest constructor.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.gamechanger.adapters.CarouselWidgetAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class StackerViewHolder extends RecyclerView.ViewHolder {
    private final String TAG = getClass().getName();

    private static RecyclerView recyclerView;
    /**
     * Assigned in the constructor and passed to the carousel adapter below.
     */
    Activity activity;
    private static GridLayoutManager mGridLayoutManager;
    private static LinearLayoutManager mLinearLayoutManager;
    private static Context context = null;

    public StackerViewHolder(Activity activity, Context ctx, View v) {
        super(v);
        this.activity = activity;
        context = ctx;
        recyclerView = v.findViewById(R.id.recycler);

    }

    public void bind(NewsContent item) {
        try {
            // A missing "category" key makes getString throw, which the catch below logs, and no
            // request is sent; the isNull check passes null for a JSON null, so no category filter
            // is added instead of the text getString returns for it.
            String category = item.getRowData().getWidgetDataObject().getString("category");
            loadAggregatedFeed(item.getRowData().getWidgetDataObject().isNull("category") ? null : category);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    private void loadAggregatedFeed(final String category) {
        Gson gson = new Gson();
        // Looked up from this holder's own view rather than the static field, so the response
        // fills this row even after another holder's constructor has replaced the static recycler.
        final RecyclerView targetRecyclerView = itemView.findViewById(R.id.recycler);

        final Uri.Builder builder = new Uri.Builder();
        // The resulting URL for category "esports" is the list path with
        // pageNumber=1&pageSize=12&postCategory=esports; appendQueryParameter encodes the values,
        // while encodedPath takes the path as given.
        builder.encodedPath(GcApiUrlsJvm.NEWS_LIST_URL);
        String page = String.valueOf(1);
        builder.appendQueryParameter("pageNumber", page);
        final int NEWS_PAGE_COUNT = 12;
        String pageSize = String.valueOf(NEWS_PAGE_COUNT);
        builder.appendQueryParameter("pageSize", pageSize);

        if (category != null) {
            builder.appendQueryParameter("postCategory", category);
        }

        String urlParams = builder.build().toString();

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, urlParams, null,
                jsonObject -> {
                    try {
                        // The response wraps the news array as a JSON string under "body", so it
                        // is parsed a second time with Gson; the TypeToken keeps the List<News>
                        // element type that erasure would otherwise lose.
                        String responseBody = jsonObject.getString("body");
                        Type newsListType = new TypeToken<List<News>>() {
                        }.getType();
                        ArrayList<News> newsList = gson.fromJson(responseBody, newsListType);

                        CarouselWidgetAdapter rvAdapter = new CarouselWidgetAdapter(activity);
                        // Every item spans one column, so each grid row holds
                        // NativeNewsActivity.columns entries; with 12 items and 3 columns the grid
                        // has 4 rows.
                        mGridLayoutManager = new GridLayoutManager(context, NativeNewsActivity.columns);
                        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return 1;
                            }
                        });

                        if (targetRecyclerView != null) {
                            targetRecyclerView.setLayoutManager(mGridLayoutManager);
                        }




                        targetRecyclerView.setAdapter(rvAdapter);

                        for (News news : newsList) {
                            rvAdapter.addNews(news);
                        }

                        Log.d("CarouselViewHolder", newsList.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, error -> {

        });

        // Each attempt waits 5000 ms before retrying, with the library's default retry count and
        // backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000, // after waiting this amount of time for response
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // retry up to this many times
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        OkHttpAdapter.INSTANCE.enqueueRequest(jsonRequest);
    }

    /**
     * Rebuilds the shared grid from the current NativeNewsActivity.columns so a changed column
     * count takes effect; it reaches only the recycler stored by the most recent constructor and
     * does nothing when none was found.
     */
    public static void setGridLayout(){
        mGridLayoutManager = new GridLayoutManager(context, NativeNewsActivity.columns);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        if (recyclerView != null) {
            recyclerView.setLayoutManager(mGridLayoutManager);
        }
    }
}
