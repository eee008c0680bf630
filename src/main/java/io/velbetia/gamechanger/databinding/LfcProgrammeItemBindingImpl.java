/*
 * Binds a programme item layout to an LFC_TvProgramme value by writing its title and description
 * into two text views. The constructor gathers the inflated views into an array, hands the eight
 * views that have IDs to the superclass and marks the binding dirty. setProgramme stores the value
 * and sets a flag bit. executeBindings later reads and clears the flags, then writes the texts.
 * Every method shares mDirtyFlags, so each one reads or writes it inside synchronized(this).
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class LfcProgrammeItemBindingImpl extends LfcProgrammeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the IDs use
     * slots 1 to 8, and the array built from this map has 9 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.image_card, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.tag, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.timezone, 7);
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LfcProgrammeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array, with the root at index 0 and each view
        // that has an ID at the index sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LfcProgrammeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown here. The 0 means no observable fields are tracked, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root, so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a rebind, so the first executeBindings writes both
        // texts even if no programme is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits. The value 0x2
                // on its own still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The read happens under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.programme is accepted; any other ID returns false and changes nothing. A
        // non-null value of another type fails the cast with ClassCastException. A null value
        // passes and clears both texts on the next bind.
        boolean variableSet = true;
        if (BR.programme == variableId) {
            setProgramme((io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgramme(@Nullable io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme Programme) {
        this.mProgramme = Programme;
        synchronized(this) {
            // The OR keeps bits that are already pending. For example, 0x2 from construction plus
            // this bit gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.programme);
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
            // The flags are copied and zeroed in one locked step. A setter that runs during
            // binding therefore sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme programme = mProgramme;

        // Either bit triggers the write: 0x1 comes from setProgramme and 0x2 from invalidateAll.
        // With a null programme, both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, programme != null ? programme.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, programme != null ? programme.getDescription() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programme
        flag 1 (0x2L): null
    flag mapping end*/
}
