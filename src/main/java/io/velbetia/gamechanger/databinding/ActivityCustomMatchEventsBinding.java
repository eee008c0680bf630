/*
 * Binds the view tree of the activity_custom_match_events layout to typed fields, so screen code
 * can reach the toolbar, header, texts and recycler without doing its own lookups. Both inflate
 * overloads create the tree and hand it to bind. bind looks up each required child by id and
 * builds the object only when every child is present. A missing child stops construction with a
 * NullPointerException that names its resource, so a layout edit that drops a view fails at bind
 * time rather than at first use. The object only holds references and keeps no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Binding for XML file: res/layout/activity_custom_match_events.xml
 */
@SuppressWarnings("FieldCanBeLocal")
public final class ActivityCustomMatchEventsBinding implements ViewBinding {
  /**
   * Root of the inflated tree: getRoot returns it, and it is the same object as
   * notificationActivityContainer.
   */
  private final @NonNull RelativeLayout rootView;

  public final @NonNull AppCompatImageView backgroundImage;

  public final @NonNull View bottomSpace;

  /**
   * Nested binding for the included header layout, built from the container view that bind finds.
   */
  public final @NonNull HeaderPatternBackgroundBinding headerPatternContainer;

  public final @NonNull RelativeLayout notificationActivityContainer;

  public final @NonNull RecyclerView notificationTopicCategoriesRecycler;

  public final @NonNull LinearLayout notificationsContainer;

  public final @NonNull AppCompatTextView notificationsDescription;

  public final @NonNull AppCompatTextView notificationsTitle;

  public final @NonNull LinearLayout notificationsTitleContainer;

  public final @NonNull Toolbar toolbar;

  public final @NonNull AppCompatImageButton toolbarBack;

  public final @NonNull AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every view has been found; the constructor
   * stores the references without checking them.
   */
  private ActivityCustomMatchEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull View bottomSpace,
      @NonNull HeaderPatternBackgroundBinding headerPatternContainer,
      @NonNull RelativeLayout notificationActivityContainer,
      @NonNull RecyclerView notificationTopicCategoriesRecycler,
      @NonNull LinearLayout notificationsContainer,
      @NonNull AppCompatTextView notificationsDescription,
      @NonNull AppCompatTextView notificationsTitle,
      @NonNull LinearLayout notificationsTitleContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomSpace = bottomSpace;
    this.headerPatternContainer = headerPatternContainer;
    this.notificationActivityContainer = notificationActivityContainer;
    this.notificationTopicCategoriesRecycler = notificationTopicCategoriesRecycler;
    this.notificationsContainer = notificationsContainer;
    this.notificationsDescription = notificationsDescription;
    this.notificationsTitle = notificationsTitle;
    this.notificationsTitleContainer = notificationsTitleContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the root is not attached anywhere.
   */
  public static @NonNull ActivityCustomMatchEventsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityCustomMatchEventsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards; passing the
    // parent still lets the root's layout attributes be resolved against it. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_custom_match_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported even though the root has already
    // been added to the parent.
    return bind(root);
  }

  public static @NonNull ActivityCustomMatchEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id naming
    // the first view that was not found. The checks run in declaration order, and that order
    // decides which missing view is reported.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.header_pattern_container;
      View headerPatternContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerPatternContainer == null) {
        break missingId;
      }
      // The header container has to be found before its binding is created; the nested bind then
      // checks the included layout on its own.
      HeaderPatternBackgroundBinding headerPatternContainerBinding = HeaderPatternBackgroundBinding.bind(headerPatternContainer);

      // The container is the root view itself, so it is cast rather than looked up; a root of any
      // type other than RelativeLayout fails here with a ClassCastException.
      RelativeLayout notificationActivityContainer = (RelativeLayout) rootView;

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

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every constructor argument is non-null.
      return new ActivityCustomMatchEventsBinding((RelativeLayout) rootView, backgroundImage,
          bottomSpace, headerPatternContainerBinding, notificationActivityContainer,
          notificationTopicCategoriesRecycler, notificationsContainer, notificationsDescription,
          notificationsTitle, notificationsTitleContainer, toolbar, toolbarBack, toolbarTitle);
    }
    // Turns the failing numeric id into its resource name, so that if the toolbar lookup fails,
    // for example, the message names the toolbar id entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
