/*
 * Fills a titled carousel row of the latest screen from widget JSON. bind reads the title and a
 * query object. handleQuery maps the query's category and team to provider filters and starts an
 * asynchronous search for up to 12 videos. The results come back through VideoSearchSuccess to
 * addVideosToCarousel, which builds a snapping horizontal list, or collapses the row when nothing
 * is found. A generation counter, shared between bind and the search callbacks, drops results from
 * searches started by earlier binds of this reused holder. Taps on items and on see-all go to the
 * screen's listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.velbetia.gamechanger.databinding.Videos2LatestCarouselBinding;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestCarouselViewHolder extends RecyclerView.ViewHolder
implements Videos2LatestCarouselAdapter.ClickListener, VideosProvider.VideoSearchCallback {

    private static final String TAG = "LatestCarouselViewHolde";
    Videos2LatestCarouselBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;
    String title;
    /**
     * Holds the last result list shown. It is passed with each item click so the receiver gets the
     * whole carousel as related videos.
     */
    private List<Videos2Data> relatedVids;
    /**
     * Incremented on each bind. A search callback acts only if the value it captured still
     * matches. For example, bind 1 starts a search, the holder is rebound (value 2), and the late
     * results from search 1 are ignored.
     */
    private int searchGeneration;

    public LatestCarouselViewHolder(@NonNull Videos2LatestCarouselBinding binding,
                                    Context context,
                                    Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(WidgetContent widgetContent) {
        // Incremented before parsing, so even a bind whose JSON fails still invalidates a search
        // still running for the previous content.
        searchGeneration++;
        try {
            // getString throws when "title" is missing. The query step is then skipped and the row
            // keeps its earlier contents.
            title = widgetContent.getRowData().getWidgetDataObject().getString("title");
            binding.title.setText(title);

            JSONObject query = widgetContent.getRowData().getWidgetDataObject().getJSONObject("query");
            handleQuery(query);
        }
        catch (JSONException je) {
            je.printStackTrace();
        }

    }

    private void handleQuery(JSONObject query) throws JSONException {
        if (query != null) {

            String searchString = null;
            String category = null;
            String team = null;

            // isNull is true both for an absent key and for a JSON null, so each value stays null
            // unless the key holds content. optString then turns numbers or booleans into text.
            if (!query.isNull("searchString")) {
                searchString = query.optString("searchString", null);
            }

            if (!query.isNull("category")) {
                category = query.optString("category", null);
            }

            if (!query.isNull("team")) {
                team = query.optString("team", null);
            }

            HashMap<String, Videos2Filter> filterValueMap = new HashMap<>();

            if (category != null) {
                Videos2Filter filter = Videos2Manager.getInstance(context).getVideosProvider().getFilterByNameAndValue("Category", category);
                if (filter != null)
                    filterValueMap.put("Category", filter);
            }

            if (team != null) {
                // The Teams filter value is the team with "'s" appended, so "United" is looked up
                // as "United's". A category or team with no matching filter is left out of the
                // map, and the search still runs with fewer filters.
                String teamVal = team + "'s";
                Videos2Filter filter = Videos2Manager.getInstance(context).getVideosProvider().getFilterByNameAndValue("Teams", teamVal);
                if (filter != null)
                    filterValueMap.put("Teams", filter);
            }

            // The search covers the title and tag fields, starting at offset 0 and returning at
            // most 12 items. Results of the latest bind arrive through VideoSearchSuccess on this holder.
            final int generation = searchGeneration;
            Videos2Manager.getInstance(context).getVideosProvider().videoSearch(context, searchString, new String[]{"title", "tagData.searchTags", "tagData.tags"}, filterValueMap, new VideosProvider.VideoSearchCallback() {
                @Override
                public void VideoSearchSuccess(List<Videos2Data> videosData, int resultCount) {
                    if (generation == searchGeneration)
                        LatestCarouselViewHolder.this.VideoSearchSuccess(videosData, resultCount);
                }

                @Override
                public void VideoSearchError() {
                    if (generation == searchGeneration)
                        LatestCarouselViewHolder.this.VideoSearchError();
                }
            }, 0, 12);
        }
    }

    private void addVideosToCarousel(List<Videos2Data> videosData) {
        // An empty result collapses the whole row instead of showing an empty strip.
        if (videosData.size() > 0) {
            setVisibility(true);
            relatedVids = videosData;
            // The see-all collection pairs the widget title with exactly the fetched videos, so it
            // opens only these items, at most 12.
            Videos2Collection videos2Collection = new Videos2Collection(title, videosData);
            binding.seeAll.setOnClickListener(view -> callback.onCollectionClicked(videos2Collection));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.recycler.setLayoutManager(linearLayoutManager);

            // A new layout manager and adapter are built for each result, replacing any from an
            // earlier bind. This holder is the item click listener.
            Videos2LatestCarouselAdapter adapter = new Videos2LatestCarouselAdapter(context, this, null);

            for (Videos2Data videoData: videosData) {
                adapter.addVideo(videoData);
            }

            binding.recycler.setAdapter(adapter);

            //add snapping
            SnapHelper snapHelper = new LinearSnapHelper();
            // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
            // listener. Each result attaches a new helper, so the listener from the previous one
            // is cleared first.
            binding.recycler.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(binding.recycler);
        }
        else{
            setVisibility(false);
        }
    }

    @Override
    public void onVideoClicked(Videos2Data videoData) {
        if (callback != null)
            callback.onVideoClicked(videoData, relatedVids);
    }

    @Override
    public void VideoSearchSuccess(List<Videos2Data> videosData, int resultCount) {
        addVideosToCarousel(videosData);
    }

    @Override
    public void VideoSearchError() {
    }

    public void setVisibility(boolean visible){
        // The cast assumes that itemView's layout params are RecyclerView.LayoutParams, which
        // RecyclerView gives to its children.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if(visible){
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        }else{
            // Besides GONE, the size is set to zero so the row takes no space in the list. Showing
            // the row again restores wrap-content height and full width.
            itemView.setVisibility(View.GONE);
            params.height=0;
            params.width=0;
        }
        itemView.setLayoutParams(params);
    }
}
