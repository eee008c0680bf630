/*
 * Declares the data-binding type for the efc_latest_matches layout. It holds an empty-state
 * container, a progress bar, a recycler, a nested binding for the main match, and one bindable
 * Fixture variable. Every static factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.efc_latest_matches. The overloads without a component pass DataBindingUtil's default
 * component. Instances are therefore always created through the data-binding machinery and never
 * with new.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

@SuppressWarnings("unchecked")
public abstract class EfcLatestMatchesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final EfcLatestMatchMainBinding mainMatch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected Fixture mFixture;

  protected EfcLatestMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyContainer, EfcLatestMatchMainBinding mainMatch, ProgressBar progressBar,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.mainMatch = mainMatch;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  /**
   * Left abstract, so the code that stores the value and refreshes bound views lives in the
   * concrete subclass.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static EfcLatestMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so this behaves exactly like the deprecated overload called
    // with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EfcLatestMatchesBinding>inflateInternal(inflater, R.layout.efc_latest_matches, root, attachToRoot, component);
  }

  @NonNull
  public static EfcLatestMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached root whose layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<EfcLatestMatchesBinding>inflateInternal(inflater, R.layout.efc_latest_matches, null, false, component);
  }

  public static EfcLatestMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfcLatestMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a plain ViewDataBinding keyed by the layout id, so the result is
    // cast down to this type.
    return (EfcLatestMatchesBinding)bind(component, view, R.layout.efc_latest_matches);
  }
}
