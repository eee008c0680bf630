/*
 * Binds the single pager view of the onboarding layout to a typed field. Instances come from the
 * inflate overloads, which end in bind, or from bind on a root that is already inflated; bind
 * throws with the resource name of the pager's id if that view is absent.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.NonSwipeableViewPager;

public final class EfcActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private EfcActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efc_activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when a NonSwipeableViewPager with R.id.viewpager lies under rootView and
   * rootView is a RelativeLayout. Otherwise it throws, so viewpager is never null on a returned
   * binding.
   */
  @NonNull
  public static EfcActivityOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new EfcActivityOnboardingBinding((RelativeLayout) rootView, viewpager);
    }
    // Reached only after the break, when id still holds R.id.viewpager, the one lookup this bind
    // makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
