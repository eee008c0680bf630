/*
 * Feeds a horizontal RecyclerView with Videos2Data items drawn in one of three layouts: a plain
 * video card, a cinematic hero card or a single hero card. Each add method appends an item to
 * mData and records its new index in the set for its layout. getItemViewType looks a position up
 * in those sets, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder
 * passes that position's item to the holder. The order of add calls is the display order.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestCarouselItemBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroCarouselItemBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroSingleItemBinding;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestCarouselItemViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroCarouselItemViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroSingleItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class Videos2LatestCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private static final String TAG = "Videos2LatestCarouselAd";

    /**
     * These values are returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so they must stay distinct; -1 marks a position that is in no set.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_HERO_CINEMATIC = 1;
    public static final int TYPE_HERO_SINGLE = 2;

    private List<Videos2Data> mData = new ArrayList<>();

    /**
     * Each set lists the positions of mData that use one layout. Indices are only appended, so
     * each position sits in exactly one set. For example, addVideo, addHeroSingle, addVideo gives
     * a video set of {0, 2} and a single set of {1}.
     */
    private TreeSet<Integer> TYPE_VIDEO_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HERO_CINEMATIC_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HERO_SINGLE_SET = new TreeSet<>();

    /**
     * This context is handed to every view holder, while layouts are inflated from the parent's
     * own context.
     */
    private Context mContext;
    private ClickListener mCallback;

    private String heroMode;

    // Click listener
    public interface ClickListener {
        void onVideoClicked(Videos2Data video);
    }

    public Videos2LatestCarouselAdapter(Context context, ClickListener callback, String heroMode) {
        this.mContext = context;
        this.mCallback = callback;
        this.heroMode = heroMode;
    }

    public void addVideo(Videos2Data video) {
        mData.add(video);
        // mData.size() - 1 is read after the add, so it is the index the item just took; the first
        // item gets 0.
        TYPE_VIDEO_SET.add(mData.size() - 1);
        // The whole list is redrawn on every add, so adding n items one at a time triggers n full
        // rebinds.
        notifyDataSetChanged();
    }

    public void addHeroCinematic(Videos2Data video) {
        mData.add(video);
        TYPE_HERO_CINEMATIC_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHeroSingle(Videos2Data video) {
        mData.add(video);
        TYPE_HERO_SINGLE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_VIDEO:
                return new LatestCarouselItemViewHolder(Videos2LatestCarouselItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext, mCallback, heroMode);
            case TYPE_HERO_CINEMATIC:
                return new LatestHeroCarouselItemViewHolder(Videos2LatestHeroCarouselItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext, mCallback, heroMode);
            case TYPE_HERO_SINGLE:
                return new LatestHeroSingleItemViewHolder(Videos2LatestHeroSingleItemBinding.inflate(LayoutInflater.from(context), parent, false), mContext, mCallback, heroMode);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's recorded type instead of recomputing it, so each cast
        // matches the class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_VIDEO:
                ((LatestCarouselItemViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_HERO_CINEMATIC:
                ((LatestHeroCarouselItemViewHolder) holder).bind(mData.get(position));
                break;
            case TYPE_HERO_SINGLE:
                ((LatestHeroSingleItemViewHolder) holder).bind(mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The sets never overlap, so the order of these checks does not change the result.
        if (TYPE_VIDEO_SET.contains(position)) {
            return TYPE_VIDEO;
        } else if (TYPE_HERO_CINEMATIC_SET.contains(position)) {
            return TYPE_HERO_CINEMATIC;
        } else if (TYPE_HERO_SINGLE_SET.contains(position)) {
            return TYPE_HERO_SINGLE;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
