/*
 * Binds the efc_video_category_horizontal layout, whose LinearLayout root contains a RecyclerView,
 * a title text view and a button. bind finds those three children by id. The holder exposes the
 * root itself as videoHorizontalContainer, so bind reuses the root for that field instead of
 * searching for it. inflate creates the tree and routes it through bind.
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

public final class EfcVideoCategoryHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoCategoryRecycler;

  @NonNull
  public final AppCompatTextView videoCategoryTitle;

  @NonNull
  public final AppCompatButton videoCategoryViewAll;

  /**
   * Always the same object as getRoot(), held under its own name.
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private EfcVideoCategoryHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoCategoryRecycler,
      @NonNull AppCompatTextView videoCategoryTitle,
      @NonNull AppCompatButton videoCategoryViewAll,
      @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.videoCategoryRecycler = videoCategoryRecycler;
    this.videoCategoryTitle = videoCategoryTitle;
    this.videoCategoryViewAll = videoCategoryViewAll;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcVideoCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcVideoCategoryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root without attaching it; attaching is done by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.efc_video_category_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcVideoCategoryHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_category_recycler;
      // bind sets no adapter or layout manager on the RecyclerView; those are left for the caller.
      RecyclerView videoCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.video_category_title;
      AppCompatTextView videoCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoCategoryTitle == null) {
        break missingId;
      }

      id = R.id.video_category_view_all;
      AppCompatButton videoCategoryViewAll = ViewBindings.findChildViewById(rootView, id);
      if (videoCategoryViewAll == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root cannot be fetched by its own id;
      // it is cast and reused instead, and this step never breaks out.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new EfcVideoCategoryHorizontalBinding((LinearLayout) rootView, videoCategoryRecycler,
          videoCategoryTitle, videoCategoryViewAll, videoHorizontalContainer);
    }
    // Only the three looked-up ids can reach this point, each reported as a package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
