/*
 * Gives typed access to the views of the countdown layout, whose root LinearLayout holds four text
 * views for days, hours, minutes and seconds. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child, then either fills the immutable fields or
 * throws, naming the first view it could not find. The root is stored twice, as rootView and as
 * countdownContainer.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LayoutCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final AppCompatTextView countdownTimerDays;

  @NonNull
  public final AppCompatTextView countdownTimerHours;

  @NonNull
  public final AppCompatTextView countdownTimerMinutes;

  @NonNull
  public final AppCompatTextView countdownTimerSeconds;

  private LayoutCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countdownContainer, @NonNull AppCompatTextView countdownTimerDays,
      @NonNull AppCompatTextView countdownTimerHours,
      @NonNull AppCompatTextView countdownTimerMinutes,
      @NonNull AppCompatTextView countdownTimerSeconds) {
    this.rootView = rootView;
    this.countdownContainer = countdownContainer;
    this.countdownTimerDays = countdownTimerDays;
    this.countdownTimerHours = countdownTimerHours;
    this.countdownTimerMinutes = countdownTimerMinutes;
    this.countdownTimerSeconds = countdownTimerSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: there is no parent, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // and bind must receive that root; parent is still used for layout params. Attaching is done
    // afterwards by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id holding the first missing view's
    // ID for the message built after the block.
    missingId: {
      LinearLayout countdownContainer = (LinearLayout) rootView;

      id = R.id.countdown_timer_days;
      AppCompatTextView countdownTimerDays = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerDays == null) {
        break missingId;
      }

      id = R.id.countdown_timer_hours;
      AppCompatTextView countdownTimerHours = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerHours == null) {
        break missingId;
      }

      id = R.id.countdown_timer_minutes;
      AppCompatTextView countdownTimerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerMinutes == null) {
        break missingId;
      }

      id = R.id.countdown_timer_seconds;
      AppCompatTextView countdownTimerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerSeconds == null) {
        break missingId;
      }

      return new LayoutCountdownBinding((LinearLayout) rootView, countdownContainer,
          countdownTimerDays, countdownTimerHours, countdownTimerMinutes, countdownTimerSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
