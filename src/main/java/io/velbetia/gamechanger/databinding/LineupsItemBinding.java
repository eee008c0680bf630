/*
 * Binds the lineups_item layout: a LinearLayout root with an events RecyclerView, a circular
 * player image inside a FrameLayout, and name and number text views. inflate creates the row and
 * passes it to bind. bind looks up five children in a fixed order and returns the holder only when
 * all are found; otherwise it throws naming the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;

public final class LineupsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lineupItemEvents;

  /**
   * A CircleImageView from the circleimageview library, while the image holder in the frame is a
   * plain FrameLayout.
   */
  @NonNull
  public final CircleImageView lineupsItemImage;

  @NonNull
  public final FrameLayout lineupsItemImageFrame;

  @NonNull
  public final AppCompatTextView lineupsItemName;

  @NonNull
  public final AppCompatTextView lineupsItemNumber;

  private LineupsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lineupItemEvents, @NonNull CircleImageView lineupsItemImage,
      @NonNull FrameLayout lineupsItemImageFrame, @NonNull AppCompatTextView lineupsItemName,
      @NonNull AppCompatTextView lineupsItemNumber) {
    this.rootView = rootView;
    this.lineupItemEvents = lineupItemEvents;
    this.lineupsItemImage = lineupsItemImage;
    this.lineupsItemImageFrame = lineupsItemImageFrame;
    this.lineupsItemName = lineupsItemName;
    this.lineupsItemNumber = lineupsItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout params; addView below does the
    // attaching and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.lineups_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run lineup_item_events, lineups_item_image, lineups_item_image_frame,
      // lineups_item_name, lineups_item_number. The events id uses the singular lineup_ prefix,
      // while the others use lineups_.
      id = R.id.lineup_item_events;
      RecyclerView lineupItemEvents = ViewBindings.findChildViewById(rootView, id);
      if (lineupItemEvents == null) {
        break missingId;
      }

      id = R.id.lineups_item_image;
      CircleImageView lineupsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (lineupsItemImage == null) {
        break missingId;
      }

      id = R.id.lineups_item_image_frame;
      FrameLayout lineupsItemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (lineupsItemImageFrame == null) {
        break missingId;
      }

      id = R.id.lineups_item_name;
      AppCompatTextView lineupsItemName = ViewBindings.findChildViewById(rootView, id);
      if (lineupsItemName == null) {
        break missingId;
      }

      id = R.id.lineups_item_number;
      AppCompatTextView lineupsItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineupsItemNumber == null) {
        break missingId;
      }

      // Built only after all five children were found; the LinearLayout cast is the final check.
      return new LineupsItemBinding((LinearLayout) rootView, lineupItemEvents, lineupsItemImage,
          lineupsItemImageFrame, lineupsItemName, lineupsItemNumber);
    }
    // Only the break path gets here, with id equal to the one lookup among the five that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
