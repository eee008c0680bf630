package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for the efc_fav_player_selected_item.xml layout
 */
public final class EfcFavPlayerSelectedItemBinding implements ViewBinding {

    /**
     * The root view
     */
    private final LinearLayout rootView;
    
    /**
    * The fav player item pic
    */
    public final CircleImageView favPlayerItemPic;

    
    /**
     * Creates this binding from its views
     */
    private EfcFavPlayerSelectedItemBinding(LinearLayout rootView, 
            CircleImageView favPlayerItemPic
    ) {
        this.rootView = rootView;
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
    public static EfcFavPlayerSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this binding class
     * @param inflater The inflater to use
     * @param parent The view group to attach to
     * @param attachToParent True to attach to parent
     * @return The inflated binding class
     */
    public static EfcFavPlayerSelectedItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching so the layout root, not the parent, comes back and can be
        // cast to LinearLayout in bind.
        View root = inflater.inflate(R.layout.efc_fav_player_selected_item, parent, false);
        // With attachToParent true a non-null parent is required; a null parent throws from
        // addView.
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
    public static EfcFavPlayerSelectedItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.fav_player_item_pic;
        // The only required child; if it is absent bind throws instead of returning a binding with
        // a null image.
        CircleImageView favPlayerItemPic = ViewBindings.findChildViewById(rootView, id);
        if(favPlayerItemPic == null) throw missing(rootView,id);

        // The cast requires the layout root to be a LinearLayout; any other root type throws a
        // ClassCastException.
        return new EfcFavPlayerSelectedItemBinding((LinearLayout) rootView,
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
        // Looking up the name can itself throw if the id does not belong to these resources.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
