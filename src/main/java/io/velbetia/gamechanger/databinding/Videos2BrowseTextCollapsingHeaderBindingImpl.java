/*
 * Binds a PlayerNew value to a collapsing header layout with an app bar, collapsing toolbar,
 * swipe-refresh, coordinator layout, player image and container, info panel and recycler. The
 * constructor maps the views, passes the eight that have IDs to the superclass and marks
 * everything dirty. setPlayer stores the player and sets a flag. executeBindings takes and clears
 * the flags without writing any view. The flags are shared by all methods and are always guarded
 * by synchronized(this).
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class Videos2BrowseTextCollapsingHeaderBindingImpl extends Videos2BrowseTextCollapsingHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ID map gives the eight views slots 1 to 8, and slot 0 is the LinearLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_app_bar_layout, 1);
        sViewsWithIds.put(R.id.player_image, 2);
        sViewsWithIds.put(R.id.player_image_container, 3);
        sViewsWithIds.put(R.id.player_info, 4);
        sViewsWithIds.put(R.id.player_layout, 5);
        sViewsWithIds.put(R.id.player_swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.toolbarCollapse, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Videos2BrowseTextCollapsingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 9-slot array using the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Videos2BrowseTextCollapsingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the slot numbers in sViewsWithIds, because each
        // index is cast to a fixed type. A layout with a different view type at that slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and this binding is then stored on root, so code holding only
        // the view can still reach the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x2, so a rebind is always pending once
                // construction finishes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable IDs return false with no effect. A wrong type throws ClassCastException
        // on the cast, while null is accepted.
        if (BR.player == variableId) {
            setPlayer((io.velbetia.gamechanger.models.PlayerNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable io.velbetia.gamechanger.models.PlayerNew Player) {
        this.mPlayer = Player;
        synchronized(this) {
            // The OR adds bit 0x1 without clearing 0x2 if it is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.player);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps concurrent setter bits from
            // being lost. Nothing is written to the views here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
    flag mapping end*/
}
