/*
 * A concrete binding for the playlist header layout that only locates views. Five views are found
 * by id, and the root comes from slot 0. No variable or expression is ever written. The dirty-flag
 * methods satisfy ViewDataBinding, and executeBindings only clears the flags.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unchecked")
public class Videos2BrowsePlaylistHeaderBindingImpl extends Videos2BrowsePlaylistHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 5 of the six-slot array. Slot 0 is the root, which the private
        // constructor reads as the coordinator layout.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbarCollapse, 2);
        sViewsWithIds.put(R.id.playlist_image, 3);
        sViewsWithIds.put(R.id.boxset_title, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public Videos2BrowsePlaylistHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Videos2BrowsePlaylistHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 4 is
        // the title and slot 0 the layout.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (CollapsingToolbarLayout) bindings[2]
            );
        // The root is the only view whose tag is reset here.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing else in this binding can become dirty.
                mDirtyFlags = 0x1L;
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
        // This returns true for any id and stores nothing, because the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write. Clearing the flags makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
