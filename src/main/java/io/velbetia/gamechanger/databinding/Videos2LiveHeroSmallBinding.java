/*
 * Holds typed references into the videos2_live_hero_small layout. The fields and lookup order
 * match the large hero binding exactly, and only the inflated layout differs. inflate creates the
 * view tree and passes it to bind. bind resolves a LinearLayout root, six text views, one image
 * view and two RelativeLayout containers, and throws on the first one missing. Since the
 * constructor is private and called only after every lookup succeeds, each field is set once and
 * is never null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2LiveHeroSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Looked up from rootView like every other field. Whether listen_text is nested inside this
   * container is not checked.
   */
  @NonNull
  public final RelativeLayout listenContainer;

  @NonNull
  public final AppCompatTextView listenText;

  @NonNull
  public final AppCompatTextView liveTag;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout watchContainer;

  @NonNull
  public final AppCompatTextView watchText;

  /**
   * Private, and called only from bind with views that were all found. Outside code cannot build a
   * binding with null fields.
   */
  private Videos2LiveHeroSmallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView description, @NonNull RelativeLayout listenContainer,
      @NonNull AppCompatTextView listenText, @NonNull AppCompatTextView liveTag,
      @NonNull AppCompatTextView more, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout watchContainer,
      @NonNull AppCompatTextView watchText) {
    this.rootView = rootView;
    this.description = description;
    this.listenContainer = listenContainer;
    this.listenText = listenText;
    this.liveTag = liveTag;
    this.more = more;
    this.thumbnail = thumbnail;
    this.title = title;
    this.watchContainer = watchContainer;
    this.watchText = watchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveHeroSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveHeroSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root. Attaching is done below so
    // that bind receives the root either way.
    View root = inflater.inflate(R.layout.videos2_live_hero_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveHeroSmallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups proceed in the listed order. id is overwritten before each step, so at a break it
    // always names the view just found missing. For example, if title is absent but everything
    // before it exists, id is R.id.title and watch_container and watch_text are skipped.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.listen_container;
      RelativeLayout listenContainer = ViewBindings.findChildViewById(rootView, id);
      if (listenContainer == null) {
        break missingId;
      }

      id = R.id.listen_text;
      AppCompatTextView listenText = ViewBindings.findChildViewById(rootView, id);
      if (listenText == null) {
        break missingId;
      }

      id = R.id.live_tag;
      AppCompatTextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_container;
      RelativeLayout watchContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchContainer == null) {
        break missingId;
      }

      id = R.id.watch_text;
      AppCompatTextView watchText = ViewBindings.findChildViewById(rootView, id);
      if (watchText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // all nine lookups succeed.
      return new Videos2LiveHeroSmallBinding((LinearLayout) rootView, description, listenContainer,
          listenText, liveTag, more, thumbnail, title, watchContainer, watchText);
    }
    // The name follows the package:id/entry form, which lets the message show which id was absent
    // from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
