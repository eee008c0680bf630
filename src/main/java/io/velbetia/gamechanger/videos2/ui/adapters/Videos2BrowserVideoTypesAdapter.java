/*
 * Lists video type strings, each shown by a VideoTypeViewHolder that receives the shared
 * VideoTypesCallback. addVideoType does not notify the adapter, so types must be added before the
 * list is shown, or the caller must notify afterwards.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2BrowseVideoTypeRecyclerItemBinding;
import io.velbetia.gamechanger.videos2.ui.view_holders.browse.VideoTypeViewHolder;

import java.util.ArrayList;

public class Videos2BrowserVideoTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<String> mData = new ArrayList<>();

    VideoTypesCallback callback;

    public Videos2BrowserVideoTypesAdapter(VideoTypesCallback videoTypesCallback) {
        this.callback = videoTypesCallback;
    }

    /**
     * One callback instance is shared by every row holder; displayVideos receives a type string.
     */
    public interface VideoTypesCallback {
        void displayVideos(String type);
    }

    /**
     * Appends without any notify call, so a list already on screen does not show the new type
     * until the adapter is refreshed.
     */
    public void addVideoType(String videosType) {
        mData.add(videosType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater;
        Context context = parent.getContext();
        inflater = LayoutInflater.from(context);

        // There is a single row type, so viewType is ignored.
        viewHolder = new VideoTypeViewHolder(
                Videos2BrowseVideoTypeRecyclerItemBinding.inflate(inflater, parent, false),
                callback);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoTypeViewHolder) holder).bind(
                mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
