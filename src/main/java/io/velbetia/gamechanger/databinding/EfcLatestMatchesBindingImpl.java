/*
 * Binds a fixture into an included main-match layout and holds an empty-state container, a
 * progress bar and a recycler for the rest of the screen. setFixture stores the fixture and sets
 * dirty bit 0x2. A change reported by the included binding sets bit 0x1, and invalidateAll sets
 * 0x4. Each pass passes the fixture down when bit 0x2 or 0x4 is set, then always runs the included
 * binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all reach
 * the included binding as well, so both stay in step.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.BR;
import io.velbetia.gamechanger.R;

public class EfcLatestMatchesBindingImpl extends EfcLatestMatchesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 binding slots. It says that the efc_latest_match_main layout, included
        // under the root view at slot 0, gets its binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"efc_latest_match_main"},
            new int[] {2},
            new int[] {R.layout.efc_latest_match_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_container, 1);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EfcLatestMatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EfcLatestMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included binding, watched as local field 0.
        // onFieldChange receives its changes under that index.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (io.velbetia.gamechanger.databinding.EfcLatestMatchMainBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the parent of mainMatch, so the included binding's work is
        // driven from this pass.
        setContainedBinding(this.mainMatch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh rebinds it as well as this
        // layout.
        mainMatch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts as pending here.
        if (mainMatch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fixture == variableId) {
            setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
        this.mFixture = Fixture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fixture);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainMatch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainMatch((io.velbetia.gamechanger.databinding.EfcLatestMatchMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainMatch(io.velbetia.gamechanger.databinding.EfcLatestMatchMainBinding MainMatch, int fieldId) {
        // Only a whole-binding change (BR._all) of the included binding sets bit 0x1; any other
        // field id is ignored and returns false.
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
        io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;

        // 0x6 is the fixture bit plus the invalidate-all bit. Bit 0x1 alone does not pass the
        // fixture down again, but the call below still runs the included binding.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mainMatch.setFixture(fixture);
        }
        // Runs on every pass, whatever the flags, so pending changes inside the included binding
        // are flushed here.
        executeBindingsOn(mainMatch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainMatch
        flag 1 (0x2L): fixture
        flag 2 (0x4L): null
    flag mapping end*/
}
