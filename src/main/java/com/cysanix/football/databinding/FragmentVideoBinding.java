/*
 * Holds direct references to the video fragment layout's root LinearLayout and its message text
 * view, found once by id in bind. The inflate method inflates unattached so the parent still
 * supplies layout params, then attaches the root itself only when asked.
 */
package com.cysanix.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.huddersfield.R;

/** View binding for R.layout.fragment_video. */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView videoMessage;

  private FragmentVideoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView videoMessage) {
    this.rootView = rootView;
    this.videoMessage = videoMessage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout.
    return new FragmentVideoBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) rootView.findViewById(R.id.video_message));
  }
}
