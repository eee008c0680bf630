/*
 * Wraps the view tree of the activity_match_event_notifications layout, which holds titles, a
 * toolbar with a back button, layout containers and seven SwitchCompat views, in an object whose
 * final fields hold each of those views. The inflate overloads build the tree from the layout
 * resource and hand its root to bind, which resolves fourteen children by id in a fixed order.
 * Unlike the other fields, notificationActivityContainer is not looked up: bind reuses the root
 * for it. A missing child ends binding with an exception naming the first absent id, so a binding,
 * once returned, has every field non-null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class ActivityMatchEventNotificationsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; it is the same object as
   * notificationActivityContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView matchEventsDescription;

  @NonNull
  public final AppCompatTextView matchEventsTitle;

  /**
   * Holds the root view itself rather than a child, so it and getRoot return one object; changing
   * one's layout params or children changes what the other shows.
   */
  @NonNull
  public final RelativeLayout notificationActivityContainer;

  /**
   * One of seven switches bind resolves from the notification_switch_ ids; each is found
   * separately, so a layout missing any one of them cannot be bound at all.
   */
  @NonNull
  public final SwitchCompat notificationSwitchBookings;

  @NonNull
  public final SwitchCompat notificationSwitchExtraTime;

  @NonNull
  public final SwitchCompat notificationSwitchFullTime;

  @NonNull
  public final SwitchCompat notificationSwitchGoals;

  @NonNull
  public final SwitchCompat notificationSwitchHalfTime;

  @NonNull
  public final SwitchCompat notificationSwitchKickOff;

  @NonNull
  public final SwitchCompat notificationSwitchLineups;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final LinearLayout notificationsSection;

  @NonNull
  public final LinearLayout notificationsTitleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Private, so instances come only from bind, which passes every view after its null check; the
   * root arrives twice, as rootView and as notificationActivityContainer.
   */
  private ActivityMatchEventNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView matchEventsDescription,
      @NonNull AppCompatTextView matchEventsTitle,
      @NonNull RelativeLayout notificationActivityContainer,
      @NonNull SwitchCompat notificationSwitchBookings,
      @NonNull SwitchCompat notificationSwitchExtraTime,
      @NonNull SwitchCompat notificationSwitchFullTime,
      @NonNull SwitchCompat notificationSwitchGoals,
      @NonNull SwitchCompat notificationSwitchHalfTime,
      @NonNull SwitchCompat notificationSwitchKickOff,
      @NonNull SwitchCompat notificationSwitchLineups,
      @NonNull LinearLayout notificationsContainer, @NonNull LinearLayout notificationsSection,
      @NonNull LinearLayout notificationsTitleContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.matchEventsDescription = matchEventsDescription;
    this.matchEventsTitle = matchEventsTitle;
    this.notificationActivityContainer = notificationActivityContainer;
    this.notificationSwitchBookings = notificationSwitchBookings;
    this.notificationSwitchExtraTime = notificationSwitchExtraTime;
    this.notificationSwitchFullTime = notificationSwitchFullTime;
    this.notificationSwitchGoals = notificationSwitchGoals;
    this.notificationSwitchHalfTime = notificationSwitchHalfTime;
    this.notificationSwitchKickOff = notificationSwitchKickOff;
    this.notificationSwitchLineups = notificationSwitchLineups;
    this.notificationsContainer = notificationsContainer;
    this.notificationsSection = notificationsSection;
    this.notificationsTitleContainer = notificationsTitleContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchEventNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchEventNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return parent
    // instead of the layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_match_event_notifications, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchEventNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first miss; with both the goals and lineups
      // switches absent, the exception names only notification_switch_goals, since it is checked
      // first.
      id = R.id.match_events_description;
      // The view under each id must have the declared type, or this assignment throws a
      // ClassCastException before the null check runs.
      AppCompatTextView matchEventsDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchEventsDescription == null) {
        break missingId;
      }

      id = R.id.match_events_title;
      AppCompatTextView matchEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchEventsTitle == null) {
        break missingId;
      }

      // The root is taken as is because findChildViewById searches only beneath the root and would
      // not return the root itself; this cast also fails with a ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout notificationActivityContainer = (RelativeLayout) rootView;

      id = R.id.notification_switch_bookings;
      SwitchCompat notificationSwitchBookings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchBookings == null) {
        break missingId;
      }

      id = R.id.notification_switch_extra_time;
      SwitchCompat notificationSwitchExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchExtraTime == null) {
        break missingId;
      }

      id = R.id.notification_switch_full_time;
      SwitchCompat notificationSwitchFullTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchFullTime == null) {
        break missingId;
      }

      id = R.id.notification_switch_goals;
      SwitchCompat notificationSwitchGoals = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchGoals == null) {
        break missingId;
      }

      id = R.id.notification_switch_half_time;
      SwitchCompat notificationSwitchHalfTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchHalfTime == null) {
        break missingId;
      }

      id = R.id.notification_switch_kick_off;
      SwitchCompat notificationSwitchKickOff = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchKickOff == null) {
        break missingId;
      }

      id = R.id.notification_switch_lineups;
      SwitchCompat notificationSwitchLineups = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchLineups == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      // The id is notifications_section_, with a trailing underscore, while the field is
      // notificationsSection; renaming the layout id means changing this reference too.
      id = R.id.notifications_section_;
      LinearLayout notificationsSection = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSection == null) {
        break missingId;
      }

      id = R.id.notifications_title_container;
      LinearLayout notificationsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The same root is cast again here for rootView, so both root-typed arguments are one
      // object.
      return new ActivityMatchEventNotificationsBinding((RelativeLayout) rootView,
          matchEventsDescription, matchEventsTitle, notificationActivityContainer,
          notificationSwitchBookings, notificationSwitchExtraTime, notificationSwitchFullTime,
          notificationSwitchGoals, notificationSwitchHalfTime, notificationSwitchKickOff,
          notificationSwitchLineups, notificationsContainer, notificationsSection,
          notificationsTitleContainer, toolbar, toolbarBack);
    }
    // Reached only through a break, so id holds the id of the lookup that failed; getResourceName
    // turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
