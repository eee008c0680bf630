/*
 * Binds the main fragment layout: a LinearLayout root with an app bar, a CustomTabLayout, a
 * ViewPager2, a FragmentContainerView, a FrameLayout container and an included audio control bar.
 * bind checks the ids in order. For the included bar, it finds the bar's root view and passes it
 * to AvFragmentAudioControlsBinding.bind, so the nested binding is built and validated as part of
 * this one. The result is one object that reaches both this layout's views and, through
 * audioControls, the bar's own views.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class AvFragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout audioControlContainer;

  /**
   * This field is a nested binding, not a view. Its root is the view with id audio_controls, and
   * its own fields reach the bar's buttons and labels.
   */
  @NonNull
  public final AvFragmentAudioControlsBinding audioControls;

  @NonNull
  public final FragmentContainerView menuContainer;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private AvFragmentMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout audioControlContainer, @NonNull AvFragmentAudioControlsBinding audioControls,
      @NonNull FragmentContainerView menuContainer, @NonNull CustomTabLayout tabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.audioControlContainer = audioControlContainer;
    this.audioControls = audioControls;
    this.menuContainer = menuContainer;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.audio_control_container;
      FrameLayout audioControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioControlContainer == null) {
        break missingId;
      }

      id = R.id.audio_controls;
      // Looked up as a plain View because the nested binding, not this one, casts it to the bar's
      // root type.
      View audioControls = ViewBindings.findChildViewById(rootView, id);
      if (audioControls == null) {
        break missingId;
      }
      // The included layout is validated by the nested bind, which needs this view to be a
      // LinearLayout. If a view inside the bar is missing, such as audio_control_bar_title, the
      // nested bind throws its own NullPointerException naming that id, and menu_container, tabs
      // and viewpager are never checked.
      AvFragmentAudioControlsBinding binding_audioControls = AvFragmentAudioControlsBinding.bind(audioControls);

      id = R.id.menu_container;
      FragmentContainerView menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The nested binding is stored in place of the raw audio_controls view, so the raw view is
      // reached only through audioControls.getRoot().
      return new AvFragmentMainBinding((LinearLayout) rootView, appBarLayout, audioControlContainer,
          binding_audioControls, menuContainer, tabs, viewpager);
    }
    // Names the first missing id of this layout; failures inside the bar are reported by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
