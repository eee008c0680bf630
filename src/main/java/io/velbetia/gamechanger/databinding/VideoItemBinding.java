/*
 * Wraps one video list row: a LinearLayout root with an image, icon, title, category, date and
 * duration. inflate reads the layout and passes the root to bind, which finds the six children by
 * ID in turn and throws naming the first one absent. The caller can then write a video's data into
 * the public fields without searching the hierarchy again.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView videoItemCategory;

  @NonNull
  public final AppCompatTextView videoItemDate;

  @NonNull
  public final AppCompatTextView videoItemDuration;

  @NonNull
  public final AppCompatImageView videoItemIcon;

  @NonNull
  public final AppCompatImageView videoItemImage;

  @NonNull
  public final AppCompatTextView videoItemTitle;

  private VideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView videoItemCategory, @NonNull AppCompatTextView videoItemDate,
      @NonNull AppCompatTextView videoItemDuration, @NonNull AppCompatImageView videoItemIcon,
      @NonNull AppCompatImageView videoItemImage, @NonNull AppCompatTextView videoItemTitle) {
    this.rootView = rootView;
    this.videoItemCategory = videoItemCategory;
    this.videoItemDate = videoItemDate;
    this.videoItemDuration = videoItemDuration;
    this.videoItemIcon = videoItemIcon;
    this.videoItemImage = videoItemImage;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent giving layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go category, date, duration, icon, image, title, and each assigns id first. If image
    // and title are both missing, the error names only video_item_image.
    missingId: {
      id = R.id.video_item_category;
      // The result type comes from the variable, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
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

      // All six children are present. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new VideoItemBinding((LinearLayout) rootView, videoItemCategory, videoItemDate,
          videoItemDuration, videoItemIcon, videoItemImage, videoItemTitle);
    }
    // Maps the ID that ended the search to its package:type/name string so the message identifies
    // the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
