/*
 * Exposes the gallery preview layout's content frame, coordinator root and view pager as fields,
 * and holds the count string that the implementing subclass pushes into a text view. Creation goes
 * through inflate or bind, both using the default binding component. Storing a new count and
 * scheduling the view update is left to the subclass's setter.
 */
package com.cysanix.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import uk.co.tallevel.fli.huddersfield.R;

/**
 * Data-binding class for R.layout.activity_gallery_preview, with the variable galleryCount (the
 * "n of N" text).
 */
public abstract class ActivityGalleryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the subclass's setter; executeBindings reads it when it refreshes the count
   * text.
   */
  @Bindable
  protected String mGalleryCount;

  protected ActivityGalleryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, CoordinatorLayout coordinatorLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
  }

  public abstract void setGalleryCount(@Nullable String galleryCount);

  @Nullable
  public String getGalleryCount() {
    return mGalleryCount;
  }

  @NonNull
  public static ActivityGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view to its
    // window itself.
    return ViewDataBinding.<ActivityGalleryPreviewBinding>inflateInternal(inflater, R.layout.activity_gallery_preview, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_gallery_preview; the result is cast to this type.
   */
  public static ActivityGalleryPreviewBinding bind(@NonNull View view) {
    return (ActivityGalleryPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gallery_preview);
  }
}
