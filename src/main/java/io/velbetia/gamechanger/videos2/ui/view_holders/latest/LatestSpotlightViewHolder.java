/*
 * Each bind hides the row, reads the title and query from the widget's JSON, and turns an optional
 * category into a Category filter. It then starts a video search whose result comes back to this
 * holder. A non-empty result builds a new vertical adapter and shows the row; an empty result or
 * an error keeps the row hidden. The result list is kept so a tapped video is passed on together
 * with all the videos found.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestSpotlightBinding;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestSpotlightAdapter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Titled vertical list of spotlight videos, filled from the widget's "query" search like the
 * carousel row. It is hidden while the search has returned nothing.
 */
public class LatestSpotlightViewHolder extends RecyclerView.ViewHolder
implements Videos2LatestSpotlightAdapter.ClickListener, VideosProvider.VideoSearchCallback {

    private static final String TAG = "LatestSpotlightViewHold";
    Videos2LatestSpotlightBinding binding;
    Context context;
    Videos2LatestAdapter.ClickListener callback;
    /**
     * Holds the videos from the last non-empty search; each click sends this list as the related
     * videos.
     */
    private List<Videos2Data> relatedVids;

    public LatestSpotlightViewHolder(@NonNull Videos2LatestSpotlightBinding binding,
                                     Context context,
                                     Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(WidgetContent widgetContent) {
        // The row is hidden first, so a reused holder does not show the previous widget's videos
        // while the new search runs.
        setVisibility(false);
        try {
            // getString throws JSONException when the title is missing. That skips the search and
            // leaves the row hidden.
            binding.title.setText(widgetContent.getRowData().getWidgetDataObject().getString("title"));

            JSONObject query = widgetContent.getRowData().getWidgetDataObject().getJSONObject("query");
            // isNull is checked first because optString would turn a JSON null into the text
            // "null". A missing key is also caught by isNull, so both cases give a null string
            // here.
            String searchString = query.isNull("searchString") ? null : query.optString("searchString", null);
            String category = query.isNull("category") ? null : query.optString("category", null);

            HashMap<String, Videos2Filter> filterValueMap = new HashMap<>();
            if (category != null) {
                // An unknown category yields no filter, so the search runs without a Category
                // filter rather than failing.
                Videos2Filter filter = Videos2Manager.getInstance(context).getVideosProvider().getFilterByNameAndValue("Category", category);
                if (filter != null)
                    filterValueMap.put("Category", filter);
            }
            // The search matches the title and both tag fields, and its result arrives later in
            // VideoSearchSuccess or VideoSearchError on this holder.
            Videos2Manager.getInstance(context).getVideosProvider().videoSearch(context, searchString, new String[]{"title", "tagData.searchTags", "tagData.tags"}, filterValueMap, this, 0, 12);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    @Override
    public void VideoSearchSuccess(List<Videos2Data> videosData, int resultCount) {
        // Empty results return early, so the row stays hidden as bind left it.
        if (videosData.isEmpty()) {
            return;
        }
        relatedVids = videosData;
        // Each success replaces the layout manager and adapter, and the adapter is filled before
        // it is attached.
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        Videos2LatestSpotlightAdapter adapter = new Videos2LatestSpotlightAdapter(context, this);
        for (Videos2Data videoData : videosData) {
            adapter.addVideo(videoData);
        }
        binding.recycler.setAdapter(adapter);
        setVisibility(true);
    }

    @Override
    public void VideoSearchError() {
    }

    @Override
    public void onVideoClicked(Videos2Data videoData) {
        // A null callback drops the click.
        if (callback != null)
            callback.onVideoClicked(videoData, relatedVids);
    }

    /**
     * GONE alone still leaves the item's space in the list, so the size is zeroed as well, as in
     * the carousel row.
     */
    private void setVisibility(boolean visible) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        params.width = visible ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // setLayoutParams is called again so the new size triggers a layout pass; changing the
        // fields of the same object alone would not.
        itemView.setLayoutParams(params);
    }
}
