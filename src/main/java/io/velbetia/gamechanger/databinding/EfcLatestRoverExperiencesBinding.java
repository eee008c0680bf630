/*
 * Binds the efc_latest_rover_experiences layout, a LinearLayout root that holds a recycler, a
 * title text and a view-all button. inflate builds the layout unattached, optionally adds it to
 * the parent, and passes the root to bind. bind looks up the three children in order and throws,
 * naming the first missing ID, if any lookup fails. The videoHorizontalContainer field is the root
 * itself, so it and getRoot return the same object.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcLatestRoverExperiencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView experiencesRecycler;

  @NonNull
  public final AppCompatTextView experiencesTitle;

  @NonNull
  public final AppCompatButton experiencesViewAll;

  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private EfcLatestRoverExperiencesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView experiencesRecycler, @NonNull AppCompatTextView experiencesTitle,
      @NonNull AppCompatButton experiencesViewAll,
      @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.experiencesRecycler = experiencesRecycler;
    this.experiencesTitle = experiencesTitle;
    this.experiencesViewAll = experiencesViewAll;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestRoverExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestRoverExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.efc_latest_rover_experiences, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestRoverExperiencesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The button lookup is reached only after the recycler and title are found. On a failure, id
    // still holds that child's ID when the block exits.
    missingId: {
      id = R.id.experiences_recycler;
      RecyclerView experiencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (experiencesRecycler == null) {
        break missingId;
      }

      id = R.id.experiences_title;
      AppCompatTextView experiencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (experiencesTitle == null) {
        break missingId;
      }

      id = R.id.experiences_view_all;
      AppCompatButton experiencesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (experiencesViewAll == null) {
        break missingId;
      }

      // There is no lookup here because this container is the root and cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new EfcLatestRoverExperiencesBinding((LinearLayout) rootView, experiencesRecycler,
          experiencesTitle, experiencesViewAll, videoHorizontalContainer);
    }
    // This converts the int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
