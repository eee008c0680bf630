/*
 * Binds the news-article screen layout, rooted at a CoordinatorLayout, to thirteen typed fields.
 * These cover its app bar, collapsing toolbar, header texts and image, title container, share
 * button, web view, progress bar and toolbar parts. An instance is created only through bind,
 * either called directly on an existing tree or reached through inflate, which first builds the
 * tree from the layout resource. bind looks up each child in turn and constructs the object only
 * when all thirteen are found, so code holding a binding can use any field without null checks.
 * getRoot hands back the same CoordinatorLayout that bind was given.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

public final class ActivityNewsArticleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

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

  @NonNull
  public final ImageButton newsShare;

  @NonNull
  public final WebView newsWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, after every child has been
   * confirmed present; the constructor itself just stores references.
   */
  private ActivityNewsArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatTextView newsArticleHeaderCategory,
      @NonNull AppCompatTextView newsArticleHeaderDate,
      @NonNull AppCompatImageView newsArticleHeaderImage,
      @NonNull AppCompatTextView newsArticleHeaderTitle,
      @NonNull LinearLayout newsArticleTitleContainer, @NonNull ImageButton newsShare,
      @NonNull WebView newsWebView, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.newsArticleHeaderCategory = newsArticleHeaderCategory;
    this.newsArticleHeaderDate = newsArticleHeaderDate;
    this.newsArticleHeaderImage = newsArticleHeaderImage;
    this.newsArticleHeaderTitle = newsArticleHeaderTitle;
    this.newsArticleTitleContainer = newsArticleTitleContainer;
    this.newsShare = newsShare;
    this.newsWebView = newsWebView;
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

  /**
   * Equivalent to passing a null parent and false, so the inflated root is neither given container
   * layout params nor attached.
   */
  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, so bind always
    // receives the CoordinatorLayout itself; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_article, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that ask to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsArticleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // id is updated before every lookup so the label exit leaves it pointing at the first absent
    // child. Because the order is fixed, if news_web_view and progressBar were both missing, only
    // news_web_view would appear in the message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      id = R.id.news_share;
      ImageButton newsShare = ViewBindings.findChildViewById(rootView, id);
      if (newsShare == null) {
        break missingId;
      }

      id = R.id.news_web_view;
      WebView newsWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsWebView == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, so a failure here reports a resource name
      // ending in progressBar.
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

      // Reached only after all thirteen lookups succeed. The cast requires the given root to be a
      // CoordinatorLayout and throws ClassCastException for any other view type.
      return new ActivityNewsArticleBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, newsArticleHeaderCategory, newsArticleHeaderDate,
          newsArticleHeaderImage, newsArticleHeaderTitle, newsArticleTitleContainer, newsShare,
          newsWebView, progressBar, toolbar, toolbarBack, toolbarTitle);
    }
    // Looks up the full resource name for the failing id so the thrown message identifies the
    // missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
