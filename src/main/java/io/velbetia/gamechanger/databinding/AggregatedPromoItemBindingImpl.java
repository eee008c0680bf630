/*
 * Shows one promo image from an AggregatedFeedItemAttributes item. setPromo, or setVariable with
 * BR.promo, stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags under the lock and, when the item bit or the invalidate-all bit 0x2 is set,
 * hands the item's image key to loadImage.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class AggregatedPromoItemBindingImpl extends AggregatedPromoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the promo image has an id, so the bindings array holds the root at slot 0 and this
        // view at slot 1.
        sViewsWithIds.put(R.id.promo_image, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AggregatedPromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the promo image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AggregatedPromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass, with flags 0x2, even if setPromo is never called.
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
        // Returns false for every other variable id. A wrong-typed value fails the cast.
        if (BR.promo == variableId) {
            setPromo((io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromo(@Nullable io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes Promo) {
        this.mPromo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promo);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setPromo that races with this pass sets its
            // bit again rather than being wiped.
            mDirtyFlags = 0;
        }
        io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes promo = mPromo;

        // 0x3 is the promo bit plus the invalidate-all bit, so either a new promo or invalidateAll
        // reloads the image.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null promo or null image data passes a null key to loadImage.
            io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes.loadImage(this.promoImage, promo != null && promo.getImageData() != null ? promo.getImageData().getKey() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): null
    flag mapping end*/
}
