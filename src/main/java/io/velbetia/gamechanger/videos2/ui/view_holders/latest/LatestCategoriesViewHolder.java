/*
 * Fills the categories row with the widget's title and a horizontal list of every category from
 * the provider's current config, placed in a new adapter. Category taps pass from that adapter
 * through this holder to the screen's click listener.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.databinding.Videos2LatestCategoriesBinding;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCategoriesAdapter;

import java.util.List;

import org.json.JSONException;

public class LatestCategoriesViewHolder extends RecyclerView.ViewHolder implements Videos2LatestCategoriesAdapter.ClickListener {

    private static final String TAG = "LatestCategoriesViewHol";
    Videos2LatestCategoriesBinding binding;
    Context context;
    String title;
    Videos2LatestAdapter.ClickListener callback;

    public LatestCategoriesViewHolder(@NonNull Videos2LatestCategoriesBinding binding,
                                      Context context,
                                      Videos2LatestAdapter.ClickListener callback) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.callback = callback;
    }


    public void bind(WidgetContent widgetContent) {

        try {
            // A missing "title" throws and skips the list setup entirely.
            title = widgetContent.getRowData().getWidgetDataObject().getString("title");
            binding.title.setText(title);

            // The categories come from the shared provider config; only the title is read from the
            // widget JSON.
            Videos2Config videos2Config = Videos2Manager.getInstance(context).getVideosProvider().getConfig();

            // When there is no config or no category list, the recycler is not touched, so a
            // reused holder keeps whatever adapter it had before.
            if (videos2Config != null){
                List<Videos2Category> videos2Categories = videos2Config.getVideos2Categories();

                if (videos2Categories != null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    binding.recycler.setLayoutManager(linearLayoutManager);

                    // A new adapter is filled and set on each bind, replacing the previous one.
                    // This holder receives its clicks.
                    Videos2LatestCategoriesAdapter adapter = new Videos2LatestCategoriesAdapter(context, this);

                    for (Videos2Category videos2Category: videos2Categories)
                        adapter.addCategory(videos2Category);

                    binding.recycler.setAdapter(adapter);
                }
            }

        }
        catch (JSONException je) {
            je.printStackTrace();
        }
    }

    @Override
    public void onCategoryClicked(Videos2Category category) {
        // Forwards directly, so taps work only when a non-null callback was given at construction.
        callback.onCategoryClicked(category);
    }
}
