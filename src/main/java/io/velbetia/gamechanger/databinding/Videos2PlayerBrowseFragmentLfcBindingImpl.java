/*
 * Binds a player browse screen whose root LinearLayout includes the collapsing text header layout,
 * held as the nested binding textLayout. A player passed to setPlayer is stored and marked dirty.
 * On the next binding pass it is handed down to textLayout, which then runs its own pending
 * bindings in the same pass. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to the nested binding, so the two behave as one unit.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class Videos2PlayerBrowseFragmentLfcBindingImpl extends Videos2PlayerBrowseFragmentLfcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has six slots in all. The include is registered on the root at slot 0, and its
        // binding lands in slot 4, between the plain views at slots 1 to 3 and tv_logo at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"videos2_browse_text_collapsing_header"},
            new int[] {4},
            new int[] {R.layout.videos2_browse_text_collapsing_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.mini_category_header, 2);
        sViewsWithIds.put(R.id.search_container, 3);
        sViewsWithIds.put(R.id.tv_logo, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Videos2PlayerBrowseFragmentLfcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Videos2PlayerBrowseFragmentLfcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange
        // reports as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (io.velbetia.gamechanger.databinding.Videos2BrowseTextCollapsingHeaderBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering textLayout makes its own change notifications arrive here through
        // onFieldChange as local field 0.
        setContainedBinding(this.textLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        textLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, because executeBindings
        // flushes it.
        if (textLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.player);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextLayout((io.velbetia.gamechanger.databinding.Videos2BrowseTextCollapsingHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextLayout(io.velbetia.gamechanger.databinding.Videos2BrowseTextCollapsingHeaderBinding TextLayout, int fieldId) {
        // Only a notification covering all of the nested binding's fields (BR._all) sets bit 0x1.
        // Any other field id is ignored and returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.gamechanger.models.PlayerNew player = mPlayer;

        // Mask 0x6 covers a new player (0x2) and a full invalidate (0x4). A change reported by
        // textLayout sets only 0x1, which does not resend the player.
        if ((dirtyFlags & 0x6L) != 0) {
            this.textLayout.setPlayer(player);
        }
        // Runs textLayout's pending bindings at the end of every pass, after the player has been
        // pushed to it above, so its views reflect that player.
        executeBindingsOn(textLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textLayout
        flag 1 (0x2L): player
        flag 2 (0x4L): null
    flag mapping end*/
}
