/*
 * Shows the e-commerce links saved in StorageUtil as a vertical list, each row with a title and an
 * optional Glide image. onViewCreated sets up the back button from the "showBackButton" argument,
 * reads the stored links once and hands them to the inner adapter. A tap calls back into the
 * fragment, which logs an analytics event with the title and, when the link has a URL, appends the
 * UTM query from resources and opens it in a Custom Tab. The context captured in onViewCreated is
 * shared by the click handler and the adapter's image loading.
 */
package io.velbetia.gamechanger.versions.shared.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.ShopItemBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.EcommerceLink;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The shop tab: the club's e-commerce links stored by the splash screen, each opening in a Custom
 * Tab with the shop's UTM parameters. The "showBackButton" argument shows a back button.
 */
public class ShopFragment extends BaseFragment {

    private static final String TAG = "ShopFragment";

    /**
     * Set in onViewCreated and read later by clicks and binds, so those depend on the view having
     * been created first.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        View back = view.findViewById(R.id.toolbar_back);
        // Missing arguments and a missing key both count as false, which hides the button.
        boolean showBackButton = getArguments() != null && getArguments().getBoolean("showBackButton", false);
        back.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; a view that is gone receives no
        // taps.
        back.setOnClickListener(v -> onBackPressed());

        // A null list from storage becomes an empty list, so the adapter always has something to
        // size.
        List<EcommerceLink> links = StorageUtil.getInstance(mContext).getEcommerceLinks();
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(new ShopAdapter(links != null ? links : new ArrayList<>()));
    }

    private void onShopItemClicked(EcommerceLink item) {
        // The title is the only event parameter and goes in as it is, even when null.
        HashMap<String, String> params = new HashMap<>();
        params.put("Shop_Title", item.getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Shop_Item_Selected", params);
        if (item.getLink() != null) {
            String link = item.getLink();
            String utm = mContext.getString(R.string.ecommerce_utm_link);
            // The separator depends on whether the link already has a query: "shop/item" becomes
            // "shop/item?" followed by the UTM string, while "shop?id=5" becomes "shop?id=5&"
            // followed by it. An empty UTM string leaves the link unchanged.
            if (!utm.isEmpty()) link += (link.contains("?") ? "&" : "?") + utm;
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(link));
        }
    }

    /**
     * A fixed-list adapter over the links passed in; the list never changes after construction.
     */
    private class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {
        private final List<EcommerceLink> items;

        ShopAdapter(List<EcommerceLink> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ShopItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            EcommerceLink item = items.get(position);
            holder.binding.shopCategoryName.setText(item.getTitle());
            if (item.getImageKey() != null) {
                // centerCrop fills the image view and crops the edges, unlike the fitCenter used
                // for the drawer rows.
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + item.getImageKey()).centerCrop().into(holder.binding.shopCategoryImage);
            }
            // The container from the binding is the tap target, and the listener captures this
            // position's item.
            holder.binding.shopItemContainer.setOnClickListener(v -> onShopItemClicked(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ShopItemBinding binding;

            ViewHolder(ShopItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
