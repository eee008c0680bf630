/*
 * Holds direct references to the views of the efc_video_youtube_item_horizontal layout: a
 * RelativeLayout root with an image container, an image and an icon, a details container and three
 * text views. inflate creates the view tree and hands it to bind. bind looks up each child by id
 * in a fixed order and either returns a filled instance or throws, naming the first id it could
 * not find. Callers then read the public fields instead of repeating findViewById.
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

public final class EfcVideoYoutubeItemHorizontalBinding implements ViewBinding {
  /**
   * The inflated root; every other field is a view found beneath it, so the fields share the
   * lifetime of this one view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoYoutubeImageContainer;

  @NonNull
  public final AppCompatTextView videoYoutubeItemCategory;

  @NonNull
  public final AppCompatTextView videoYoutubeItemDate;

  @NonNull
  public final LinearLayout videoYoutubeItemDetailsContainer;

  @NonNull
  public final AppCompatImageView videoYoutubeItemIcon;

  @NonNull
  public final AppCompatImageView videoYoutubeItemImage;

  @NonNull
  public final AppCompatTextView videoYoutubeItemTitle;

  private EfcVideoYoutubeItemHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoYoutubeImageContainer,
      @NonNull AppCompatTextView videoYoutubeItemCategory,
      @NonNull AppCompatTextView videoYoutubeItemDate,
      @NonNull LinearLayout videoYoutubeItemDetailsContainer,
      @NonNull AppCompatImageView videoYoutubeItemIcon,
      @NonNull AppCompatImageView videoYoutubeItemImage,
      @NonNull AppCompatTextView videoYoutubeItemTitle) {
    this.rootView = rootView;
    this.videoYoutubeImageContainer = videoYoutubeImageContainer;
    this.videoYoutubeItemCategory = videoYoutubeItemCategory;
    this.videoYoutubeItemDate = videoYoutubeItemDate;
    this.videoYoutubeItemDetailsContainer = videoYoutubeItemDetailsContainer;
    this.videoYoutubeItemIcon = videoYoutubeItemIcon;
    this.videoYoutubeItemImage = videoYoutubeItemImage;
    this.videoYoutubeItemTitle = videoYoutubeItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcVideoYoutubeItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcVideoYoutubeItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent only to build layout params.
    // Attaching is done separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.efc_video_youtube_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcVideoYoutubeItemHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so when a break leaves the block, id still
    // holds the view that was not found. For example, a layout without the date view stops at the
    // third lookup, and the message names video_youtube_item_date.
    missingId: {
      id = R.id.video_youtube_image_container;
      RelativeLayout videoYoutubeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubeImageContainer == null) {
        break missingId;
      }

      id = R.id.video_youtube_item_category;
      AppCompatTextView videoYoutubeItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubeItemCategory == null) {
        break missingId;
      }

      id = R.id.video_youtube_item_date;
      AppCompatTextView videoYoutubeItemDate = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubeItemDate == null) {
        break missingId;
      }

      id = R.id.video_youtube_item_details_container;
      LinearLayout videoYoutubeItemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubeItemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.video_youtube_item_icon;
      AppCompatImageView videoYoutubeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubeItemIcon == null) {
        break missingId;
      }

      id = R.id.video_youtube_item_image;
      AppCompatImageView videoYoutubeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubeItemImage == null) {
        break missingId;
      }

      id = R.id.video_youtube_item_title;
      AppCompatTextView videoYoutubeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubeItemTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails here with
      // ClassCastException even when every child was found.
      return new EfcVideoYoutubeItemHorizontalBinding((RelativeLayout) rootView,
          videoYoutubeImageContainer, videoYoutubeItemCategory, videoYoutubeItemDate,
          videoYoutubeItemDetailsContainer, videoYoutubeItemIcon, videoYoutubeItemImage,
          videoYoutubeItemTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the error
    // reads as a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
