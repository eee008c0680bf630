/*
 * Binds the efc_fragment_ob_notifications layout to typed references for its required child views,
 * so calling code reaches them through fields instead of looking each one up itself. Both inflate
 * overloads create the view tree and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds every required child by id and builds the object only when all of
 * them are present. Because the constructor is private and called only from bind, every public
 * field of an instance holds a found view. A failed lookup ends the chain and throws
 * NullPointerException naming the missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.velbetia.gamechanger.R;

public final class EfcFragmentObNotificationsBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed to match the cast in bind, so a tree whose root is not a
   * RelativeLayout fails in bind with ClassCastException rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView notificationTopicCategoriesRecycler;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final LottieAnimationView obCompleteAnimationView;

  @NonNull
  public final RelativeLayout obCompleteContainer;

  @NonNull
  public final AppCompatTextView obCompleteTitle;

  @NonNull
  public final AppCompatButton obNotificationsContinue;

  @NonNull
  public final LinearLayout obNotificationsInfo;

  @NonNull
  public final AppCompatButton obNotificationsSkip;

  @NonNull
  public final LinearLayout obStepContainer;

  @NonNull
  public final NestedScrollView onNotificationsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Only stores its arguments, with no checks of its own, because bind calls it only after each
   * lookup has returned a non-null view.
   */
  private EfcFragmentObNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView notificationTopicCategoriesRecycler,
      @NonNull LinearLayout notificationsContainer,
      @NonNull LottieAnimationView obCompleteAnimationView,
      @NonNull RelativeLayout obCompleteContainer, @NonNull AppCompatTextView obCompleteTitle,
      @NonNull AppCompatButton obNotificationsContinue, @NonNull LinearLayout obNotificationsInfo,
      @NonNull AppCompatButton obNotificationsSkip, @NonNull LinearLayout obStepContainer,
      @NonNull NestedScrollView onNotificationsContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.notificationTopicCategoriesRecycler = notificationTopicCategoriesRecycler;
    this.notificationsContainer = notificationsContainer;
    this.obCompleteAnimationView = obCompleteAnimationView;
    this.obCompleteContainer = obCompleteContainer;
    this.obCompleteTitle = obCompleteTitle;
    this.obNotificationsContinue = obNotificationsContinue;
    this.obNotificationsInfo = obNotificationsInfo;
    this.obNotificationsSkip = obNotificationsSkip;
    this.obStepContainer = obStepContainer;
    this.onNotificationsContainer = onNotificationsContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentObNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentObNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent so it can build
    // layout params that suit it. If attaching were left to the inflater, it would return the
    // parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.efc_fragment_ob_notifications, parent, false);
    // Passing true requires a non-null parent, because with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentObNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. The
    // lookups run in a fixed order and only the first gap is reported. For example, if the
    // recycler is found but notifications_container is not, id stays R.id.notifications_container
    // and the ten later ids are never checked.
    missingId: {
      id = R.id.notification_topic_categories_recycler;
      RecyclerView notificationTopicCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationTopicCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.ob_complete_animation_view;
      LottieAnimationView obCompleteAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteAnimationView == null) {
        break missingId;
      }

      id = R.id.ob_complete_container;
      RelativeLayout obCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteContainer == null) {
        break missingId;
      }

      id = R.id.ob_complete_title;
      AppCompatTextView obCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (obCompleteTitle == null) {
        break missingId;
      }

      id = R.id.ob_notifications_continue;
      AppCompatButton obNotificationsContinue = ViewBindings.findChildViewById(rootView, id);
      if (obNotificationsContinue == null) {
        break missingId;
      }

      id = R.id.ob_notifications_info;
      LinearLayout obNotificationsInfo = ViewBindings.findChildViewById(rootView, id);
      if (obNotificationsInfo == null) {
        break missingId;
      }

      id = R.id.ob_notifications_skip;
      AppCompatButton obNotificationsSkip = ViewBindings.findChildViewById(rootView, id);
      if (obNotificationsSkip == null) {
        break missingId;
      }

      id = R.id.ob_step_container;
      LinearLayout obStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (obStepContainer == null) {
        break missingId;
      }

      id = R.id.on_notifications_container;
      NestedScrollView onNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onNotificationsContainer == null) {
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

      // Reached only when all twelve lookups have succeeded. The cast assumes the layout's root is
      // a RelativeLayout.
      return new EfcFragmentObNotificationsBinding((RelativeLayout) rootView,
          notificationTopicCategoriesRecycler, notificationsContainer, obCompleteAnimationView,
          obCompleteContainer, obCompleteTitle, obNotificationsContinue, obNotificationsInfo,
          obNotificationsSkip, obStepContainer, onNotificationsContainer, toolbar, toolbarBack);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name for the message, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
