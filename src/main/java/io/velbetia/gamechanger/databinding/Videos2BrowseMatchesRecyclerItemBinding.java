/*
 * Declares the views and the bindable fixture of a browse-matches list item. Its static factories
 * inflate or bind the layout and return whichever concrete binding the data binding library
 * creates for it. Subclasses supply setFixture and the view updates, while this class only holds
 * the references.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.CropImageView;

public abstract class Videos2BrowseMatchesRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView competitionName;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final CropImageView image;

  @NonNull
  public final LinearLayout scoreLayout;

  @Bindable
  protected Fixture mFixture;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches.
   */
  protected Videos2BrowseMatchesRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView competitionName, AppCompatTextView date,
      CropImageView image, LinearLayout scoreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.competitionName = competitionName;
    this.date = date;
    this.image = image;
    this.scoreLayout = scoreLayout;
  }

  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  /**
   * Uses the app-wide default component. The overloads that take an explicit Object component are
   * marked deprecated.
   */
  @NonNull
  public static Videos2BrowseMatchesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseMatchesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns its binding; with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<Videos2BrowseMatchesRecyclerItemBinding>inflateInternal(inflater, R.layout.videos2_browse_matches_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2BrowseMatchesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseMatchesRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Videos2BrowseMatchesRecyclerItemBinding>inflateInternal(inflater, R.layout.videos2_browse_matches_recycler_item, null, false, component);
  }

  @NonNull
  public static Videos2BrowseMatchesRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseMatchesRecyclerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (Videos2BrowseMatchesRecyclerItemBinding)bind(component, view, R.layout.videos2_browse_matches_recycler_item);
  }
}
