/*
 * Maps the inflated efc_latest_matches_tabs tree into five slots, wires the included header as a
 * child binding, and writes the header's two text values. Bits in mDirtyFlags drive rebinding. Bit
 * 0x2 asks for a full rebind, and bit 0x1 records that the header reported a change.
 * executeBindings copies and clears these bits under the lock, then sets the fixed header texts
 * only when 0x2 was set. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * the header, so parent and child stay in step.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EfcLatestMatchesTabsBindingImpl extends EfcLatestMatchesTabsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are five slots. Index 0 is the root LinearLayout, index 1 is the included efc_header,
    // and indexes 2 to 4 are the views that sViewsWithIds maps by ID.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"efc_header"},
        new int[] {1},
        new int[] {io.velbetia.gamechanger.R.layout.efc_header});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(io.velbetia.gamechanger.R.id.tabs, 2);
    sViewsWithIds.put(io.velbetia.gamechanger.R.id.viewpager, 3);
    sViewsWithIds.put(io.velbetia.gamechanger.R.id.all_fixtures, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public EfcLatestMatchesTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills the array that the private constructor then casts
    // slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EfcLatestMatchesTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of local observable fields. Field 0 is the header binding, which
    // onFieldChange routes to onChangeHeader.
    super(bindingComponent, root, 1
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (io.velbetia.gamechanger.databinding.EfcHeaderBinding) bindings[1]
      , (io.velbetia.gamechanger.widgets.CustomTabLayout) bindings[2]
      , (androidx.viewpager2.widget.ViewPager2) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.header);
    setRootTag(root);
    // This starts with the full-rebind bit, so the first executeBindings writes the header texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 header bit is dropped because the full
        // rebind covers it.
        mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so both bindings rebind on the next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as handled, and the value is discarded.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
    // 0 is the "all fields" id
    if (fieldId == 0) {
      synchronized(this) {
        // This sets only the header bit. Because the texts are written only on 0x2, a header
        // change leads to executeBindingsOn(header) without the texts being set again.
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
      // The copy and clear happen under the lock, so changes flagged while binding runs are kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      {
        this.header.setHeaderText("match");
      }
      {
        this.header.setHeaderTextItalic("days");
      }
    }
    // The header's own pending bindings run after the texts are set, on every pass.
    executeBindingsOn(header);
  }
  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
