/*
 * Binds the videos2_onboarding_activity_recyler_item layout: a LinearLayoutCompat root holding one
 * required text view, exposed as benefit. Both inflate methods create the view detached and end in
 * bind, which throws a NullPointerException naming the view if benefit is absent.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2OnboardingActivityRecylerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView benefit;

  private Videos2OnboardingActivityRecylerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView benefit) {
    this.rootView = rootView;
    this.benefit = benefit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2OnboardingActivityRecylerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2OnboardingActivityRecylerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. addView then attaches the
    // view only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_onboarding_activity_recyler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2OnboardingActivityRecylerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always leaves id equal to the benefit id, so the message can
    // only name that view.
    missingId: {
      id = R.id.benefit;
      AppCompatTextView benefit = ViewBindings.findChildViewById(rootView, id);
      if (benefit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new Videos2OnboardingActivityRecylerItemBinding((LinearLayoutCompat) rootView,
          benefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
