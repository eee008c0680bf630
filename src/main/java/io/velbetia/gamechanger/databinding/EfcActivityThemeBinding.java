/*
 * Holds typed, non-null references to the theme layout's root RelativeLayout and eight descendant
 * views. They are three LinearLayouts whose ids name dark, light and system modes, another
 * LinearLayout, a BoundedLinearLayout, a button, a toolbar and a back button. The inflate
 * overloads inflate the layout and pass its root to bind, which looks each view up by id in a
 * fixed order. Bind throws on the first view that is absent, so a returned binding has no null
 * fields.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.BoundedLinearLayout;

public final class EfcActivityThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout obNotificationsInfo;

  /**
   * Typed as the project's BoundedLinearLayout, so the view at this id must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final BoundedLinearLayout obPreferencesContainer;

  @NonNull
  public final AppCompatButton obPreferencesContinue;

  @NonNull
  public final LinearLayout preferencesThemeDarkMode;

  @NonNull
  public final LinearLayout preferencesThemeLightMode;

  @NonNull
  public final LinearLayout preferencesThemeSystemMode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Private; only bind constructs instances, and only after every reference has been checked
   * non-null.
   */
  private EfcActivityThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout obNotificationsInfo,
      @NonNull BoundedLinearLayout obPreferencesContainer,
      @NonNull AppCompatButton obPreferencesContinue,
      @NonNull LinearLayout preferencesThemeDarkMode,
      @NonNull LinearLayout preferencesThemeLightMode,
      @NonNull LinearLayout preferencesThemeSystemMode, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.obNotificationsInfo = obNotificationsInfo;
    this.obPreferencesContainer = obPreferencesContainer;
    this.obPreferencesContinue = obPreferencesContinue;
    this.preferencesThemeDarkMode = preferencesThemeDarkMode;
    this.preferencesThemeLightMode = preferencesThemeLightMode;
    this.preferencesThemeSystemMode = preferencesThemeSystemMode;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout parameters. A true
    // attachToParent with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.efc_activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcActivityThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the first missing view. A layout
    // lacking only the back button leaves with id equal to R.id.toolbar_back, and the message ends
    // with id/toolbar_back.
    missingId: {
      id = R.id.ob_notifications_info;
      LinearLayout obNotificationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (obNotificationsInfo == null) {
        break missingId;
      }

      id = R.id.ob_preferences_container;
      BoundedLinearLayout obPreferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (obPreferencesContainer == null) {
        break missingId;
      }

      id = R.id.ob_preferences_continue;
      AppCompatButton obPreferencesContinue = ViewBindings.findChildViewById(rootView, id);
      if (obPreferencesContinue == null) {
        break missingId;
      }

      // The three mode containers are looked up dark, light, then system; if more than one is
      // absent, only the first in this order is reported.
      id = R.id.preferences_theme_dark_mode;
      LinearLayout preferencesThemeDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (preferencesThemeDarkMode == null) {
        break missingId;
      }

      id = R.id.preferences_theme_light_mode;
      LinearLayout preferencesThemeLightMode = ViewBindings.findChildViewById(rootView, id);
      if (preferencesThemeLightMode == null) {
        break missingId;
      }

      id = R.id.preferences_theme_system_mode;
      LinearLayout preferencesThemeSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (preferencesThemeSystemMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the root of the inflated or supplied
      // view is a RelativeLayout.
      return new EfcActivityThemeBinding((RelativeLayout) rootView, obNotificationsInfo,
          obPreferencesContainer, obPreferencesContinue, preferencesThemeDarkMode,
          preferencesThemeLightMode, preferencesThemeSystemMode, toolbar, toolbarBack);
    }
    // getResourceName converts the id to its package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
