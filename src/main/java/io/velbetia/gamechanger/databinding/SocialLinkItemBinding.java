/*
 * Binds social_link_item, a RelativeLayout containing a handle text, an icon image and a name
 * text. inflate inflates the layout detached, adds it to the parent if requested, and calls bind.
 * bind finds the three children by id in the order handle, icon, name. It builds the holder only
 * when all are present, and otherwise throws naming the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class SocialLinkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView socialLinkHandle;

  @NonNull
  public final AppCompatImageView socialLinkIcon;

  @NonNull
  public final AppCompatTextView socialLinkName;

  /**
   * Private, reached only from bind once all three lookups have returned views.
   */
  private SocialLinkItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView socialLinkHandle, @NonNull AppCompatImageView socialLinkIcon,
      @NonNull AppCompatTextView socialLinkName) {
    this.rootView = rootView;
    this.socialLinkHandle = socialLinkHandle;
    this.socialLinkIcon = socialLinkIcon;
    this.socialLinkName = socialLinkName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. The parent argument only shapes the layout params, and
    // attaching is done explicitly afterward.
    View root = inflater.inflate(R.layout.social_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLinkItemBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message
    int id;
    // A null from any lookup breaks to the throw. With only the icon missing, the handle lookup
    // succeeds, id becomes R.id.social_link_icon, and that name is reported.
    missingId: {
      id = R.id.social_link_handle;
      AppCompatTextView socialLinkHandle = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkHandle == null) {
        break missingId;
      }

      id = R.id.social_link_icon;
      AppCompatImageView socialLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkIcon == null) {
        break missingId;
      }

      id = R.id.social_link_name;
      AppCompatTextView socialLinkName = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkName == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for a view of another type.
      return new SocialLinkItemBinding((RelativeLayout) rootView, socialLinkHandle, socialLinkIcon,
          socialLinkName);
    }
    // Only reached via break, so id is the id whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
