/*
 * Implements the aggregated header binding: setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits under the lock on this, pushes
 * the club string and a fixed italic word into the included header binding, then runs the header's
 * own pending bindings. Bit 0x1 marks a header change, 0x2 a new club, 0x4 a full invalidate.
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
public class EfcLatestAggregatedHeaderBindingImpl extends EfcLatestAggregatedHeaderBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout and the included efc_header goes into slot 1, which the
    // private constructor casts to the header binding.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"efc_header"},
        new int[] {1},
        new int[] {R.layout.efc_header});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // Notes: Should be locked with "this"
  private long mDirtyFlags = -1L;
  public EfcLatestAggregatedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private EfcLatestAggregatedHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (io.velbetia.gamechanger.databinding.EfcHeaderBinding) bindings[1]
      );
    setContainedBinding(this.header);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x4 so the first rebind writes both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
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
    boolean variableSet = true;
    // 2 is the binding id of the "club" variable
    if (2 == variableId) {
      setClub((java.lang.String) variable);
    }
    else {
      // Any other id leaves the binding unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  public void setClub(@Nullable String Club) {
    this.mClub = Club;
    synchronized(this) {
      // Example: setClub("X") sets 0x2; on rebind 0x2 & 0x6 is non-zero so the header text becomes
      // X, while 0x2 & 0x4 is zero so the italic word is not rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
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
    // Only field id 0 from the header sets bit 0x1, which writes no text here; other ids return
    // false.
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
    java.lang.String club = mClub;
    if ((dirtyFlags & 0x6L) != 0) {
      this.header.setHeaderText(club);
    }
    // The italic word never changes, so it is written only on a full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {
      this.header.setHeaderTextItalic("latest");
    }
    executeBindingsOn(header);
  }
}
