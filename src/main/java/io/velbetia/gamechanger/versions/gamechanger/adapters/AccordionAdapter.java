/*
 * Shows AccordionItem entries as expandable rows, each with a title and an HTML body whose links
 * can be tapped. Tapping a row flips that item's expanded flag and asks the RecyclerView to rebind
 * the row. The expanded state is stored on the AccordionItem objects rather than in the holders,
 * so it survives view recycling. On each bind the flag picks the up or down arrow and shows or
 * hides the body container.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.AccordionItem;
import io.velbetia.gamechanger.widgets.LinkTransformationMethod;

import java.util.List;

public class AccordionAdapter extends RecyclerView.Adapter<AccordionAdapter.ViewHolder> {
    /**
     * Used in bind to load the arrow drawables, so it must be a context that can resolve the app's
     * resources.
     */
    private Context mContext;

    /**
     * Held by reference, so getItemCount follows the current size of the caller's list.
     */
    private List<AccordionItem> mData;
    private static final String TAG = "AccordionAdapter";

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title;
        AppCompatTextView body;
        AppCompatImageView icon;
        LinearLayout header;
        LinearLayout bodyContainer;
        View view;

        ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            header = itemView.findViewById(R.id.accordion_header);
            bodyContainer = itemView.findViewById(R.id.accordion_body_container);
            title = itemView.findViewById(R.id.accordion_title);
            body = itemView.findViewById(R.id.accordion_body);
            icon = itemView.findViewById(R.id.accordion_icon);
        }

        /**
         * pos is the adapter position at bind time. The click listener uses it to notify that row,
         * and the rebind that follows draws the toggled state.
         */
        public void bind(AccordionItem item, int pos) {
            title.setText(item.getTitle());

            String body;

            // A null body clears the previous text, so a recycled holder never shows another
            // item's body.
            if ((body = item.getBody()) != null) {
                // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks
                // instead of blank lines.
                this.body.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT));
            } else {
                this.body.setText(null);
            }

            this.body.setTransformationMethod(new LinkTransformationMethod());
            // LinkMovementMethod makes link spans in the body respond to taps instead of only
            // being drawn.
            this.body.setMovementMethod(LinkMovementMethod.getInstance());

            // The listener is replaced on every bind, so a recycled holder always toggles the item
            // it currently shows.
            view.setOnClickListener(v -> {
                item.setExpanded(!item.isExpanded());
                notifyItemChanged(pos);
            });

            boolean expanded = item.isExpanded();

            if (expanded) {
                icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_keyboard_arrow_up_primary_24dp));
            } else {
                icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_keyboard_arrow_down_primary_24dp));
            }

            // GONE removes the body from layout, so a collapsed row takes up only its header's
            // height.
            bodyContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

    }

    // data is passed into the constructor
    public AccordionAdapter(Context mContext, List<AccordionItem> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    // inflates the cell layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_content_widget_accordion_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to each cell
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so the get stays within the
        // list.
        AccordionItem item = mData.get(position);

        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
