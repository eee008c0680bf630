/*
 * Binds the commentary custom-embed layout, whose root is a FrameLayout holding a WebView and a
 * RelativeLayout, to typed fields. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child and throws if one is absent, so a returned binding
 * always has non-null views.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class MatchCentreCommentaryCustomEmbedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView customEmbedWebview;

  @NonNull
  public final RelativeLayout progressContainer;

  private MatchCentreCommentaryCustomEmbedBinding(@NonNull FrameLayout rootView,
      @NonNull WebView customEmbedWebview, @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.customEmbedWebview = customEmbedWebview;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreCommentaryCustomEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreCommentaryCustomEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while still returning
    // the layout's own root rather than the parent; the root is then added by hand. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.match_centre_commentary_custom_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreCommentaryCustomEmbedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so on a break it names the first missing view in
    // lookup order, and later views go unchecked.
    missingId: {
      id = R.id.custom_embed_webview;
      WebView customEmbedWebview = ViewBindings.findChildViewById(rootView, id);
      if (customEmbedWebview == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      return new MatchCentreCommentaryCustomEmbedBinding((FrameLayout) rootView, customEmbedWebview,
          progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
