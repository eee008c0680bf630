/*
 * Holds a FormationEnum value for a formation picker item whose layout has a LinearLayout root and
 * one icon view with an ID. setFormation stores the value, sets a dirty bit and schedules a
 * rebind. executeBindings only takes and clears the pending bits and writes nothing to the icon.
 * The dirty flags are shared between the setters and the binder and are always read or written
 * under the object lock.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class LineupPredictorFormationPickerItemBindingImpl extends LineupPredictorFormationPickerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon has an ID and it takes slot 1; slot 0 is the root, which makes the array
        // size 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LineupPredictorFormationPickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the two slots by walking root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LineupPredictorFormationPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon must be an AppCompatImageView, or this cast throws ClassCastException. The 0
        // means no observable fields are watched, which fits onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared, then setRootTag stores this binding on the view so it can be
        // found from root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the catch-all bit, and requests a rebind.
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
        // Any ID other than BR.formation returns false. A non-null value that is not a
        // FormationEnum throws ClassCastException, and a null value is accepted.
        if (BR.formation == variableId) {
            setFormation((io.velbetia.gamechanger.constants.FormationEnum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormation(@Nullable io.velbetia.gamechanger.constants.FormationEnum Formation) {
        this.mFormation = Formation;
        synchronized(this) {
            // The OR keeps earlier bits, so 0x2 from construction plus this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.formation);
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
            // Copying and zeroing the flags in one locked step means a setter running during this
            // call sets a new bit instead of having it wiped. No view is written here, so setting
            // a formation changes nothing visible through this class.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formation
        flag 1 (0x2L): null
    flag mapping end*/
}
