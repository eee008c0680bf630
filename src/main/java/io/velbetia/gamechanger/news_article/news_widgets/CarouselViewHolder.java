/*
 * Fills a news carousel by fetching articles. bind reads the optional "category" from the row's
 * widget data, and loadAggregatedFeed requests the first page of the news list, filtered by that
 * category when one is set. When the reply arrives, its "body" is parsed into News items, which go
 * into a new CarouselWidgetAdapter installed on the nested list.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.gamechanger.adapters.CarouselWidgetAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;
    Activity activity;

    private static final String TAG = "CarouselViewHolder";

    public CarouselViewHolder(Activity activity, View itemView) {
        super(itemView);

        this.activity = activity;
        recyclerView = itemView.findViewById(R.id.recycler);

    }

    public void bind(NewsContent newsContent){
        try {
            // getString throws when the key is missing, so no request is made then; a key holding
            // JSON null instead loads unfiltered news.
            String category = newsContent.getRowData().getWidgetDataObject().getString("category");
            loadAggregatedFeed(newsContent.getRowData().getWidgetDataObject().isNull("category") ? null : category);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    private void loadAggregatedFeed(String category){

        final Gson gson = new Gson();

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(GcApiUrlsJvm.NEWS_LIST_URL);
        // Fetches only page 1 with up to 10 items; no further pages are requested.
        builder.appendQueryParameter("pageNumber", String.valueOf(1));
        builder.appendQueryParameter("pageSize", String.valueOf(10));

        if (category != null) {
            builder.appendQueryParameter("postCategory", category);
        }

        final String url = builder.build().toString();
        Log.d(TAG, url);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            try {
                // The adapter is created only after a successful parse, so until the reply arrives
                // the nested list keeps its previous adapter.
                ArrayList<News> gsonData = gson.fromJson(response.getString("body"), new TypeToken<List<News>>(){}.getType());
                CarouselWidgetAdapter adapter = new CarouselWidgetAdapter(activity);
                recyclerView.setAdapter(adapter);
                for (News item :gsonData){
                    adapter.addNews(item);
                }
                Log.d(TAG, gsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {

        });

        // Allows 5000 ms per attempt with the library's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }
}
