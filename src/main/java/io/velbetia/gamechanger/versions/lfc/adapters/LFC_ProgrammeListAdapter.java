/*
 * Feeds a RecyclerView a flat list that mixes time-slot header strings with programme items,
 * appended in display order by addHeader and addItem. Two position sets record which kind sits at
 * each index. getItemViewType reads them to pick a view holder, and isHeader reads them so
 * StickyHeaderItemDecoration can find and draw the header above any row. Binding the row of a
 * programme that is on now flags the first programme after it as next, so that row shows a NEXT
 * tag when it is bound. Item rows expand or collapse their description on tap.
 */
package io.velbetia.gamechanger.versions.lfc.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.LfcProgrammeItemBinding;
import io.velbetia.gamechanger.databinding.LfcScheduleTimeSlotHeaderBinding;
import io.velbetia.gamechanger.helpers.ExpandCollapse;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class LFC_ProgrammeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        StickyHeaderItemDecoration.StickyHeaderInterface {

    private static final String TAG = "LFC_ProgrammeListAdapte";
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    /**
     * Holds String headers and LFC_TvProgramme items in display order. Entries are only appended
     * and indices never shift, so the two position sets stay valid as the list grows.
     */
    private List<Object> mData = new ArrayList<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private Context mContext;
    private boolean showNextTag;
    private Integer programmeNowPosition;

    public LFC_ProgrammeListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends a header string and records its index as a header position. The whole list is then
     * redrawn.
     */
    public void addHeader(String headerTitle) {
        mData.add(headerTitle);
        TYPE_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends a programme and records its index as an item position. It returns that index only
     * for a programme on now, else 0. For example, after a header at 0, an on-now programme added
     * next returns 1, while any other programme returns 0.
     */
    public int addItem(LFC_TvProgramme programme) {
        mData.add(programme);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
        if(programme.isOnNow()){
            return mData.size() - 1;
        }else{
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        switch (viewType) {
            case TYPE_ITEM:
                LfcProgrammeItemBinding itemBinding = LfcProgrammeItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new ItemViewHolder(itemBinding);
            case TYPE_HEADER:
                LfcScheduleTimeSlotHeaderBinding headerBinding = LfcScheduleTimeSlotHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
                return new HeaderViewHolder(headerBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType, so each cast matches the kind of object stored at
        // this position.
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_ITEM:
                ((LFC_ProgrammeListAdapter.ItemViewHolder) holder).bind((LFC_TvProgramme) mData.get(position), position);
                break;
            case TYPE_HEADER:
                ((LFC_ProgrammeListAdapter.HeaderViewHolder) holder).bind((String) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        } else if (TYPE_HEADER_SET.contains(position)) {
            return TYPE_HEADER;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Walks backwards from the row until it reaches a header position, and falls back to 0 if none
     * is found. For example, with headers at 0 and 5, row 7 gives 5, row 5 gives 5, and row 3
     * gives 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = itemPosition;

        while (!isHeader(headerPosition)) {
            headerPosition--;
            if (headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }

        return headerPosition;
    }

    /**
     * Fills the sticky header view, inflated from getHeaderLayout, with the title stored at
     * headerPosition and a down arrow. Tapping the title only logs.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView headerTitle = header.findViewById(R.id.title);
        headerTitle.setText((String)mData.get(headerPosition));
        AppCompatImageView arrow = header.findViewById(R.id.arrow);
        arrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down));
        headerTitle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: HERE");
            }
        });
    }

    @Override
    public boolean isHeader(int itemPosition) {
        boolean isHeader = false;
        if(TYPE_HEADER_SET.contains(itemPosition)){
            isHeader = true;
        }
        return isHeader;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.lfc_schedule_time_slot_header;
    }

    /**
     * Marks the first programme at or after pos as on next, skipping header strings. It changes
     * the model object itself, so the NEXT tag shows when that row is next bound.
     */
    private void setNextProgrammeObject(int pos){
        for(int i = pos; i < mData.size(); i++){
            if(mData.get(i) instanceof LFC_TvProgramme){
                ((LFC_TvProgramme) mData.get(i)).setOnNext(true);
                break;
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ExpandCollapse.ExpandCollapseListener {

        private LfcProgrammeItemBinding binding;
        /**
         * Tracks whether this holder's description is open. The root click listener flips it after
         * each expand or collapse.
         */
        private boolean expanded = false;

        public ItemViewHolder(LfcProgrammeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LFC_TvProgramme programme, int position) {
            binding.setProgramme(programme);
            // For a programme on now, the following programme, searched from position + 1, is
            // flagged as next before this row's tag is set.
            if(programme.isOnNow()){
                setNextProgrammeObject(position + 1);

                binding.tag.setVisibility(View.VISIBLE);
                binding.tag.setText("NOW");
                binding.tag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.videos2_schedule_tag_now_background)));
            } else if(programme.isOnNext()){

                binding.tag.setVisibility(View.VISIBLE);
                binding.tag.setText("NEXT");
                binding.tag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.videos2_schedule_tag_next_background)));
            } else{
                binding.tag.setVisibility(View.GONE);
            }

            // Only programmes with a description get the More label and tap-to-toggle. Each bind
            // starts collapsed, and ExpandCollapse calls back into Expanded or Collapsed to set
            // the label text.
            if(programme.getDescription() != null){
                binding.more.setVisibility(View.VISIBLE);
                ExpandCollapse.collapse(binding.description, this);

                binding.getRoot().setOnClickListener(view -> {
                    if(expanded){
                        ExpandCollapse.collapse(binding.description, this);
                    } else {
                        ExpandCollapse.expand(binding.description, this);
                    }
                    expanded = !expanded;
                });
            } else {
                binding.more.setVisibility(View.GONE);
            }
        }

        @Override
        public void Expanded() {
            binding.more.setText("Less");
        }

        @Override
        public void Collapsed() {
            binding.more.setText("More");
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        LfcScheduleTimeSlotHeaderBinding binding;

        HeaderViewHolder(@NonNull LfcScheduleTimeSlotHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String timeSlotDisplayText) {
            binding.title.setText(timeSlotDisplayText);
        }
    }
}
