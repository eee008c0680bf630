/*
 * Wraps the player-of-the-match layout, a CardView root holding loading, login, vote and sponsor
 * groups, and exposes its eleven child views as public final fields so callers need no lookups of
 * their own. Callers get the binding through one of the two inflate overloads, which inflate the
 * layout resource and hand the root to bind. They can also call bind directly on a view that
 * already holds this layout. bind resolves the children by id in a fixed order, then either builds
 * the binding through the private constructor or throws for the first id it cannot find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class NewsContentWidgetPlayerOfTheMatchBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which is what code holding only the
   * ViewBinding interface type receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout potmLoadingContainer;

  @NonNull
  public final AppCompatButton potmLoginButton;

  @NonNull
  public final LinearLayout potmLoginContainer;

  @NonNull
  public final AppCompatTextView potmMessage;

  @NonNull
  public final AppCompatButton potmSubmit;

  @NonNull
  public final AppCompatTextView potmTitle;

  @NonNull
  public final LinearLayout potmVoteContainer;

  @NonNull
  public final RecyclerView potmVoteRecycler;

  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  /**
   * Only bind calls this constructor, and only after confirming that each of the eleven children
   * was found, so none of the stored references is null.
   */
  private NewsContentWidgetPlayerOfTheMatchBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout potmLoadingContainer, @NonNull AppCompatButton potmLoginButton,
      @NonNull LinearLayout potmLoginContainer, @NonNull AppCompatTextView potmMessage,
      @NonNull AppCompatButton potmSubmit, @NonNull AppCompatTextView potmTitle,
      @NonNull LinearLayout potmVoteContainer, @NonNull RecyclerView potmVoteRecycler,
      @NonNull LinearLayout sponsorContainer, @NonNull AppCompatImageView sponsorLogo,
      @NonNull AppCompatTextView sponsorSupportingText) {
    this.rootView = rootView;
    this.potmLoadingContainer = potmLoadingContainer;
    this.potmLoginButton = potmLoginButton;
    this.potmLoginContainer = potmLoginContainer;
    this.potmMessage = potmMessage;
    this.potmSubmit = potmSubmit;
    this.potmTitle = potmTitle;
    this.potmVoteContainer = potmVoteContainer;
    this.potmVoteRecycler = potmVoteRecycler;
    this.sponsorContainer = sponsorContainer;
    this.sponsorLogo = sponsorLogo;
    this.sponsorSupportingText = sponsorSupportingText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from. The root's params are
   * left for whoever adds it to a container later.
   */
  @NonNull
  public static NewsContentWidgetPlayerOfTheMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentWidgetPlayerOfTheMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params for the root from
    // the parent's type without adding it. Attaching is done separately below so that bind
    // receives the layout root itself; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.news_content_widget_player_of_the_match, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentWidgetPlayerOfTheMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names the
      // earliest one. For example, with both potm_submit and sponsor_logo absent, the message
      // names potm_submit.
      id = R.id.potm_loading_container;
      RelativeLayout potmLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (potmLoadingContainer == null) {
        break missingId;
      }

      id = R.id.potm_login_button;
      AppCompatButton potmLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (potmLoginButton == null) {
        break missingId;
      }

      id = R.id.potm_login_container;
      LinearLayout potmLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (potmLoginContainer == null) {
        break missingId;
      }

      id = R.id.potm_message;
      AppCompatTextView potmMessage = ViewBindings.findChildViewById(rootView, id);
      if (potmMessage == null) {
        break missingId;
      }

      id = R.id.potm_submit;
      AppCompatButton potmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (potmSubmit == null) {
        break missingId;
      }

      id = R.id.potm_title;
      AppCompatTextView potmTitle = ViewBindings.findChildViewById(rootView, id);
      if (potmTitle == null) {
        break missingId;
      }

      id = R.id.potm_vote_container;
      LinearLayout potmVoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (potmVoteContainer == null) {
        break missingId;
      }

      id = R.id.potm_vote_recycler;
      RecyclerView potmVoteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (potmVoteRecycler == null) {
        break missingId;
      }

      id = R.id.sponsor_container;
      LinearLayout sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      AppCompatImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.sponsor_supporting_text;
      AppCompatTextView sponsorSupportingText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorSupportingText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws a
      // ClassCastException here.
      return new NewsContentWidgetPlayerOfTheMatchBinding((CardView) rootView,
          potmLoadingContainer, potmLoginButton, potmLoginContainer, potmMessage, potmSubmit,
          potmTitle, potmVoteContainer, potmVoteRecycler, sponsorContainer, sponsorLogo,
          sponsorSupportingText);
    }
    // Reached only by a break, with id still holding the id that failed. getResourceName turns it
    // into a package:type/entry name, so a missing potm_title gives a message ending in
    // id/potm_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
