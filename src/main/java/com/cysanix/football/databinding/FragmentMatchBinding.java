/*
 * Holds direct references to the match fragment layout's root LinearLayout and its tab layout,
 * found once by id in bind. The inflate method inflates unattached so the parent still supplies
 * layout params, then attaches the root by hand only when asked.
 */
package com.cysanix.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.tallevel.fli.huddersfield.R;

/** View binding for R.layout.fragment_match. */
public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout matchTabs;

  private FragmentMatchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.tabs.TabLayout matchTabs) {
    this.rootView = rootView;
    this.matchTabs = matchTabs;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout.
    return new FragmentMatchBinding((android.widget.LinearLayout) rootView, (com.google.android.material.tabs.TabLayout) rootView.findViewById(R.id.match_tabs));
  }
}
