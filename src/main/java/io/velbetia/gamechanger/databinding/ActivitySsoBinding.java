/*
 * Gives typed access to the four views of R.layout.activity_sso: a title text view, a web view, a
 * toolbar and its back button. inflate creates the hierarchy and forwards its root to bind, which
 * checks each view in order and constructs the binding only if all four exist. Unlike the other
 * bindings in this package, the root is a LinearLayout, so getRoot returns that type.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class ActivitySsoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatTextView ssoTitle;

  @NonNull public final WebView ssoWebView;

  @NonNull public final Toolbar toolbar;

  @NonNull public final AppCompatImageButton toolbarBack;

  private ActivitySsoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ssoTitle, @NonNull WebView ssoWebView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.ssoTitle = ssoTitle;
    this.ssoWebView = ssoWebView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and the attach is done below
    // when requested.
    View root = inflater.inflate(R.layout.activity_sso, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first missing view breaks out of this block with id set to its id, so later lookups are
    // skipped and that view is the one reported.
    missingId: {
      id = R.id.sso_title;
      AppCompatTextView ssoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssoTitle == null) {
        break missingId;
      }

      id = R.id.sso_web_view;
      WebView ssoWebView = ViewBindings.findChildViewById(rootView, id);
      if (ssoWebView == null) {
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

      // The cast matches the declared LinearLayout root; a root of any other class throws
      // ClassCastException.
      return new ActivitySsoBinding((LinearLayout) rootView, ssoTitle, ssoWebView, toolbar,
          toolbarBack);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
