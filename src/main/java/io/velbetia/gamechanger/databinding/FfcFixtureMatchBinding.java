/*
 * Declares the view fields and the fixture variable for the ffc_fixture_match layout, whose root
 * RelativeLayout is exposed as background. The subclass implements setFixture to push fixture data
 * into the views. Every inflate and bind overload routes to ViewDataBinding with that layout id,
 * using the default binding component unless one is passed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class FfcFixtureMatchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView broadcastIcon;

  @NonNull
  public final LinearLayout broadcasterContainer;

  @NonNull
  public final LinearLayout broadcasterInfoContainer;

  @NonNull
  public final LinearLayout ffcBtn;

  @NonNull
  public final TextView fixture2IconText;

  @NonNull
  public final ImageView tvLogo;

  /**
   * Holds the last fixture given to setFixture and is returned by getFixture; it is null until one
   * is set.
   */
  @Bindable
  protected Fixture mFixture;

  /**
   * Views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields the base class watches.
   */
  protected FfcFixtureMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, ImageView broadcastIcon, LinearLayout broadcasterContainer,
      LinearLayout broadcasterInfoContainer, LinearLayout ffcBtn, TextView fixture2IconText,
      ImageView tvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.broadcastIcon = broadcastIcon;
    this.broadcasterContainer = broadcasterContainer;
    this.broadcasterInfoContainer = broadcasterInfoContainer;
    this.ffcBtn = ffcBtn;
    this.fixture2IconText = fixture2IconText;
    this.tvLogo = tvLogo;
  }

  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static FfcFixtureMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the layout gets no parent layout params; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFixtureMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FfcFixtureMatchBinding>inflateInternal(inflater, R.layout.ffc_fixture_match, root, attachToRoot, component);
  }

  @NonNull
  public static FfcFixtureMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFixtureMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FfcFixtureMatchBinding>inflateInternal(inflater, R.layout.ffc_fixture_match, null, false, component);
  }

  /**
   * Binds an already inflated ffc_fixture_match view using the default component.
   */
  public static FfcFixtureMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FfcFixtureMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts its result to this type.
    return (FfcFixtureMatchBinding)bind(component, view, R.layout.ffc_fixture_match);
  }
}
