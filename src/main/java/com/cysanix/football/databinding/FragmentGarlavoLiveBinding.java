/*
 * Holds direct references to the live fragment layout's root LinearLayout and its message text
 * view, found once by id in bind. The inflate method always inflates unattached, so the parent
 * still supplies layout params, and adds the root by hand only when asked.
 */
package com.cysanix.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.huddersfield.R;

/** View binding for R.layout.fragment_garlavo_live. */
public final class FragmentGarlavoLiveBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView liveMessage;

  private FragmentGarlavoLiveBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView liveMessage) {
    this.rootView = rootView;
    this.liveMessage = liveMessage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarlavoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_garlavo_live, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarlavoLiveBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout.
    return new FragmentGarlavoLiveBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) rootView.findViewById(R.id.live_message));
  }
}
