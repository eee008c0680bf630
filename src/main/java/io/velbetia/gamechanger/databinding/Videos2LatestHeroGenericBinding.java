/*
 * Wraps one inflated hero layout and holds typed references to its background image, logo image
 * and title text, so callers never repeat the lookups. Both inflate overloads end in bind, and
 * bind can also take a view that is already inflated. bind resolves the three children in a fixed
 * order and throws on the first one that is absent, so a returned binding has every field set.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2LatestHeroGenericBinding implements ViewBinding {
  /**
   * The root of the layout is kept private and exposed through getRoot, which returns the concrete
   * LinearLayoutCompat type instead of a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  private Videos2LatestHeroGenericBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeroGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeroGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here because inflating with true would return the parent rather
    // than the layout root, and bind would then search the wrong view. The parent still supplies
    // layout params. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.videos2_latest_hero_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeroGenericBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a
      // LinearLayoutCompat.
      return new Videos2LatestHeroGenericBinding((LinearLayoutCompat) rootView, background, logo,
          title);
    }
    // Only a break reaches this point, and id still holds the first missing id. For example, if
    // logo is absent, background was already found and the message names the logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
