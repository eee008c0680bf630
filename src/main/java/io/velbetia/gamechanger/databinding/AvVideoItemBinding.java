/*
 * Binds a video card from R.layout.av_video_item, exposing its title, category, date and duration
 * text views and its image. The root is itself the CardView, so bind casts it directly for
 * videoCard and looks up only the five children by ID before calling the private constructor.
 * inflate feeds bind the freshly inflated tree. A missing child ends binding with a
 * NullPointerException naming the first absent ID.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root passed in.
   */
  @NonNull
  public final CardView videoCard;

  @NonNull
  public final AppCompatTextView videoItemCategory;

  @NonNull
  public final AppCompatTextView videoItemDate;

  @NonNull
  public final AppCompatTextView videoItemDuration;

  @NonNull
  public final AppCompatImageView videoItemImage;

  @NonNull
  public final AppCompatTextView videoItemTitle;

  private AvVideoItemBinding(@NonNull CardView rootView, @NonNull CardView videoCard,
      @NonNull AppCompatTextView videoItemCategory, @NonNull AppCompatTextView videoItemDate,
      @NonNull AppCompatTextView videoItemDuration, @NonNull AppCompatImageView videoItemImage,
      @NonNull AppCompatTextView videoItemTitle) {
    this.rootView = rootView;
    this.videoCard = videoCard;
    this.videoItemCategory = videoItemCategory;
    this.videoItemDate = videoItemDate;
    this.videoItemDuration = videoItemDuration;
    this.videoItemImage = videoItemImage;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CardView root rather than parent; parent,
    // when given, only supplies layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.av_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvVideoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a non-CardView root throws ClassCastException
      // without any ID being checked or reported.
      CardView videoCard = (CardView) rootView;

      // Children are checked in alphabetical order of resource name; with both date and title
      // missing, only video_item_date is reported.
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

      id = R.id.video_item_duration;
      AppCompatTextView videoItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDuration == null) {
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

      return new AvVideoItemBinding((CardView) rootView, videoCard, videoItemCategory,
          videoItemDate, videoItemDuration, videoItemImage, videoItemTitle);
    }
    // A missing image yields a message ending in id/video_item_image, the package:type/entry form
    // of getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
