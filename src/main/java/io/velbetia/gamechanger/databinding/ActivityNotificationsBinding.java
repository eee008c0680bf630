/*
 * Holds typed references to the views of the notifications layout, so callers read fields instead
 * of repeating id lookups. A caller either calls inflate, which inflates
 * R.layout.activity_notifications and hands the new root to bind, or calls bind directly on a view
 * tree it already has. bind looks up every required child by id in a fixed order and passes them
 * all to the private constructor, so a binding it returns has no null field. If a child is absent,
 * bind stops at the first such id and throws a NullPointerException naming it, rather than
 * returning a partial binding.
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

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the root view both here and as
   * notificationActivityContainer, so the two fields refer to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by a child lookup: bind fills it by casting the root view itself, so it is always
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout notificationActivityContainer;

  @NonNull
  public final LinearLayout notificationCrmContainer;

  /**
   * Like every field here, it is set once in the constructor and never reassigned, so the
   * reference stays the same for the life of this binding.
   */
  @NonNull
  public final SwitchCompat notificationCrmSwitch;

  @NonNull
  public final LinearLayout notificationTicketInfoContainer;

  @NonNull
  public final SwitchCompat notificationTicketInfoSwitch;

  @NonNull
  public final LinearLayout notificationTopicBreakingNewsContainer;

  @NonNull
  public final SwitchCompat notificationTopicBreakingNewsSwitch;

  @NonNull
  public final LinearLayout notificationTopicImportantUpdatesContainer;

  @NonNull
  public final SwitchCompat notificationTopicImportantUpdatesSwitch;

  @NonNull
  public final LinearLayout notificationTopicMatchEventsContainer;

  @NonNull
  public final LinearLayout notificationTopicOffersContainer;

  @NonNull
  public final SwitchCompat notificationTopicOffersSwitch;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final AppCompatTextView notificationsDescription;

  @NonNull
  public final AppCompatTextView notificationsTitle;

  @NonNull
  public final LinearLayout notificationsTitleContainer;

  @NonNull
  public final AppCompatTextView notificationsTopicBreakingNewsDescription;

  @NonNull
  public final AppCompatTextView notificationsTopicImportantUpdatesDescription;

  @NonNull
  public final AppCompatTextView notificationsTopicMatchEventsDescription;

  @NonNull
  public final AppCompatTextView notificationsTopicOffersDescription;

  @NonNull
  public final AppCompatTextView notificationsTopicTicketInfoDescription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself only stores the references and does no checking.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationActivityContainer,
      @NonNull LinearLayout notificationCrmContainer, @NonNull SwitchCompat notificationCrmSwitch,
      @NonNull LinearLayout notificationTicketInfoContainer,
      @NonNull SwitchCompat notificationTicketInfoSwitch,
      @NonNull LinearLayout notificationTopicBreakingNewsContainer,
      @NonNull SwitchCompat notificationTopicBreakingNewsSwitch,
      @NonNull LinearLayout notificationTopicImportantUpdatesContainer,
      @NonNull SwitchCompat notificationTopicImportantUpdatesSwitch,
      @NonNull LinearLayout notificationTopicMatchEventsContainer,
      @NonNull LinearLayout notificationTopicOffersContainer,
      @NonNull SwitchCompat notificationTopicOffersSwitch,
      @NonNull LinearLayout notificationsContainer,
      @NonNull AppCompatTextView notificationsDescription,
      @NonNull AppCompatTextView notificationsTitle,
      @NonNull LinearLayout notificationsTitleContainer,
      @NonNull AppCompatTextView notificationsTopicBreakingNewsDescription,
      @NonNull AppCompatTextView notificationsTopicImportantUpdatesDescription,
      @NonNull AppCompatTextView notificationsTopicMatchEventsDescription,
      @NonNull AppCompatTextView notificationsTopicOffersDescription,
      @NonNull AppCompatTextView notificationsTopicTicketInfoDescription, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.notificationActivityContainer = notificationActivityContainer;
    this.notificationCrmContainer = notificationCrmContainer;
    this.notificationCrmSwitch = notificationCrmSwitch;
    this.notificationTicketInfoContainer = notificationTicketInfoContainer;
    this.notificationTicketInfoSwitch = notificationTicketInfoSwitch;
    this.notificationTopicBreakingNewsContainer = notificationTopicBreakingNewsContainer;
    this.notificationTopicBreakingNewsSwitch = notificationTopicBreakingNewsSwitch;
    this.notificationTopicImportantUpdatesContainer = notificationTopicImportantUpdatesContainer;
    this.notificationTopicImportantUpdatesSwitch = notificationTopicImportantUpdatesSwitch;
    this.notificationTopicMatchEventsContainer = notificationTopicMatchEventsContainer;
    this.notificationTopicOffersContainer = notificationTopicOffersContainer;
    this.notificationTopicOffersSwitch = notificationTopicOffersSwitch;
    this.notificationsContainer = notificationsContainer;
    this.notificationsDescription = notificationsDescription;
    this.notificationsTitle = notificationsTitle;
    this.notificationsTitleContainer = notificationsTitleContainer;
    this.notificationsTopicBreakingNewsDescription = notificationsTopicBreakingNewsDescription;
    this.notificationsTopicImportantUpdatesDescription = notificationsTopicImportantUpdatesDescription;
    this.notificationsTopicMatchEventsDescription = notificationsTopicMatchEventsDescription;
    this.notificationsTopicOffersDescription = notificationsTopicOffersDescription;
    this.notificationsTopicTicketInfoDescription = notificationsTopicTicketInfoDescription;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the right type for the root,
    // and false keeps it from attaching. If true were passed, inflate would return the parent
    // rather than the inflated root, and bind would then search the wrong tree. The explicit
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated root whether or not it was attached, because lookups search below
    // that root only.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below, with id still holding the id that failed.
    missingId: {
      // Taken by a cast instead of a lookup, because findChildViewById searches only descendants
      // and never matches the root itself. A root that is not a RelativeLayout fails here with
      // ClassCastException, before any lookup runs.
      RelativeLayout notificationActivityContainer = (RelativeLayout) rootView;

      id = R.id.notification_crm_container;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type, so a view with this id but another class throws ClassCastException
      // rather than the named-id error.
      LinearLayout notificationCrmContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationCrmContainer == null) {
        break missingId;
      }

      id = R.id.notification_crm_switch;
      SwitchCompat notificationCrmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationCrmSwitch == null) {
        break missingId;
      }

      id = R.id.notification_ticket_info_container;
      LinearLayout notificationTicketInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationTicketInfoContainer == null) {
        break missingId;
      }

      id = R.id.notification_ticket_info_switch;
      SwitchCompat notificationTicketInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationTicketInfoSwitch == null) {
        break missingId;
      }

      id = R.id.notification_topic_breaking_news_container;
      LinearLayout notificationTopicBreakingNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicBreakingNewsContainer == null) {
        break missingId;
      }

      id = R.id.notification_topic_breaking_news_switch;
      SwitchCompat notificationTopicBreakingNewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicBreakingNewsSwitch == null) {
        break missingId;
      }

      id = R.id.notification_topic_important_updates_container;
      LinearLayout notificationTopicImportantUpdatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicImportantUpdatesContainer == null) {
        break missingId;
      }

      id = R.id.notification_topic_important_updates_switch;
      SwitchCompat notificationTopicImportantUpdatesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicImportantUpdatesSwitch == null) {
        break missingId;
      }

      id = R.id.notification_topic_match_events_container;
      LinearLayout notificationTopicMatchEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicMatchEventsContainer == null) {
        break missingId;
      }

      id = R.id.notification_topic_offers_container;
      LinearLayout notificationTopicOffersContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicOffersContainer == null) {
        break missingId;
      }

      id = R.id.notification_topic_offers_switch;
      SwitchCompat notificationTopicOffersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicOffersSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notifications_description;
      AppCompatTextView notificationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDescription == null) {
        break missingId;
      }

      id = R.id.notifications_title;
      AppCompatTextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.notifications_title_container;
      LinearLayout notificationsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitleContainer == null) {
        break missingId;
      }

      id = R.id.notifications_topic_breaking_news_description;
      AppCompatTextView notificationsTopicBreakingNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTopicBreakingNewsDescription == null) {
        break missingId;
      }

      id = R.id.notifications_topic_important_updates_description;
      AppCompatTextView notificationsTopicImportantUpdatesDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTopicImportantUpdatesDescription == null) {
        break missingId;
      }

      id = R.id.notifications_topic_match_events_description;
      AppCompatTextView notificationsTopicMatchEventsDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTopicMatchEventsDescription == null) {
        break missingId;
      }

      id = R.id.notifications_topic_offers_description;
      AppCompatTextView notificationsTopicOffersDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTopicOffersDescription == null) {
        break missingId;
      }

      id = R.id.notifications_topic_ticket_info_description;
      AppCompatTextView notificationsTopicTicketInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTopicTicketInfoDescription == null) {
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

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, and that is the same object as notificationActivityContainer.
      return new ActivityNotificationsBinding((RelativeLayout) rootView,
          notificationActivityContainer, notificationCrmContainer, notificationCrmSwitch,
          notificationTicketInfoContainer, notificationTicketInfoSwitch,
          notificationTopicBreakingNewsContainer, notificationTopicBreakingNewsSwitch,
          notificationTopicImportantUpdatesContainer, notificationTopicImportantUpdatesSwitch,
          notificationTopicMatchEventsContainer, notificationTopicOffersContainer,
          notificationTopicOffersSwitch, notificationsContainer, notificationsDescription,
          notificationsTitle, notificationsTitleContainer,
          notificationsTopicBreakingNewsDescription, notificationsTopicImportantUpdatesDescription,
          notificationsTopicMatchEventsDescription, notificationsTopicOffersDescription,
          notificationsTopicTicketInfoDescription, toolbar, toolbarBack);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
