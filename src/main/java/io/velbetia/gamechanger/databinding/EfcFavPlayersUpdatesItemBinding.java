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
 * A view binding class for the efc_fav_players_updates_item.xml layout
 */
public final class EfcFavPlayersUpdatesItemBinding implements ViewBinding {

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
    private EfcFavPlayersUpdatesItemBinding(LinearLayout rootView, 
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
    public static EfcFavPlayersUpdatesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this binding class
     * @param inflater The inflater to use
     * @param parent The view group to attach to
     * @param attachToParent True to attach to parent
     * @return The inflated binding class
     */
    public static EfcFavPlayersUpdatesItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached so the returned view is this layout's LinearLayout root, not the
        // parent.
        View root = inflater.inflate(R.layout.efc_fav_players_updates_item, parent, false);
        // Attaching only happens on request; a true flag with a null parent fails in addView.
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
    public static EfcFavPlayersUpdatesItemBinding bind(@NonNull View rootView) {
        // The shared id variable ensures the thrown message names the view whose lookup failed.
        int id;
        id = R.id.fav_player_item_name;
        // Checked before the picture; with both absent only this id appears in the error.
        AppCompatTextView favPlayerItemName = ViewBindings.findChildViewById(rootView, id);
        if(favPlayerItemName == null) throw missing(rootView,id);

        id = R.id.fav_player_item_pic;
        CircleImageView favPlayerItemPic = ViewBindings.findChildViewById(rootView, id);
        if(favPlayerItemPic == null) throw missing(rootView,id);

        // Construction happens only after every required child was found, and the root cast
        // requires a LinearLayout.
        return new EfcFavPlayersUpdatesItemBinding((LinearLayout) rootView,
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
        // Resolving the name throws Resources.NotFoundException if the id does not exist in these
        // resources.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
