/*
 * Shows the social accounts bundled as a raw JSON resource in a vertical list. onViewCreated sets
 * up the back button from the "showBackButton" argument, then loadSocialLinks parses the resource
 * synchronously with Gson into the list for the inner adapter. Each row shows the admin name, the
 * handle and an optional icon. A tap logs an analytics event with the admin name and, when the
 * entry has a link, opens it in a Custom Tab. The context captured in onViewCreated is shared by
 * the parsing, the click handler and the adapter.
 */
package io.velbetia.gamechanger.versions.shared.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.SocialLinkItemBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.SocialLink;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

/**
 * The club's social media accounts, read from the raw social_links list. A tap opens the account
 * in a Custom Tab. The "showBackButton" argument shows a back button.
 */
public class SocialLinksFragment extends BaseFragment {

    private static final String TAG = "SocialLinksFragment";

    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_links, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        View back = view.findViewById(R.id.toolbar_back);
        boolean showBackButton = getArguments() != null && getArguments().getBoolean("showBackButton", false);
        back.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> onBackPressed());

        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The resource is read on the calling thread before the adapter is set, so the list is
        // complete at its first layout.
        recycler.setAdapter(new SocialLinksAdapter(loadSocialLinks()));
    }

    /**
     * Reads the whole resource as one string and parses it as a JSON array of SocialLink. Any
     * failure while opening, reading or parsing is logged and, like a JSON null result, yields an
     * empty list, so the screen shows no rows instead of crashing.
     */
    private List<SocialLink> loadSocialLinks() {
        // try-with-resources closes the stream whether parsing succeeds or throws.
        try (InputStream is = mContext.getResources().openRawResource(R.raw.social_links)) {
            // The \\A delimiter matches only at the start of input, so next() returns the entire
            // stream as one token. An empty resource makes next() throw, which the catch turns
            // into an empty list.
            String json = new Scanner(is, "UTF-8").useDelimiter("\\A").next();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // SocialLink objects rather than maps.
            List<SocialLink> links = new Gson().fromJson(json, new TypeToken<List<SocialLink>>() {}.getType());
            if (links != null) return links;
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return new ArrayList<>();
    }

    private void onSocialLinkClicked(SocialLink link) {
        HashMap<String, String> params = new HashMap<>();
        // The admin name serves as both the event parameter and the row label.
        params.put("Social_Link", link.getAdminName());
        AnalyticsManager.getInstance(mContext).sendEvent("Social_Link_Selected", params);
        if (link.getLink() != null) {
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(link.getLink()));
        }
    }

    private class SocialLinksAdapter extends RecyclerView.Adapter<SocialLinksAdapter.ViewHolder> {
        private final List<SocialLink> links;

        SocialLinksAdapter(List<SocialLink> links) {
            this.links = links;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(SocialLinkItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SocialLink link = links.get(position);
            holder.binding.socialLinkName.setText(link.getAdminName());
            holder.binding.socialLinkHandle.setText(link.getHandle());
            if (link.getIconKey() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + link.getIconKey()).fitCenter().into(holder.binding.socialLinkIcon);
            }
            // The whole row is the tap target.
            holder.itemView.setOnClickListener(v -> onSocialLinkClicked(link));
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final SocialLinkItemBinding binding;

            ViewHolder(SocialLinkItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
