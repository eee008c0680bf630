/*
 * Builds a carousel of featured videos from a hero widget's JSON and, when autoplay is on, drives
 * it with a row of progress bars. bind tints the container by hero mode, parses the
 * "selectedFeaturedVideos" array into Videos2Data items and hands them to addVideosToCarousel.
 * That method sets up the horizontal snapping list and then either the autoplay bars or a line
 * pager decoration. startIndicatorCountdown and the scroll listener share
 * currentIndicatorPosition, indicatorMap and currentCountdown: the timer fills the current bar and
 * advances the list, while a user scroll resets the old bar and restarts the timer on the newly
 * visible item.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroSingleBinding;
import io.velbetia.gamechanger.helpers.LinePagerIndicatorDecoration;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestHeroSingleVideoViewHolder extends RecyclerView.ViewHolder implements Videos2LatestCarouselAdapter.ClickListener {
    private static final String TAG = "LatestHeroSingleVideoVi";

    private Videos2LatestHeroSingleBinding binding;
    private Context context;
    private Videos2LatestAdapter.ClickListener callback;
    private List<Videos2Data> relatedVids;
    /**
     * Per instance, so each holder's scroll listener reads its own recycler's layout manager.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Timer filling the current bar; the scroll listener cancels and replaces it whenever an item
     * becomes fully visible.
     */
    private CountDownTimer currentCountdown;
    /**
     * Index of the bar being filled, which is also the adapter position the carousel scrolls to.
     */
    private Integer currentIndicatorPosition = 0;
    /**
     * Bars keyed 0 to n-1 in display order, with n at most five; once filled, later binds skip
     * creating bars and listeners again.
     */
    private HashMap<Integer, LinearProgressIndicator> indicatorMap = new HashMap<>();
    private Videos2HeroContent heroContent;
    /**
     * Tick interval in milliseconds; a full bar takes 100 ticks, so 100 × 50 ms gives the default.
     */
    private Integer featuredVideosAutoplayTime = 50; //default is 5 seconds

    public LatestHeroSingleVideoViewHolder(@NonNull Videos2LatestHeroSingleBinding binding, Context context, Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }

    public void bind(Videos2HeroContent content) {
        this.heroContent = content;
        // Only "dark" and "club" change the background; any other or null mode keeps the layout's
        // own colour.
        if (content.getHeroMode() != null){
            if (content.getHeroMode().equals("dark")){
                binding.container.setBackgroundColor(ContextCompat.getColor(this.context, R.color.videos2_hero_background_dark));
            }
            else if (content.getHeroMode().equals("club")){
                binding.container.setBackgroundColor(ContextCompat.getColor(this.context, R.color.videos2_hero_background_club));
            }
        }

        try {
            Gson gson = new Gson();
            List<Videos2Data> selectedVids = new ArrayList<>();
            // Each entry holds its content as a JSON string under "data", so it is parsed twice:
            // org.json for the entry, Gson for the content.
            JSONArray videos = content.getWidgetDataObject().getJSONArray("selectedFeaturedVideos");
            JSONObject video;
            for (int i = 0; i < videos.length(); i++) {
                video = videos.getJSONObject(i);
                StreamlineContent streamlineContent = gson.fromJson(video.getString("data"), StreamlineContent.class);
                // getBoolean throws when "customThumbnail" is absent, which sends the whole list
                // to the catch below.
                if (video.getBoolean("customThumbnail")){
                    ImageData newImageData = gson.fromJson(video.getString("image"), ImageData.class);
                    streamlineContent.getAttributes().setCustomThumbnail(newImageData);
                }
                selectedVids.add(new Videos2Data(streamlineContent, "STREAMLINE"));
            }
            // Reached only when every entry parsed; a single malformed entry leaves the carousel
            // unbuilt.
            addVideosToCarousel(selectedVids);
        } catch (JsonSyntaxException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the layout manager and adapter on every call, so rebinding rebuilds the list, while
     * the bar setup below runs only once per holder.
     */
    private void addVideosToCarousel(List<Videos2Data> heroVideos) {
        this.relatedVids = heroVideos;
        //Set layout manager
        this.linearLayoutManager = new LinearLayoutManager(
                this.context,
                LinearLayoutManager.HORIZONTAL,
                false);
        binding.recycler.setLayoutManager(linearLayoutManager);

        //Add adapter and set click listener
        Videos2LatestCarouselAdapter adapter = new Videos2LatestCarouselAdapter(this.context, this, this.heroContent.getHeroMode());
        // The carousel shows at most the first five videos, while relatedVids still uses the
        // full list.
        for (int i = 0; i < 5; i++) {
            // Guards lists shorter than five: three videos add positions 0 to 2 only.
            if (heroVideos.size() > i) {
                adapter.addHeroSingle(heroVideos.get(i));
            }
        }
        binding.recycler.setAdapter(adapter);

        //Add linear snap (to center/focal point)
        SnapHelper snapHelper = new LinearSnapHelper();
        // attachToRecyclerView throws if a fling listener is already set, as a snap helper from an
        // earlier bind would leave, so it is cleared first.
        binding.recycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recycler);

        // Stays false if the flag is absent or unreadable, which selects the pager decoration.
        Boolean hasAutoplay = false;
        //Read autoplay flag and auto scroll increment
        try{
            hasAutoplay = this.heroContent.getWidgetDataObject().getBoolean("hasAutoPlay");
            // The string is multiplied by 10 to get the tick interval: "8" gives 80 ms, so 100
            // ticks take 8 seconds. If reading "hasAutoPlay" throws, this line is skipped and the
            // previous interval stays.
            this.featuredVideosAutoplayTime = Integer.parseInt(this.heroContent.getWidgetDataObject().getString("featuredVideosAutoplayTime")) * 10; //to create the correct interval use multiply string inc by 10
        } catch (Exception e) {
            Log.d(TAG, "hasAutoPlayError: " + e);
        }
        Log.d(TAG, "addVideosToCarousel: " + this.featuredVideosAutoplayTime);
        // When autoplay is on and bars already exist, neither branch runs and the existing bars
        // and listener carry on.
        if (this.indicatorMap.isEmpty() && hasAutoplay) {
            //Create progress indicators
            float width = 32 * context.getResources().getDisplayMetrics().density;
            float spacing = 8 * context.getResources().getDisplayMetrics().density;
            int progressColor;
            int trackColor;
            if (this.heroContent.getHeroMode() != null && this.heroContent.getHeroMode().equals("dark")) {
                progressColor = ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress_dark);
                // Track colours stay as resource ids and are resolved per bar below, while
                // progress colours are resolved here; "club" matches by contains here but by
                // equals in bind.
                trackColor = R.color.videos2_carousel_indicator_track_dark;
            } else if (this.heroContent.getHeroMode() != null && this.heroContent.getHeroMode().contains("club")){
                progressColor = ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress_club);
                trackColor = R.color.videos2_carousel_indicator_track_club;
            } else {
                progressColor = ContextCompat.getColor(context, R.color.videos2_carousel_indicator_progress);
                trackColor = R.color.videos2_carousel_indicator_track;
            }
            // One bar per shown video, capped at five like the adapter.
            for (int i = 0; i < Math.min(relatedVids.size(), 5); i++) {
                LinearProgressIndicator progressBar;
                progressBar = (LinearProgressIndicator) LayoutInflater.from(context).inflate(R.layout.videos2_carousel_progress_bar, null);
                binding.progressContainer.addView(progressBar);
                // The bar is inflated without a parent, so its layout params are read only after
                // addView, which gives it the container's defaults.
                ViewGroup.LayoutParams linearLayoutParams = progressBar.getLayoutParams();
                linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayoutParams.width = (int) width;
                progressBar.setLayoutParams(linearLayoutParams);
                this.indicatorMap.put(i, progressBar);
                // Only bars after the first get a left gap; setMargins does nothing if the params
                // carry no margins.
                if (i != 0) {
                    //add margin
                    setMargins(progressBar, (int) spacing, 0, 0, 0);
                }
                progressBar.setTrackColor(ContextCompat.getColor(context, trackColor));
                progressBar.setIndicatorColor(progressColor);
            }

            //Add scroll listener
            binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // NO_POSITION means no item is fully on screen, as mid-swipe; the else branch
                    // pauses the timer until an item settles.
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                        //reset the previous indicator when the visible item changed
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != currentIndicatorPosition) {
                            indicatorMap.get(currentIndicatorPosition).setProgress(0);
                        }
                        currentIndicatorPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        // Also runs during the timer's own smoothScrollToPosition, replacing the
                        // countdown that onFinish just started.
                        currentCountdown.cancel();
                        startIndicatorCountdown();
                    } else {
                        currentCountdown.cancel();
                    }
                }
            });

            startIndicatorCountdown();
        } else if(!hasAutoplay) {
                binding.progressContainer.setVisibility(View.GONE);

                // The count check keeps rebinding from stacking a second decoration.
                if (binding.recycler.getItemDecorationCount() == 0) {
                    binding.recycler.addItemDecoration(new LinePagerIndicatorDecoration(context, false , this.heroContent.getHeroMode() != null && this.heroContent.getHeroMode().equals("dark")));
                }
        }
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onVideoClicked(Videos2Data videoData) {
        // Passes the full parsed list, which can hold more than the five videos shown.
        if (callback != null) {
            callback.onVideoClicked(videoData, this.relatedVids);
        }
    }

    public void startIndicatorCountdown() {
        try {
            // Duration is the bar's remaining steps times the interval: a bar at 40 with an 80 ms
            // interval gets 60 × 80 = 4800 ms, one step per tick.
            this.currentCountdown = new CountDownTimer((100 - indicatorMap.get(currentIndicatorPosition).getProgress())  * this.featuredVideosAutoplayTime, this.featuredVideosAutoplayTime) {
                @Override
                public void onTick(long millisUntilFinished) {
                    indicatorMap.get(currentIndicatorPosition).incrementProgressBy(1);
                }

                @Override
                public void onFinish() {
                    indicatorMap.get(currentIndicatorPosition).setProgress(0);
                    // Wraps after the last bar: with five bars, position 4 moves to 0.
                    int lastIndex = (indicatorMap.size() -1);
                    if (currentIndicatorPosition == lastIndex) {
                        currentIndicatorPosition = 0;
                    } else {
                        currentIndicatorPosition++;
                    }
                    binding.recycler.smoothScrollToPosition(currentIndicatorPosition);
                    startIndicatorCountdown();
                }

            }.start();
        } catch (Exception e) {
            // Failures, such as no bar at the current position, are only logged and no new timer
            // starts.
            Log.d(TAG, "startIndicatorCountdown: " + e.getMessage());
        }
    }
}
