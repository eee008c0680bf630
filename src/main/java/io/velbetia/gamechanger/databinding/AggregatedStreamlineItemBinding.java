/*
 * View binding for the aggregated_streamline_item layout, which has a CardView root and seven
 * child views: an image container, a details container, a duration label, gradient, icon and main
 * images, and a title. inflate inflates the layout, optionally attaches it, and delegates to bind.
 * bind resolves the children one by one in the order the fields are declared. The binding is
 * constructed only when every lookup returns a view. A missing child causes a NullPointerException
 * naming that child's resource id, and because the checks are ordered, only the first absent view
 * is reported even if several are missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
public final class AggregatedStreamlineItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout videoImageContainer;

  @NonNull
  public final LinearLayout videoItemDetailsContainer;

  @NonNull
  public final AppCompatTextView videoItemDuration;

  @NonNull
  public final AppCompatImageView videoItemGradient;

  @NonNull
  public final AppCompatImageView videoItemIcon;

  @NonNull
  public final AppCompatImageView videoItemImage;

  @NonNull
  public final AppCompatTextView videoItemTitle;

  private AggregatedStreamlineItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout videoImageContainer,
      @NonNull LinearLayout videoItemDetailsContainer, @NonNull AppCompatTextView videoItemDuration,
      @NonNull AppCompatImageView videoItemGradient, @NonNull AppCompatImageView videoItemIcon,
      @NonNull AppCompatImageView videoItemImage, @NonNull AppCompatTextView videoItemTitle) {
    this.rootView = rootView;
    this.videoImageContainer = videoImageContainer;
    this.videoItemDetailsContainer = videoItemDetailsContainer;
    this.videoItemDuration = videoItemDuration;
    this.videoItemGradient = videoItemGradient;
    this.videoItemIcon = videoItemIcon;
    this.videoItemImage = videoItemImage;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedStreamlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedStreamlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated directly into parent; it is added with addView only when
    // attachToParent is true, so a null parent with true throws.
    View root = inflater.inflate(R.layout.aggregated_streamline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedStreamlineItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each null result breaks out of the block with id still set to that view's id. For example,
    // if the first three views resolve and video_item_gradient is absent, the loop stops there and
    // the message names video_item_gradient, even if icon, image or title are also missing.
    missingId: {
      id = R.id.video_image_container;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // declared type must match the view's real type, or the assignment fails at run time.
      RelativeLayout videoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoImageContainer == null) {
        break missingId;
      }

      id = R.id.video_item_details_container;
      LinearLayout videoItemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.video_item_duration;
      AppCompatTextView videoItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDuration == null) {
        break missingId;
      }

      id = R.id.video_item_gradient;
      AppCompatImageView videoItemGradient = ViewBindings.findChildViewById(rootView, id);
      if (videoItemGradient == null) {
        break missingId;
      }

      id = R.id.video_item_icon;
      AppCompatImageView videoItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoItemIcon == null) {
        break missingId;
      }

      id = R.id.video_item_image;
      AppCompatImageView videoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (videoItemImage == null) {
        break missingId;
      }

      id = R.id.video_item_title;
      AppCompatTextView videoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast requires the root to be a CardView.
      return new AggregatedStreamlineItemBinding((CardView) rootView, videoImageContainer,
          videoItemDetailsContainer, videoItemDuration, videoItemGradient, videoItemIcon,
          videoItemImage, videoItemTitle);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
