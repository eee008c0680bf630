/*
 * Holds typed references to the views of the video_item_horizontal layout, whose root is a
 * MaterialCardView, so callers reach each child without repeated lookups. The inflate methods
 * inflate the layout and pass the new root to bind, or a caller can call bind on a view that is
 * already inflated. bind looks up nine children by id in a fixed order and builds the instance
 * only if every one is found; otherwise it throws a NullPointerException naming the first id it
 * could not find.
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

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class VideoItemHorizontalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a MaterialCardView rather
   * than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout videoImageContainer;

  @NonNull
  public final AppCompatTextView videoItemCategory;

  @NonNull
  public final AppCompatTextView videoItemDate;

  @NonNull
  public final LinearLayout videoItemDetailsContainer;

  @NonNull
  public final AppCompatTextView videoItemDuration;

  @NonNull
  public final RelativeLayout videoItemHorizontalContainer;

  @NonNull
  public final AppCompatImageView videoItemIcon;

  @NonNull
  public final AppCompatImageView videoItemImage;

  @NonNull
  public final AppCompatTextView videoItemTitle;

  private VideoItemHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout videoImageContainer, @NonNull AppCompatTextView videoItemCategory,
      @NonNull AppCompatTextView videoItemDate, @NonNull LinearLayout videoItemDetailsContainer,
      @NonNull AppCompatTextView videoItemDuration,
      @NonNull RelativeLayout videoItemHorizontalContainer,
      @NonNull AppCompatImageView videoItemIcon, @NonNull AppCompatImageView videoItemImage,
      @NonNull AppCompatTextView videoItemTitle) {
    this.rootView = rootView;
    this.videoImageContainer = videoImageContainer;
    this.videoItemCategory = videoItemCategory;
    this.videoItemDate = videoItemDate;
    this.videoItemDetailsContainer = videoItemDetailsContainer;
    this.videoItemDuration = videoItemDuration;
    this.videoItemHorizontalContainer = videoItemHorizontalContainer;
    this.videoItemIcon = videoItemIcon;
    this.videoItemImage = videoItemImage;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no container to build
   * layout params for the root.
   */
  @NonNull
  public static VideoItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: inflate would otherwise
    // return the parent, and bind needs the card itself; passing parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.video_item_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it names the view that was missing.
    int id;
    // Every lookup breaks out of this labeled block on null, and the block ends in a return, so
    // the code after it runs only on a miss.
    missingId: {
      id = R.id.video_image_container;
      RelativeLayout videoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoImageContainer == null) {
        break missingId;
      }

      id = R.id.video_item_category;
      AppCompatTextView videoItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoItemCategory == null) {
        break missingId;
      }

      id = R.id.video_item_date;
      AppCompatTextView videoItemDate = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDate == null) {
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

      id = R.id.video_item_horizontal_container;
      RelativeLayout videoItemHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemHorizontalContainer == null) {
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

      // Requires the root to be a MaterialCardView; any other root type throws ClassCastException
      // here, after all nine children were found.
      return new VideoItemHorizontalBinding((MaterialCardView) rootView, videoImageContainer,
          videoItemCategory, videoItemDate, videoItemDetailsContainer, videoItemDuration,
          videoItemHorizontalContainer, videoItemIcon, videoItemImage, videoItemTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing title gives
    // a message ending in id/video_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
