/*
 * Keeps the gallery preview's count text in step with galleryCount through a mask of
 * pending-change bits. The setter stores the value, sets its bit and asks the base class for a
 * rebind. Later, executeBindings takes and clears the mask under the lock and writes the text only
 * when galleryCount's bit or the full-refresh bit is set. Construction maps the views and then
 * forces one full refresh.
 */
package com.cysanix.football.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.tallevel.fli.huddersfield.BR;
import uk.co.tallevel.fli.huddersfield.R;

/**
 * Binds galleryCount to the count text (slot 1); the root is the coordinator layout (slot 0).
 */
public class ActivityGalleryPreviewBindingImpl extends ActivityGalleryPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityGalleryPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four view slots, filled from the layout's tagged views and from the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit in place of the all-ones start value, so the first pass
        // writes the text even if galleryCount is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.galleryCount == variableId) {
            setGalleryCount((String) variable);
        }
        else {
            // False tells the caller this layout has no such variable; a matching id with a
            // non-String value throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryCount(@Nullable String GalleryCount) {
        this.mGalleryCount = GalleryCount;
        synchronized(this) {
            // The value is stored before the bit is set, so any pass that sees the bit reads the
            // new count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.galleryCount);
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
            // Copying and clearing in one locked step means a setter running during this pass sets
            // its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String galleryCount = mGalleryCount;
        // 0x3 is galleryCount (0x1) plus full refresh (0x2). After setGalleryCount("3 of 8") the
        // mask is 0x1, 0x1 & 0x3 is nonzero, and the text becomes "3 of 8"; null is handed to the
        // adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, galleryCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): galleryCount
        flag 1 (0x2L): null
    flag mapping end*/
}
