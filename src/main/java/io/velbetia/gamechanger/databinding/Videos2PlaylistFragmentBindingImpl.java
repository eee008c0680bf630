/*
 * Concrete binding for the playlist fragment. It collects the layout's views into an eight-slot
 * array, then passes them to the abstract parent in the parent's parameter order. It has no
 * variables of its own. Its work is tracking the included header binding: header changes set a
 * dirty bit, and executeBindings clears the flags and forwards to the header. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the header as well, so the two bindings
 * stay in step.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class Videos2PlaylistFragmentBindingImpl extends Videos2PlaylistFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. Slot 1 (main container) includes the header layout, whose root
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"videos2_browse_playlist_header"},
            new int[] {2},
            new int[] {io.velbetia.gamechanger.R.layout.videos2_browse_playlist_header});
        // Maps view ids to the remaining slots 3 to 7; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.mini_category_header, 5);
        sViewsWithIds.put(R.id.tv_logo, 6);
        sViewsWithIds.put(R.id.loading_indicator, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public Videos2PlaylistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-entry array, using the include and id
        // tables built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Videos2PlaylistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the local field count: only the header binding is observed, as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (io.velbetia.gamechanger.databinding.Videos2BrowsePlaylistHeaderBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Registers the header as a contained binding, so its changes reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.headerLayout);
        // Clearing the tags drops the markers used while the views were being mapped.
        this.mainContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the flag for this binding itself, and then invalidates the header
                // separately.
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or else if the header still
            // has unexecuted bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the header, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((io.velbetia.gamechanger.databinding.Videos2BrowsePlaylistHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(io.velbetia.gamechanger.databinding.Videos2BrowsePlaylistHeaderBinding HeaderLayout, int fieldId) {
        // Only a full change of the header (BR._all) marks bit 0x1; a change to a single field of
        // the header is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions bind to views here, so executing means clearing the flags and then
            // running the header's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
