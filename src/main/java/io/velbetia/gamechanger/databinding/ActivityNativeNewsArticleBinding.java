/*
 * Wraps the view tree of the activity_native_news_article layout, whose root is a
 * CoordinatorLayout, in an object whose final fields hold eighteen child views: an app bar with a
 * collapsing toolbar, header text and image views, a scroll view with a RecyclerView, a membership
 * panel with a button, a share button, a progress bar and toolbar controls. The inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind looks up each child by
 * id in a fixed order and either returns a binding with every field set or throws naming the first
 * id it could not find. After construction the fields never change.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class ActivityNativeNewsArticleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by a search beneath the root, like every public field here, so it is a descendant of
   * rootView and never the root itself.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * membershipPaidContainer, membershipPaidFindOutMore and membershipPaidFrame are each looked up
   * on their own, so the layout must contain all three for bind to succeed.
   */
  @NonNull
  public final LinearLayout membershipPaidContainer;

  @NonNull
  public final AppCompatButton membershipPaidFindOutMore;

  @NonNull
  public final FrameLayout membershipPaidFrame;

  @NonNull
  public final AppCompatTextView newsArticleAuthor;

  @NonNull
  public final AppCompatTextView newsArticleHeaderCategory;

  @NonNull
  public final AppCompatTextView newsArticleHeaderDate;

  @NonNull
  public final AppCompatImageView newsArticleHeaderImage;

  @NonNull
  public final AppCompatTextView newsArticleHeaderTitle;

  @NonNull
  public final LinearLayout newsArticleTitleContainer;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are not set by this class,
   * so callers must attach them before it shows content.
   */
  @NonNull
  public final RecyclerView newsContentRecycler;

  @NonNull
  public final NestedScrollView newsScrollView;

  @NonNull
  public final ImageButton newsShare;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so a binding comes only from bind, which calls it once all eighteen lookups have
   * succeeded, making every field non-null.
   */
  private ActivityNativeNewsArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout membershipPaidContainer,
      @NonNull AppCompatButton membershipPaidFindOutMore,
      @NonNull FrameLayout membershipPaidFrame, @NonNull AppCompatTextView newsArticleAuthor,
      @NonNull AppCompatTextView newsArticleHeaderCategory,
      @NonNull AppCompatTextView newsArticleHeaderDate,
      @NonNull AppCompatImageView newsArticleHeaderImage,
      @NonNull AppCompatTextView newsArticleHeaderTitle,
      @NonNull LinearLayout newsArticleTitleContainer,
      @NonNull RecyclerView newsContentRecycler, @NonNull NestedScrollView newsScrollView,
      @NonNull ImageButton newsShare, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.membershipPaidContainer = membershipPaidContainer;
    this.membershipPaidFindOutMore = membershipPaidFindOutMore;
    this.membershipPaidFrame = membershipPaidFrame;
    this.newsArticleAuthor = newsArticleAuthor;
    this.newsArticleHeaderCategory = newsArticleHeaderCategory;
    this.newsArticleHeaderDate = newsArticleHeaderDate;
    this.newsArticleHeaderImage = newsArticleHeaderImage;
    this.newsArticleHeaderTitle = newsArticleHeaderTitle;
    this.newsArticleTitleContainer = newsArticleTitleContainer;
    this.newsContentRecycler = newsContentRecycler;
    this.newsScrollView = newsScrollView;
    this.newsShare = newsShare;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true returns parent rather
    // than the layout root; bind must get the layout root, and parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_native_news_article, parent, false);
    // When attachToParent is true, parent must be non-null, since the inflated root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeNewsArticleBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; if both news_share and toolbar_title
      // were absent, the exception would name only news_share, which is checked earlier.
      id = R.id.appbar;
      // The view under each id must be of the declared type, or this assignment throws a
      // ClassCastException before the null check is reached.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.membership_paid_container;
      LinearLayout membershipPaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaidContainer == null) {
        break missingId;
      }

      id = R.id.membership_paid_find_out_more;
      AppCompatButton membershipPaidFindOutMore = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaidFindOutMore == null) {
        break missingId;
      }

      id = R.id.membership_paid_frame;
      FrameLayout membershipPaidFrame = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaidFrame == null) {
        break missingId;
      }

      id = R.id.news_article_author;
      AppCompatTextView newsArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleAuthor == null) {
        break missingId;
      }

      id = R.id.news_article_header_category;
      AppCompatTextView newsArticleHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleHeaderCategory == null) {
        break missingId;
      }

      id = R.id.news_article_header_date;
      AppCompatTextView newsArticleHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleHeaderDate == null) {
        break missingId;
      }

      id = R.id.news_article_header_image;
      AppCompatImageView newsArticleHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleHeaderImage == null) {
        break missingId;
      }

      id = R.id.news_article_header_title;
      AppCompatTextView newsArticleHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleHeaderTitle == null) {
        break missingId;
      }

      id = R.id.news_article_title_container;
      LinearLayout newsArticleTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsArticleTitleContainer == null) {
        break missingId;
      }

      id = R.id.news_content_recycler;
      RecyclerView newsContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsContentRecycler == null) {
        break missingId;
      }

      id = R.id.news_scroll_view;
      NestedScrollView newsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newsScrollView == null) {
        break missingId;
      }

      id = R.id.news_share;
      ImageButton newsShare = ViewBindings.findChildViewById(rootView, id);
      if (newsShare == null) {
        break missingId;
      }

      // This id is written progressBar in camel case, unlike the snake_case ids around it; the
      // reference must match the layout id exactly as written.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // rootView must itself be a CoordinatorLayout; any other root type fails here with a
      // ClassCastException, after every child lookup has already succeeded.
      return new ActivityNativeNewsArticleBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, membershipPaidContainer, membershipPaidFindOutMore,
          membershipPaidFrame, newsArticleAuthor, newsArticleHeaderCategory, newsArticleHeaderDate,
          newsArticleHeaderImage, newsArticleHeaderTitle, newsArticleTitleContainer,
          newsContentRecycler, newsScrollView, newsShare, progressBar, toolbar, toolbarBack,
          toolbarTitle);
    }
    // Reached only by a break, so id holds the id of the failed lookup; getResourceName turns it
    // into the resource's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
