/*
 * Holds typed references to the views of the video_item_horizontal_portrait layout, whose root is
 * a RelativeLayout. The inflate methods inflate the layout and pass the root to bind; bind also
 * works on a view that is already inflated. bind looks up eight children by id in a fixed order
 * and throws a NullPointerException naming the first missing id. The videoItemHorizontalContainer
 * field is not looked up: it is the root view itself, so it and getRoot return the same object.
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

public final class VideoItemHorizontalPortraitBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the same object is also stored in
   * videoItemHorizontalContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Set to the root view in bind, so changes made through this field affect the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout videoItemHorizontalContainer;

  @NonNull
  public final AppCompatImageView videoItemIcon;

  @NonNull
  public final AppCompatImageView videoItemImage;

  @NonNull
  public final AppCompatTextView videoItemTitle;

  private VideoItemHorizontalPortraitBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemHorizontalPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemHorizontalPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root; when attachToParent is true
    // the next lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.video_item_horizontal_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemHorizontalPortraitBinding bind(@NonNull View rootView) {
    // Each lookup sets id just before it runs, so a break leaves id at the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order; the first null ends the search, and later children are not
      // checked.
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

      // Taken from the root by cast rather than by id lookup, so no id is set and no miss can
      // occur here; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout videoItemHorizontalContainer = (RelativeLayout) rootView;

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

      return new VideoItemHorizontalPortraitBinding((RelativeLayout) rootView, videoImageContainer,
          videoItemCategory, videoItemDate, videoItemDetailsContainer, videoItemDuration,
          videoItemHorizontalContainer, videoItemIcon, videoItemImage, videoItemTitle);
    }
    // Reached only through a break; the id becomes a package:type/entry name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
