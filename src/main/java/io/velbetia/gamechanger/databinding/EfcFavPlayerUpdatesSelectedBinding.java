package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for the efc_fav_player_updates_selected.xml layout
 */
public final class EfcFavPlayerUpdatesSelectedBinding implements ViewBinding {

    /**
     * The root view
     */
    private final LinearLayout rootView;
    
    /**
    * The fav player item name
    */
    public final AppCompatTextView favPlayerItemName;

    /**
    * The fav player item pic
    */
    public final CircleImageView favPlayerItemPic;

    
    /**
     * Creates this binding from its views
     */
    private EfcFavPlayerUpdatesSelectedBinding(LinearLayout rootView, 
            AppCompatTextView favPlayerItemName, 
            CircleImageView favPlayerItemPic
    ) {
        this.rootView = rootView;
        this.favPlayerItemName = favPlayerItemName;
        this.favPlayerItemPic = favPlayerItemPic;
    }
    
    
    /**
     * @inheritDoc 
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates this binding class
     * @param inflater The inflater to use
     * @return The inflated binding class
     */
    public static EfcFavPlayerUpdatesSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this binding class
     * @param inflater The inflater to use
     * @param parent The view group to attach to
     * @param attachToParent True to attach to parent
     * @return The inflated binding class
     */
    public static EfcFavPlayerUpdatesSelectedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is never attached during inflation, so the returned root is the layout's own
        // LinearLayout and the later cast in bind stays valid.
        View root = inflater.inflate(R.layout.efc_fav_player_updates_selected, parent, false);
        // Attaching is manual; passing true with a null parent throws from addView.
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds this class to the given view.
     * @param rootView The root view
     * @return The bound view
     */
    public static EfcFavPlayerUpdatesSelectedBinding bind(@NonNull View rootView) {
        // The same id variable carries each lookup's id so the error message names the view that
        // was actually missing.
        int id;
        id = R.id.fav_player_item_name;
        // Views are checked in order, name before picture. The first missing one throws, so a
        // layout lacking both reports only the name.
        AppCompatTextView favPlayerItemName = ViewBindings.findChildViewById(rootView, id);
        if(favPlayerItemName == null) throw missing(rootView,id);

        id = R.id.fav_player_item_pic;
        CircleImageView favPlayerItemPic = ViewBindings.findChildViewById(rootView, id);
        if(favPlayerItemPic == null) throw missing(rootView,id);

        // Both children must be present before this point, and the root must be a LinearLayout or
        // the cast throws.
        return new EfcFavPlayerUpdatesSelectedBinding((LinearLayout) rootView,
                favPlayerItemName,
                favPlayerItemPic
        );
    }

    /**
     * Gets a NullPointerException with a name for the missing view
     * The binding requires that this view is available, so the root
     * view does not match what is expected by the layout.
     * @param view The view that does not match the layout
     * @param id The id of that view
     * @return The fully formatted NPE exception.
     */
    private static NullPointerException missing(View view, int id) {
        // getResourceName throws if the id is not known to the resources of this view.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
