/*
 * Implements the favourite players binding, filling the included header with two fixed words and
 * tracking pending work in mDirtyFlags. Bit 0x2 stands for a full invalidate and bit 0x1 for a
 * change reported by the header; executeBindings takes and clears them under the lock on this,
 * writes the fixed texts only when 0x2 is set, then runs the header's own pending bindings.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
public class EfcLatestFavPlayersBindingImpl extends EfcLatestFavPlayersBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: root LinearLayout at 0, the included header at 1, and the RecyclerView found by
    // its id at 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"efc_header"},
        new int[] {1},
        new int[] {R.layout.efc_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.latest_fav_players_recycler, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // Notes: Should be locked with "this"
  private long mDirtyFlags = -1L;
  public EfcLatestFavPlayersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EfcLatestFavPlayersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (io.velbetia.gamechanger.databinding.EfcHeaderBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    setContainedBinding(this.header);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2 so the first rebind writes the header texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // The header is invalidated too, so its own views refresh on the same pass.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is held, so the value is discarded and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((io.velbetia.gamechanger.databinding.EfcHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(io.velbetia.gamechanger.databinding.EfcHeaderBinding Header, int fieldId) {
    // Only field id 0 from the header sets bit 0x1; that bit alone writes no text here.
    if (fieldId == 0) {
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
    // Example: after only a header change the flags are 0x1, so 0x1 & 0x2 is zero and the texts
    // are skipped, while executeBindingsOn still rebinds the header.
    if ((dirtyFlags & 0x2L) != 0) {
      this.header.setHeaderText("favourite");
      this.header.setHeaderTextItalic("players");
    }
    executeBindingsOn(header);
  }
}
