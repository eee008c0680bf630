/*
 * Wraps one inflated videos2_main_fragment layout and exposes its ten named child views, plus a
 * nested binding for the audio controls, as final fields. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind. Both paths end
 * in bind, which looks up every required child by id and calls the private constructor only when
 * all of them are found. Every field is final, so a binding stays tied to the one view tree it was
 * built from.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class Videos2MainFragmentBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot returns with its concrete RelativeLayout type so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is a nested binding rather than a raw view: bind wraps the audio_controls child in
   * FragmentAudioControlsBinding, so that layout's own children are reached through this field.
   */
  @NonNull
  public final FragmentAudioControlsBinding audioControls;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  private Videos2MainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentAudioControlsBinding audioControls,
      @NonNull RelativeLayout loadingOverlay, @NonNull ProgressBar progress,
      @NonNull CustomTabLayout tabs, @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack,
      @NonNull AppCompatImageView toolbarLogo, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.audioControls = audioControls;
    this.loadingOverlay = loadingOverlay;
    this.progress = progress;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view. addView then attaches it only when attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.videos2_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2MainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first required view that was not found. Lookups run in field order, so when
    // several views are absent only the first is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.audio_controls;
      View audioControls = ViewBindings.findChildViewById(rootView, id);
      if (audioControls == null) {
        break missingId;
      }
      // The included layout's root is bound straight away, before the remaining lookups run, by
      // handing it to FragmentAudioControlsBinding.bind.
      FragmentAudioControlsBinding binding_audioControls = FragmentAudioControlsBinding.bind(audioControls);

      id = R.id.loading_overlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new Videos2MainFragmentBinding((RelativeLayout) rootView, appBarLayout,
          binding_audioControls, loadingOverlay, progress, tabs, toolbar, toolbarBack, toolbarLogo,
          toolbarTitle, viewpager2);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name so the message says which view is absent: if every view up to toolbar_logo was found,
    // it names toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
