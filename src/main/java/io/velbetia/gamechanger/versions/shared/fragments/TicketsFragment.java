/*
 * Fetches the ticketing links from the CMS and shows them as a vertical list. onViewCreated sets
 * up the back button from the "showBackButton" argument, stores the RecyclerView and starts
 * loadTicketingLinks. That method's Retrofit callback sets the adapter only once a response
 * carries a list, so until then the list has no adapter. A row tap logs an analytics event with
 * the title and, when the link has a URL, opens it in a Custom Tab. The context captured in
 * onViewCreated and the stored RecyclerView are shared with the callback and the adapter.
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

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrls;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.TicketingItemBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.BodyWrapper;
import io.velbetia.gamechanger.models.TicketingLink;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tickets tab: the club's ticketing links from the CMS, each opening in a Custom Tab. The
 * "showBackButton" argument shows a back button.
 */
public class TicketsFragment extends BaseFragment {

    private static final String TAG = "TicketsFragment";

    private Context mContext;
    /**
     * Kept so the asynchronous callback can attach the adapter after the request returns.
     */
    private RecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tickets, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        View back = view.findViewById(R.id.toolbar_back);
        boolean showBackButton = getArguments() != null && getArguments().getBoolean("showBackButton", false);
        back.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> onBackPressed());

        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The request starts each time the view is created, so coming back to the tab fetches the
        // links again.
        loadTicketingLinks();
    }

    private void loadTicketingLinks() {
        // enqueue returns at once; the adapter is attached later, in onResponse.
        RetrofitApiManager.INSTANCE.getGamechangerApi().ticketingLinks(GcApiUrls.INSTANCE.getTICKETING_LINKS()).enqueue(new Callback<BodyWrapper<List<TicketingLink>>>() {
            @Override
            public void onResponse(Call<BodyWrapper<List<TicketingLink>>> call, Response<BodyWrapper<List<TicketingLink>>> response) {
                // getView() is null once the view is destroyed, so a late response is dropped
                // instead of touching a detached list. A non-success HTTP response has no body in
                // Retrofit, and it is ignored just like a wrapper whose inner body is null.
                if (getView() != null && response.body() != null && response.body().getBody() != null) {
                    recycler.setAdapter(new TicketsAdapter(response.body().getBody()));
                }
            }

            @Override
            public void onFailure(Call<BodyWrapper<List<TicketingLink>>> call, Throwable t) {
                // Failures are only logged; the list stays without an adapter and nothing retries.
                Log.d(TAG, "loadTicketingLinks: " + t.getMessage());
            }
        });
    }

    private void onTicketItemClicked(TicketingLink item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Ticket_Title", item.getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("Ticket_Item_Selected", params);
        if (item.getLink() != null) {
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(item.getLink()));
        }
    }

    /**
     * An adapter over the list from one response; a later load replaces the whole adapter rather
     * than updating this one.
     */
    private class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.ViewHolder> {
        private final List<TicketingLink> items;

        TicketsAdapter(List<TicketingLink> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(TicketingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TicketingLink item = items.get(position);
            holder.binding.ticketCategoryName.setText(item.getTitle());
            if (item.getImageKey() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + item.getImageKey()).centerCrop().into(holder.binding.ticketCategoryImage);
            }
            // The container from the binding is the tap target, bound to this position's item.
            holder.binding.ticketItemContainer.setOnClickListener(v -> onTicketItemClicked(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TicketingItemBinding binding;

            ViewHolder(TicketingItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
