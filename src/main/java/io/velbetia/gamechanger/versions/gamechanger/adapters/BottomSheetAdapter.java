/*
 * Lists MenuOption entries in a bottom sheet. Each row shows the option's title in a font loaded
 * from assets, and an icon found by name among the app's drawable resources. Taps go to the
 * BottomSheetClickListener given at construction, which receives the tapped option. The
 * constructor's context builds the inflater once and is later used in bind for resources, assets
 * and the package name.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.MenuOption;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<MenuOption> mData;
    private Context mContext;
    /**
     * Called directly from every row's click handler, so it must be non-null whenever rows can be
     * tapped.
     */
    private BottomSheetClickListener mCallback;

    // data is passed into the constructor
    public BottomSheetAdapter(Context context, List<MenuOption> data, BottomSheetClickListener callback) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mCallback = callback;
    }

    // inflates the cell layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.bottom_sheet_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to each cell
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuOption option = mData.get(position);

        holder.bind(option);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView icon;
        AppCompatTextView text;
        View view;

        ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            icon = itemView.findViewById(R.id.bottom_sheet_item_icon);
            text = itemView.findViewById(R.id.bottom_sheet_item_text);

        }

        public void bind(MenuOption option) {
            text.setText(option.getTitle());
            // The asset path comes from the bottom_nav_font string resource, and a new Typeface is
            // created on each bind. createFromAsset throws if no asset exists at that path.
            text.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.bottom_nav_font)));

            Resources res = mContext.getResources();

            // getIdentifier returns 0 when no drawable has the option's icon name. In that case
            // the icon view keeps whatever drawable it already had.
            int drawableId = res.getIdentifier(option.getIcon(),"drawable", mContext.getPackageName());
            if (drawableId != 0) {
                // Loads the drawable at xxxhdpi density (640) and bounds it to 60x60 pixels.
                Drawable drawable = res.getDrawableForDensity(drawableId, DisplayMetrics.DENSITY_XXXHIGH);
                drawable.setBounds(0, 0, 60, 60);
                icon.setImageDrawable(drawable);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener captures this bind's option, so a recycled row
                    // reports the option it currently shows.
                    mCallback.onBottomSheetItemClick(option);
                }
            });
        }
    }

    /**
     * Implemented by whoever opens the sheet. It receives the same MenuOption instance that was
     * bound to the tapped row.
     */
    public interface BottomSheetClickListener {
        void onBottomSheetItemClick(MenuOption option);
    }
}
