/*
 * Holds typed references to the views of the lineup_predictor_formation_row_item layout: the root
 * LinearLayout, an image inside its own container, name and number texts in a name container, and
 * a remove icon. inflate builds the view tree and passes it to bind. bind resolves six children by
 * id in a fixed order and stops at the first absent one. On success every field is non-null; on
 * failure a NullPointerException names the missing id, so dropping or renaming one of these ids in
 * the layout fails at bind time.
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

import com.mikhaellopez.circularimageview.CircularImageView;

import io.velbetia.gamechanger.R;

public final class LineupPredictorFormationRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatImageView remove;

  private LineupPredictorFormationRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CircularImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull AppCompatTextView name,
      @NonNull LinearLayout nameContainer, @NonNull AppCompatTextView number,
      @NonNull AppCompatImageView remove) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.imageContainer = imageContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.number = number;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPredictorFormationRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPredictorFormationRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the parent only supplies layout params. Attaching
    // happens through addView when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.lineup_predictor_formation_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPredictorFormationRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is not searched for. It is the root itself cast to LinearLayout, so container
      // and getRoot() return the same object, and a root of another type fails here with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.image;
      // Lookups run image, image_container, name, name_container, number, remove. If both name and
      // remove were missing, only name would be reported, because the block is left at the first
      // null.
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as container, matching the cast made
      // at the top of the block.
      return new LineupPredictorFormationRowItemBinding((LinearLayout) rootView, container, image,
          imageContainer, name, nameContainer, number, remove);
    }
    // id is the last value assigned before the break, which is exactly the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
