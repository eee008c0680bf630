/*
 * Builds a menu of MenuOption cards in a RecyclerView, where hero and ordinary options share one
 * card layout and one inner view holder. addHero and addItem append options and record their
 * indices in position sets, and getItemViewType maps each index to a type. Both types create and
 * bind an ItemViewHolder. Binding sets the title, card colour, hero size, background image and
 * icon from the option, and wires a click on the card's root view to the listener passed to the
 * adapter.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.MenuOption;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "AV_MenuAdapter";

    public static final int TYPE_HERO = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_CUE_BUTTON = 2;

    private Context mContext;
    private OnClickListener mCallback;

    private List<Object> mData = new ArrayList<>();
    /**
     * Indices into mData for each kind, in call order: addHero and then addItem twice gives HERO
     * {0} and ITEM {1, 2}.
     */
    private TreeSet<Integer> TYPE_HERO_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_CUE_BUTTON_SET = new TreeSet<>();

    public interface OnClickListener {
        void onMenuOptionClicked(MenuOption menuOption);
    }

    public AV_MenuAdapter(Context context, OnClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    // Add a menu hero to the adapter
    public void addHero(MenuOption hero) {
        mData.add(hero);
        TYPE_HERO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Add a menu item to the adapter
    public void addItem(MenuOption menuOption) {
        mData.add(menuOption);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    // Determine the view for this type
    @Override
    public int getItemViewType(int position) {
        if (TYPE_HERO_SET.contains(position)) {
            return TYPE_HERO;
        } else if (TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        } else if (TYPE_CUE_BUTTON_SET.contains(position)) {
            return TYPE_CUE_BUTTON;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // Both cases fall through to the same layout and holder. The hero look comes from
            // MenuOption.isHero in bind, not from the view type.
            case TYPE_HERO:
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.av_menu_item, parent, false);
                holder = new ItemViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_HERO:
            case TYPE_ITEM:
                ((ItemViewHolder) holder).bind((MenuOption) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Inner rather than static, so bind can reach the adapter's mContext and mCallback.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatTextView title;
        CardView cardView;
        AppCompatImageView background;
        AppCompatImageView icon;
        AppCompatImageView gradient;
        private ColorStateList defaultCardColor;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;
            cardView = itemView.findViewById(R.id.menu_option_card);
            title = itemView.findViewById(R.id.menu_option_title);
            background = itemView.findViewById(R.id.menu_option_background);
            icon = itemView.findViewById(R.id.menu_option_icon);
            gradient = itemView.findViewById(R.id.menu_option_gradient);
            // Captured from the freshly inflated layout before any bind, so a recycled card whose
            // new option has no colour can be reset to the layout's original colour.
            defaultCardColor = cardView.getCardBackgroundColor();
        }

        public void bind(MenuOption menuOption) {

            title.setText(menuOption.getTitle());

            // Set the card background color
            if (menuOption.getBackgroundColor() != null) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on text it cannot parse, which would surface from
                // onBindViewHolder.
                int cardColor = Color.parseColor(menuOption.getBackgroundColor());
                cardView.setCardBackgroundColor(cardColor);
            } else {
                cardView.setCardBackgroundColor(defaultCardColor);
            }

            // Set the size of a hero menu option
            if (menuOption.isHero()) {
                ViewGroup.LayoutParams lp = cardView.getLayoutParams();
                // getDimension returns pixels, which is why the text size below is set with
                // COMPLEX_UNIT_PX.
                lp.height = (int) mContext.getResources().getDimension(R.dimen.menu_option_height_hero);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cardView.setLayoutParams(lp);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.av_menu_option_text_hero));
            }

            // Set the background image
            gradient.setVisibility(View.GONE);
            background.setImageDrawable(null);
            if (menuOption.getBackgroundImage() != null) {
                // getIdentifier looks the name up as a mipmap in this app's package and returns 0
                // when no such resource exists. The > 0 test then skips unknown names and leaves
                // the background blank.
                int imageResId = mContext.getResources().getIdentifier(menuOption.getBackgroundImage(), "mipmap", mContext.getPackageName());
                if (imageResId > 0) {
                    background.setImageResource(imageResId);
                    gradient.setVisibility(View.VISIBLE);
                }
            }

            // Set icon
            if (menuOption.getIcon() != null) {
                // Same name lookup, but among drawables. When the name does not resolve, the
                // icon's image and visibility are left as they were.
                int iconId = mContext.getResources().getIdentifier(menuOption.getIcon(), "drawable", mContext.getPackageName());
                if (iconId > 0) {
                    icon.setImageResource(iconId);
                    icon.setVisibility(View.VISIBLE);
                }
            } else {
                icon.setVisibility(View.GONE);
            }

            // Clicking an option
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onMenuOptionClicked(menuOption);
                }
            });
        }
    }
}
