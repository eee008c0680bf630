/*
 * Wraps the inflated activity_rewards_club_cash layout and holds typed references to twenty-one of
 * its views plus the root LinearLayout, so callers avoid repeated lookups. Both inflate overloads
 * lead into bind. bind resolves every view by its R.id in a fixed order and only then calls the
 * private constructor. If any lookup fails, no binding is produced and a NullPointerException
 * names the first missing ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

public final class ActivityRewardsClubCashBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns. It is the same View object that was
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor. bind reaches the constructor only after
   * all its lookups return non-null, so none of these fields is null on a constructed binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView newsScrollView;

  @NonNull
  public final AppCompatButton rewardsAccountAccountButton;

  @NonNull
  public final LinearLayout rewardsAccountLinkedContainer;

  @NonNull
  public final AppCompatTextView rewardsAccountPending;

  @NonNull
  public final LinearLayout rewardsAccountPendingContainer;

  @NonNull
  public final AppCompatTextView rewardsAccountPendingLabel;

  @NonNull
  public final AppCompatTextView rewardsAccountPoints;

  @NonNull
  public final LinearLayout rewardsAccountPointsContainer;

  @NonNull
  public final AppCompatTextView rewardsAccountPointsLabel;

  @NonNull
  public final CoordinatorLayout rewardsContainer;

  @NonNull
  public final LinearLayout rewardsHeader;

  @NonNull
  public final AppCompatButton rewardsNotLinkedButton;

  @NonNull
  public final LinearLayout rewardsNotLinkedContainer;

  @NonNull
  public final AppCompatTextView rewardsNotLinkedMessage;

  @NonNull
  public final RecyclerView rewardsPageRecycler;

  @NonNull
  public final RelativeLayout rewardsProgressContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument. It stores
   * the references as given and does not check them again.
   */
  private ActivityRewardsClubCashBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull NestedScrollView newsScrollView,
      @NonNull AppCompatButton rewardsAccountAccountButton,
      @NonNull LinearLayout rewardsAccountLinkedContainer,
      @NonNull AppCompatTextView rewardsAccountPending,
      @NonNull LinearLayout rewardsAccountPendingContainer,
      @NonNull AppCompatTextView rewardsAccountPendingLabel,
      @NonNull AppCompatTextView rewardsAccountPoints,
      @NonNull LinearLayout rewardsAccountPointsContainer,
      @NonNull AppCompatTextView rewardsAccountPointsLabel,
      @NonNull CoordinatorLayout rewardsContainer, @NonNull LinearLayout rewardsHeader,
      @NonNull AppCompatButton rewardsNotLinkedButton,
      @NonNull LinearLayout rewardsNotLinkedContainer,
      @NonNull AppCompatTextView rewardsNotLinkedMessage, @NonNull RecyclerView rewardsPageRecycler,
      @NonNull RelativeLayout rewardsProgressContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.newsScrollView = newsScrollView;
    this.rewardsAccountAccountButton = rewardsAccountAccountButton;
    this.rewardsAccountLinkedContainer = rewardsAccountLinkedContainer;
    this.rewardsAccountPending = rewardsAccountPending;
    this.rewardsAccountPendingContainer = rewardsAccountPendingContainer;
    this.rewardsAccountPendingLabel = rewardsAccountPendingLabel;
    this.rewardsAccountPoints = rewardsAccountPoints;
    this.rewardsAccountPointsContainer = rewardsAccountPointsContainer;
    this.rewardsAccountPointsLabel = rewardsAccountPointsLabel;
    this.rewardsContainer = rewardsContainer;
    this.rewardsHeader = rewardsHeader;
    this.rewardsNotLinkedButton = rewardsNotLinkedButton;
    this.rewardsNotLinkedContainer = rewardsNotLinkedContainer;
    this.rewardsNotLinkedMessage = rewardsNotLinkedMessage;
    this.rewardsPageRecycler = rewardsPageRecycler;
    this.rewardsProgressContainer = rewardsProgressContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root the binding was built from; nothing is inflated or looked up again here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root is inflated detached. With no parent, layout
   * params declared on the XML root cannot be resolved against one, and nothing is attached.
   */
  @NonNull
  public static ActivityRewardsClubCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityRewardsClubCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent
    // still supplies LayoutParams for the root. Attaching is done separately below, so the view
    // handed to bind is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_rewards_club_cash, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already-inflated view as well as from inflate. rootView must be a LinearLayout;
   * otherwise the cast in the final return fails with ClassCastException, and that happens only
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityRewardsClubCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id before searching. A break out of this labelled block
    // therefore leaves id holding exactly the view that was not found, and the code after the
    // block relies on that.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById returns null when no matching view exists under rootView.
      // The first null ends the search, so later views are never looked up. For example, if
      // rewards_header were absent, the twelve lookups before it would succeed and the error would
      // name rewards_header.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.news_scroll_view;
      NestedScrollView newsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newsScrollView == null) {
        break missingId;
      }

      id = R.id.rewards_account_account_button;
      AppCompatButton rewardsAccountAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountAccountButton == null) {
        break missingId;
      }

      id = R.id.rewards_account_linked_container;
      LinearLayout rewardsAccountLinkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountLinkedContainer == null) {
        break missingId;
      }

      id = R.id.rewards_account_pending;
      AppCompatTextView rewardsAccountPending = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPending == null) {
        break missingId;
      }

      id = R.id.rewards_account_pending_container;
      LinearLayout rewardsAccountPendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPendingContainer == null) {
        break missingId;
      }

      id = R.id.rewards_account_pending_label;
      AppCompatTextView rewardsAccountPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPendingLabel == null) {
        break missingId;
      }

      id = R.id.rewards_account_points;
      AppCompatTextView rewardsAccountPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPoints == null) {
        break missingId;
      }

      id = R.id.rewards_account_points_container;
      LinearLayout rewardsAccountPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPointsContainer == null) {
        break missingId;
      }

      id = R.id.rewards_account_points_label;
      AppCompatTextView rewardsAccountPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPointsLabel == null) {
        break missingId;
      }

      id = R.id.rewards_container;
      CoordinatorLayout rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.rewards_header;
      LinearLayout rewardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHeader == null) {
        break missingId;
      }

      id = R.id.rewards_not_linked_button;
      AppCompatButton rewardsNotLinkedButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNotLinkedButton == null) {
        break missingId;
      }

      id = R.id.rewards_not_linked_container;
      LinearLayout rewardsNotLinkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNotLinkedContainer == null) {
        break missingId;
      }

      id = R.id.rewards_not_linked_message;
      AppCompatTextView rewardsNotLinkedMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNotLinkedMessage == null) {
        break missingId;
      }

      id = R.id.rewards_page_recycler;
      RecyclerView rewardsPageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPageRecycler == null) {
        break missingId;
      }

      id = R.id.rewards_progress_container;
      RelativeLayout rewardsProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsProgressContainer == null) {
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

      // Reached only when all twenty-one lookups returned non-null, which is what keeps the
      // @NonNull fields valid.
      return new ActivityRewardsClubCashBinding((LinearLayout) rootView, appbar, collapsingToolbar,
          newsScrollView, rewardsAccountAccountButton, rewardsAccountLinkedContainer,
          rewardsAccountPending, rewardsAccountPendingContainer, rewardsAccountPendingLabel,
          rewardsAccountPoints, rewardsAccountPointsContainer, rewardsAccountPointsLabel,
          rewardsContainer, rewardsHeader, rewardsNotLinkedButton, rewardsNotLinkedContainer,
          rewardsNotLinkedMessage, rewardsPageRecycler, rewardsProgressContainer, toolbar,
          toolbarBack, toolbarTitle);
    }
    // Turns the numeric ID left in id into its full resource name for the message. Callers see a
    // NullPointerException for any missing required view, not a lookup-specific exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
