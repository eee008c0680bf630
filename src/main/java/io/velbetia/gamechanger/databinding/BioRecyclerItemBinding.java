/*
 * Binds the bio_recycler_item layout to an object holding seventeen of its child views: five text
 * views, each with a LinearLayout container, a further overall container, two sponsor images with
 * their own container, a WebView, a ProgressBar and a RelativeLayout around the progress views.
 * inflate creates the tree and passes the root to bind, which resolves every child by ID in a
 * fixed order and throws on the first one not found. All fields are final and non-null once bind
 * returns, so callers never need to null-check them.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for ease of binding to the views of the bio_recycler_item layout.
 */
public final class BioRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView playerBioBiography;

  /**
   * Each text view has a separate LinearLayout container field, so the container and its text can
   * be reached independently.
   */
  @NonNull
  public final LinearLayout playerBioBiographyContainer;

  @NonNull
  public final LinearLayout playerBioContainer;

  @NonNull
  public final AppCompatTextView playerBioDob;

  @NonNull
  public final LinearLayout playerBioDobContainer;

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
   * Both sponsor images are required: bind throws if the layout lacks either one, even though they
   * sit under playerBioSponsorsContainer.
   */
  @NonNull
  public final AppCompatImageView playerBioSponsor1;

  @NonNull
  public final AppCompatImageView playerBioSponsor2;

  @NonNull
  public final LinearLayout playerBioSponsorsContainer;

  @NonNull
  public final WebView playerBioWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressContainer and the root are both RelativeLayout, so only their argument positions in
   * the constructor keep them apart.
   */
  @NonNull
  public final RelativeLayout progressContainer;

  /**
   * Takes the root plus seventeen views in field order. Seven LinearLayouts, five text views and
   * two RelativeLayouts share types, so swapping two neighbours of the same type still compiles
   * and silently binds the wrong view; keep this order matched to the call in bind.
   */
  private BioRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView playerBioBiography,
      @NonNull LinearLayout playerBioBiographyContainer,
      @NonNull LinearLayout playerBioContainer, @NonNull AppCompatTextView playerBioDob,
      @NonNull LinearLayout playerBioDobContainer,
      @NonNull AppCompatTextView playerBioJoined,
      @NonNull LinearLayout playerBioJoinedContainer,
      @NonNull AppCompatTextView playerBioNationality,
      @NonNull LinearLayout playerBioNationalityContainer,
      @NonNull AppCompatTextView playerBioPosition,
      @NonNull LinearLayout playerBioPositionContainer,
      @NonNull AppCompatImageView playerBioSponsor1,
      @NonNull AppCompatImageView playerBioSponsor2,
      @NonNull LinearLayout playerBioSponsorsContainer, @NonNull WebView playerBioWebView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.playerBioBiography = playerBioBiography;
    this.playerBioBiographyContainer = playerBioBiographyContainer;
    this.playerBioContainer = playerBioContainer;
    this.playerBioDob = playerBioDob;
    this.playerBioDobContainer = playerBioDobContainer;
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
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BioRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BioRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent serves only for layout
    // params, and attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bio_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BioRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in the order written, each first recording its ID in id. If both
    // player_bio_dob and progressBar were missing, the message would name player_bio_dob, because
    // it is checked earlier and the block exits at the first miss.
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

      // The WebView itself is constructed when the layout is inflated; this step only finds the
      // existing instance.
      id = R.id.player_bio_web_view;
      WebView playerBioWebView = ViewBindings.findChildViewById(rootView, id);
      if (playerBioWebView == null) {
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

      // Argument order here must match the constructor exactly, since same-type views could be
      // exchanged without a compile error; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new BioRecyclerItemBinding((RelativeLayout) rootView, playerBioBiography,
          playerBioBiographyContainer, playerBioContainer, playerBioDob, playerBioDobContainer,
          playerBioJoined, playerBioJoinedContainer, playerBioNationality,
          playerBioNationalityContainer, playerBioPosition, playerBioPositionContainer,
          playerBioSponsor1, playerBioSponsor2, playerBioSponsorsContainer, playerBioWebView,
          progressBar, progressContainer);
    }
    // Reports the first missing ID by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
