/*
 * Shows a horizontally paging image gallery in a news article. bind decodes the widget's gallery
 * JSON into a list of ImageData and sets up a snapping horizontal RecyclerView with a page
 * indicator. The holder itself receives image clicks from GalleryAdapter and forwards each one to
 * the article callback with the full list and the clicked position.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.versions.gamechanger.adapters.GalleryAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class GalleryViewHolder extends RecyclerView.ViewHolder implements GalleryAdapter.GalleryClickListener {

    private static final String TAG = "GalleryViewHolder";

    Context mContext;
    View view;
    NewsContentAdapter.ClickListener mCallback;
    RecyclerView recycler;
    /**
     * Kept from the last bind so click forwarding can pass the whole list, not only the tapped
     * item.
     */
    List<ImageData> gallery;

    public GalleryViewHolder(Context context, View view, NewsContentAdapter.ClickListener callback) {
        super(view);
        this.view = view;
        this.mContext = context;
        this.mCallback = callback;
        recycler = view.findViewById(R.id.gallery_recycler);
    }

    public void bind(NewsContent content) {
        try {
            JSONObject widgetData = content.getRowData().getWidgetDataObject();
            // The gallery value is a JSON array encoded as a string; the TypeToken keeps the List
            // element type so Gson can build ImageData items.
            String stringContent = widgetData.getString("gallery");
            if (stringContent != null) {
                gallery = new Gson().fromJson(stringContent, new TypeToken<List<ImageData>>() {
                }.getType());
                if (gallery != null) {

                    final GalleryAdapter adapter = new GalleryAdapter(mContext, gallery, GalleryViewHolder.this);

                    final LinearSnapHelper snapHelper = new LinearSnapHelper();
                    snapHelper.attachToRecyclerView(recycler);
                    // attachToRecyclerView throws if the RecyclerView already has a fling
                    // listener, and it installs one itself; clearing it here lets a later bind of
                    // this recycled holder attach a new snap helper.
                    recycler.setOnFlingListener(null);
                    recycler.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    recycler.setLayoutManager(manager);

                    ScrollingPagerIndicator indicator = view.findViewById(R.id.indicator);
                    indicator.attachToRecyclerView(recycler);

                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            return SNAP_TO_START;
                        }
                    };
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGalleryImageClicked(ImageData data, int position) {
        mCallback.onGalleryImageClicked(gallery, position);
    }
}
