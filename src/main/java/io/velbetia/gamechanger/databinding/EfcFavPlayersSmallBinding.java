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
 * A view binding class for the efc_fav_players_small.xml layout
 */
public final class EfcFavPlayersSmallBinding implements ViewBinding {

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
    private EfcFavPlayersSmallBinding(LinearLayout rootView, 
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
    public static EfcFavPlayersSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this binding class
     * @param inflater The inflater to use
     * @param parent The view group to attach to
     * @param attachToParent True to attach to parent
     * @return The inflated binding class
     */
    public static EfcFavPlayersSmallBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here, so the layout's own LinearLayout root is returned for the
        // cast in bind.
        View root = inflater.inflate(R.layout.efc_fav_players_small, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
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
    public static EfcFavPlayersSmallBinding bind(@NonNull View rootView) {
        // One id variable is reused so missing always reports the id of the lookup that just
        // failed.
        int id;
        id = R.id.fav_player_item_name;
        // Lookups stop at the first absent view. If both are missing, only the name view is
        // reported.
        AppCompatTextView favPlayerItemName = ViewBindings.findChildViewById(rootView, id);
        if(favPlayerItemName == null) throw missing(rootView,id);

        id = R.id.fav_player_item_pic;
        CircleImageView favPlayerItemPic = ViewBindings.findChildViewById(rootView, id);
        if(favPlayerItemPic == null) throw missing(rootView,id);

        // The root must be a LinearLayout; any other root view throws a ClassCastException here.
        return new EfcFavPlayersSmallBinding((LinearLayout) rootView,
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
        // The name lookup throws if the id is unknown to these resources.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
