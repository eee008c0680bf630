/*
 * View binding for the aggregated_social_post layout with a RelativeLayout root, a header, two
 * line views, a logo image and a WebView. inflate builds the view, attaches it when asked, and
 * then calls bind. bind looks up each child in a fixed order and builds the binding only if all
 * five are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
public final class AggregatedSocialPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View socialLineLeft;

  @NonNull
  public final View socialLineRight;

  @NonNull
  public final ImageView socialLogo;

  @NonNull
  public final WebView webView;

  private AggregatedSocialPostBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull View socialLineLeft, @NonNull View socialLineRight,
      @NonNull ImageView socialLogo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.socialLineLeft = socialLineLeft;
    this.socialLineRight = socialLineRight;
    this.socialLogo = socialLogo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedSocialPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedSocialPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.aggregated_social_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedSocialPostBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The labelled block acts as an early exit: any null lookup jumps past the constructor call to
    // the error code below, with id still holding the missing view's id. For example, if header
    // and both lines resolve but social_logo does not, id equals R.id.social_logo and the message
    // names that resource.
    missingId: {
      id = R.id.header;
      // findChildViewById returns null when no view with this id exists below rootView, and that
      // null sends control to the error path.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.social_line_left;
      View socialLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (socialLineLeft == null) {
        break missingId;
      }

      id = R.id.social_line_right;
      View socialLineRight = ViewBindings.findChildViewById(rootView, id);
      if (socialLineRight == null) {
        break missingId;
      }

      id = R.id.social_logo;
      ImageView socialLogo = ViewBindings.findChildViewById(rootView, id);
      if (socialLogo == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout, or the
      // cast throws.
      return new AggregatedSocialPostBinding((RelativeLayout) rootView, header, socialLineLeft,
          socialLineRight, socialLogo, webView);
    }
    // getResourceName converts the numeric id into its resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
