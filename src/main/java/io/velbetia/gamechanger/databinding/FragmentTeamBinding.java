/*
 * Binds fragment_team, a LinearLayout holding a CustomTabLayout and a ViewPager2, to the fields
 * tabs and viewpager2. bind resolves tabs, then viewpager2, and throws naming the first one
 * absent. inflate creates the tree and delegates to bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

/**
 * View binding for R.layout.fragment_team.
 */
public final class FragmentTeamBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentTeamBinding(@NonNull LinearLayout rootView, @NonNull CustomTabLayout tabs,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. addView below attaches it only
    // when asked, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so on exit from this block it names the view that
    // was not found.
    missingId: {
      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new FragmentTeamBinding((LinearLayout) rootView, tabs, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports tabs when that view is absent, even if viewpager2 is absent too, because tabs is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
