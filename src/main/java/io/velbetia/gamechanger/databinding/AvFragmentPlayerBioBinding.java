/*
 * Binds av_fragment_player_bio, a NestedScrollView root with twenty-three required children: seven
 * AppCompatTextView fields each paired with a LinearLayout field of matching name, an expand
 * button, two sponsor image views with their container, a WebView, a FloatingActionButton, a
 * ProgressBar and a RelativeLayout. inflate loads the layout detached, adds it to the parent if
 * asked and calls bind. bind looks the children up in a fixed order and stops at the first missing
 * one; only a complete lookup reaches the private constructor, so every field of a returned
 * instance is set.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.gamechanger.R;

public final class AvFragmentPlayerBioBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each text view field here has a separate Container LinearLayout field, and the two are looked
   * up independently, so the layout must declare both ids or bind throws.
   */
  @NonNull
  public final AppCompatTextView playerBioBiography;

  @NonNull
  public final LinearLayout playerBioBiographyContainer;

  @NonNull
  public final AppCompatButton playerBioBiographyExpand;

  @NonNull
  public final LinearLayout playerBioContainer;

  @NonNull
  public final AppCompatTextView playerBioDob;

  @NonNull
  public final LinearLayout playerBioDobContainer;

  @NonNull
  public final AppCompatTextView playerBioHeight;

  @NonNull
  public final LinearLayout playerBioHeightContainer;

  @NonNull
  public final AppCompatTextView playerBioJoined;

  @NonNull
  public final LinearLayout playerBioJoinedContainer;

  @NonNull
  public final AppCompatTextView playerBioNationality;

  @NonNull
  public final LinearLayout playerBioNationalityContainer;

  @NonNull
  public final AppCompatTextView playerBioPosition;

  @NonNull
  public final LinearLayout playerBioPositionContainer;

  /**
   * Both sponsor image views are required even though a layout could show only one; each has its
   * own id and its own lookup.
   */
  @NonNull
  public final AppCompatImageView playerBioSponsor1;

  @NonNull
  public final AppCompatImageView playerBioSponsor2;

  @NonNull
  public final LinearLayout playerBioSponsorsContainer;

  /**
   * Required like every other child: a layout without player_bio_web_view cannot be bound at all,
   * and nothing about the WebView is configured here.
   */
  @NonNull
  public final WebView playerBioWebView;

  @NonNull
  public final AppCompatTextView playerBioWeight;

  @NonNull
  public final LinearLayout playerBioWeightContainer;

  @NonNull
  public final FloatingActionButton playerDetailShirt;

  /**
   * Its id is progressBar in camelCase, unlike the snake_case ids around it, and a missing-id
   * message shows it in that form.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  /**
   * Parameters are positional and many share a type, so swapping two text views or two
   * LinearLayouts still compiles but wires the wrong views; the call in bind must keep this exact
   * order.
   */
  private AvFragmentPlayerBioBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView playerBioBiography,
      @NonNull LinearLayout playerBioBiographyContainer,
      @NonNull AppCompatButton playerBioBiographyExpand,
      @NonNull LinearLayout playerBioContainer, @NonNull AppCompatTextView playerBioDob,
      @NonNull LinearLayout playerBioDobContainer, @NonNull AppCompatTextView playerBioHeight,
      @NonNull LinearLayout playerBioHeightContainer, @NonNull AppCompatTextView playerBioJoined,
      @NonNull LinearLayout playerBioJoinedContainer,
      @NonNull AppCompatTextView playerBioNationality,
      @NonNull LinearLayout playerBioNationalityContainer,
      @NonNull AppCompatTextView playerBioPosition,
      @NonNull LinearLayout playerBioPositionContainer, @NonNull AppCompatImageView playerBioSponsor1,
      @NonNull AppCompatImageView playerBioSponsor2,
      @NonNull LinearLayout playerBioSponsorsContainer, @NonNull WebView playerBioWebView,
      @NonNull AppCompatTextView playerBioWeight, @NonNull LinearLayout playerBioWeightContainer,
      @NonNull FloatingActionButton playerDetailShirt, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.playerBioBiography = playerBioBiography;
    this.playerBioBiographyContainer = playerBioBiographyContainer;
    this.playerBioBiographyExpand = playerBioBiographyExpand;
    this.playerBioContainer = playerBioContainer;
    this.playerBioDob = playerBioDob;
    this.playerBioDobContainer = playerBioDobContainer;
    this.playerBioHeight = playerBioHeight;
    this.playerBioHeightContainer = playerBioHeightContainer;
    this.playerBioJoined = playerBioJoined;
    this.playerBioJoinedContainer = playerBioJoinedContainer;
    this.playerBioNationality = playerBioNationality;
    this.playerBioNationalityContainer = playerBioNationalityContainer;
    this.playerBioPosition = playerBioPosition;
    this.playerBioPositionContainer = playerBioPositionContainer;
    this.playerBioSponsor1 = playerBioSponsor1;
    this.playerBioSponsor2 = playerBioSponsor2;
    this.playerBioSponsorsContainer = playerBioSponsorsContainer;
    this.playerBioWebView = playerBioWebView;
    this.playerBioWeight = playerBioWeight;
    this.playerBioWeightContainer = playerBioWeightContainer;
    this.playerDetailShirt = playerDetailShirt;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  /**
   * The narrower return type lets callers use NestedScrollView methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_* attributes on the layout's root are not applied, so the caller sizes
   * it when adding it.
   */
  @NonNull
  public static AvFragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; with
    // attachToParent true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_fragment_player_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentPlayerBioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in field-name order; e.g. if player_bio_dob (fifth) and progress_container
    // (twenty-third) are both absent, the dob check breaks first and only that id is reported.
    missingId: {
      id = R.id.player_bio_biography;
      AppCompatTextView playerBioBiography = ViewBindings.findChildViewById(rootView, id);
      if (playerBioBiography == null) {
        break missingId;
      }

      id = R.id.player_bio_biography_container;
      LinearLayout playerBioBiographyContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioBiographyContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_biography_expand;
      AppCompatButton playerBioBiographyExpand = ViewBindings.findChildViewById(rootView, id);
      if (playerBioBiographyExpand == null) {
        break missingId;
      }

      id = R.id.player_bio_container;
      LinearLayout playerBioContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_dob;
      AppCompatTextView playerBioDob = ViewBindings.findChildViewById(rootView, id);
      if (playerBioDob == null) {
        break missingId;
      }

      id = R.id.player_bio_dob_container;
      LinearLayout playerBioDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioDobContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_height;
      AppCompatTextView playerBioHeight = ViewBindings.findChildViewById(rootView, id);
      if (playerBioHeight == null) {
        break missingId;
      }

      id = R.id.player_bio_height_container;
      LinearLayout playerBioHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioHeightContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_joined;
      AppCompatTextView playerBioJoined = ViewBindings.findChildViewById(rootView, id);
      if (playerBioJoined == null) {
        break missingId;
      }

      id = R.id.player_bio_joined_container;
      LinearLayout playerBioJoinedContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioJoinedContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_nationality;
      AppCompatTextView playerBioNationality = ViewBindings.findChildViewById(rootView, id);
      if (playerBioNationality == null) {
        break missingId;
      }

      id = R.id.player_bio_nationality_container;
      LinearLayout playerBioNationalityContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioNationalityContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_position;
      AppCompatTextView playerBioPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerBioPosition == null) {
        break missingId;
      }

      id = R.id.player_bio_position_container;
      LinearLayout playerBioPositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioPositionContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_sponsor_1;
      AppCompatImageView playerBioSponsor1 = ViewBindings.findChildViewById(rootView, id);
      if (playerBioSponsor1 == null) {
        break missingId;
      }

      id = R.id.player_bio_sponsor_2;
      AppCompatImageView playerBioSponsor2 = ViewBindings.findChildViewById(rootView, id);
      if (playerBioSponsor2 == null) {
        break missingId;
      }

      id = R.id.player_bio_sponsors_container;
      LinearLayout playerBioSponsorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioSponsorsContainer == null) {
        break missingId;
      }

      id = R.id.player_bio_web_view;
      WebView playerBioWebView = ViewBindings.findChildViewById(rootView, id);
      if (playerBioWebView == null) {
        break missingId;
      }

      id = R.id.player_bio_weight;
      AppCompatTextView playerBioWeight = ViewBindings.findChildViewById(rootView, id);
      if (playerBioWeight == null) {
        break missingId;
      }

      id = R.id.player_bio_weight_container;
      LinearLayout playerBioWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBioWeightContainer == null) {
        break missingId;
      }

      id = R.id.player_detail_shirt;
      FloatingActionButton playerDetailShirt = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailShirt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; the root cast runs only
      // now, so a root that is not a NestedScrollView fails here after all twenty-three lookups
      // succeeded.
      return new AvFragmentPlayerBioBinding((NestedScrollView) rootView, playerBioBiography,
          playerBioBiographyContainer, playerBioBiographyExpand, playerBioContainer, playerBioDob,
          playerBioDobContainer, playerBioHeight, playerBioHeightContainer, playerBioJoined,
          playerBioJoinedContainer, playerBioNationality, playerBioNationalityContainer,
          playerBioPosition, playerBioPositionContainer, playerBioSponsor1, playerBioSponsor2,
          playerBioSponsorsContainer, playerBioWebView, playerBioWeight, playerBioWeightContainer,
          playerDetailShirt, progressBar, progressContainer);
    }
    // getResourceName turns the numeric id left by the failing lookup into a package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
