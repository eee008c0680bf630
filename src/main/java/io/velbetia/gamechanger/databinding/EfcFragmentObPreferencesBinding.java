/*
 * Binds the efc_fragment_ob_preferences layout, with its three theme rows, continue and skip
 * buttons, completion views and toolbar, to typed fields. inflate creates the tree and always
 * hands its root to bind. bind looks up each required child in a fixed order, sets the id before
 * every lookup, and calls the private constructor only when none of them is missing. A missing
 * view ends the chain and throws NullPointerException with the id's resource name, so a built
 * instance never holds a null field. The root must be a RelativeLayout, or the cast in bind fails.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.BoundedLinearLayout;

public final class EfcFragmentObPreferencesBinding implements ViewBinding {
  /**
   * Typed to the layout's root class, and returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView obCompleteAnimationView;

  @NonNull
  public final RelativeLayout obCompleteContainer;

  @NonNull
  public final AppCompatTextView obCompleteTitle;

  @NonNull
  public final LinearLayout obNotificationsInfo;

  @NonNull
  public final BoundedLinearLayout obPreferencesContainer;

  @NonNull
  public final AppCompatButton obPreferencesContinue;

  @NonNull
  public final AppCompatButton obPreferencesSkip;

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
   * Private, so bind is the only way to get an instance, and bind calls it only after every view
   * it passes has been found.
   */
  private EfcFragmentObPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView obCompleteAnimationView,
      @NonNull RelativeLayout obCompleteContainer, @NonNull AppCompatTextView obCompleteTitle,
      @NonNull LinearLayout obNotificationsInfo,
      @NonNull BoundedLinearLayout obPreferencesContainer,
      @NonNull AppCompatButton obPreferencesContinue, @NonNull AppCompatButton obPreferencesSkip,
      @NonNull LinearLayout preferencesThemeDarkMode,
      @NonNull LinearLayout preferencesThemeLightMode,
      @NonNull LinearLayout preferencesThemeSystemMode, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.obCompleteAnimationView = obCompleteAnimationView;
    this.obCompleteContainer = obCompleteContainer;
    this.obCompleteTitle = obCompleteTitle;
    this.obNotificationsInfo = obNotificationsInfo;
    this.obPreferencesContainer = obPreferencesContainer;
    this.obPreferencesContinue = obPreferencesContinue;
    this.obPreferencesSkip = obPreferencesSkip;
    this.preferencesThemeDarkMode = preferencesThemeDarkMode;
    this.preferencesThemeLightMode = preferencesThemeLightMode;
    this.preferencesThemeSystemMode = preferencesThemeSystemMode;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Returns the RelativeLayout root directly, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. The
   * three-argument form gives the inflater a parent for that purpose.
   */
  @NonNull
  public static EfcFragmentObPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentObPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout's own root and not
    // the parent. The requested attach is then done by hand, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.efc_fragment_ob_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentObPreferencesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The id variable is updated before each lookup, so the break leaves it on the first missing
    // view. For example, if dark mode is found but preferences_theme_light_mode is not, id holds
    // R.id.preferences_theme_light_mode, and the system-mode, toolbar and toolbar_back lookups
    // never run.
    missingId: {
      id = R.id.ob_complete_animation_view;
      LottieAnimationView obCompleteAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteAnimationView == null) {
        break missingId;
      }

      id = R.id.ob_complete_container;
      RelativeLayout obCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteContainer == null) {
        break missingId;
      }

      id = R.id.ob_complete_title;
      AppCompatTextView obCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteTitle == null) {
        break missingId;
      }

      id = R.id.ob_notifications_info;
      LinearLayout obNotificationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (obNotificationsInfo == null) {
        break missingId;
      }

      id = R.id.ob_preferences_container;
      // The generic result of findChildViewById is cast to BoundedLinearLayout on assignment, so a
      // view of another class with this id throws ClassCastException here rather than reaching the
      // null check. The same applies to every typed lookup in this method.
      BoundedLinearLayout obPreferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (obPreferencesContainer == null) {
        break missingId;
      }

      id = R.id.ob_preferences_continue;
      AppCompatButton obPreferencesContinue = ViewBindings.findChildViewById(rootView, id);
      if (obPreferencesContinue == null) {
        break missingId;
      }

      id = R.id.ob_preferences_skip;
      AppCompatButton obPreferencesSkip = ViewBindings.findChildViewById(rootView, id);
      if (obPreferencesSkip == null) {
        break missingId;
      }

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

      // Only reached after all twelve checks pass. The RelativeLayout cast matches the declared
      // type of rootView.
      return new EfcFragmentObPreferencesBinding((RelativeLayout) rootView, obCompleteAnimationView,
          obCompleteContainer, obCompleteTitle, obNotificationsInfo, obPreferencesContainer,
          obPreferencesContinue, obPreferencesSkip, preferencesThemeDarkMode,
          preferencesThemeLightMode, preferencesThemeSystemMode, toolbar, toolbarBack);
    }
    // getResourceName converts the failing int id into its full resource name for the exception
    // text. An id these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
