/*
 * Holds direct references to the videos fragment layout's root LinearLayout and its title and
 * message text views, each found once by id in bind. The inflate method inflates unattached so the
 * parent can still supply layout params, then adds the root itself when asked, so bind always
 * receives the layout's own root.
 */
package com.cysanix.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.huddersfield.R;

/** View binding for R.layout.fragment_garlavo_videos. */
public final class FragmentGarlavoVideosBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView videosTitle;

  @NonNull
  public final android.widget.TextView videosMessage;

  private FragmentGarlavoVideosBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView videosTitle, @NonNull android.widget.TextView videosMessage) {
    this.rootView = rootView;
    this.videosTitle = videosTitle;
    this.videosMessage = videosMessage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarlavoVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_garlavo_videos, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarlavoVideosBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; both text views are looked up under it by id.
    return new FragmentGarlavoVideosBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) rootView.findViewById(R.id.videos_title), (android.widget.TextView) rootView.findViewById(R.id.videos_message));
  }
}
