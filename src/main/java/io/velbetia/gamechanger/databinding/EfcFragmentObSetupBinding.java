/*
 * Binds the efc_fragment_ob_setup layout, whose root is a LinearLayout, to six typed child views:
 * a crest image, two buttons, a container, a welcome text and a toolbar. inflate creates the tree
 * and passes its root to bind. bind resolves each child by id, constructs the binding only if
 * every lookup succeeds, and otherwise throws NullPointerException naming the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcFragmentObSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView latestToolbarCrest;

  @NonNull
  public final AppCompatButton obSetupButton;

  @NonNull
  public final LinearLayout obSetupContainer;

  @NonNull
  public final AppCompatButton obSetupSkip;

  @NonNull
  public final AppCompatTextView obSetupWelcome;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind with views already checked for null, so it just stores them.
   */
  private EfcFragmentObSetupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView latestToolbarCrest, @NonNull AppCompatButton obSetupButton,
      @NonNull LinearLayout obSetupContainer, @NonNull AppCompatButton obSetupSkip,
      @NonNull AppCompatTextView obSetupWelcome, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.latestToolbarCrest = latestToolbarCrest;
    this.obSetupButton = obSetupButton;
    this.obSetupContainer = obSetupContainer;
    this.obSetupSkip = obSetupSkip;
    this.obSetupWelcome = obSetupWelcome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcFragmentObSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcFragmentObSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because the inflater would then return the parent instead of
    // the layout root. parent is still passed so that it can supply layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.efc_fragment_ob_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcFragmentObSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in declaration order, and id is set before each one. For example, a missing
    // ob_setup_skip leaves id at R.id.ob_setup_skip, while the welcome text and toolbar are never
    // looked up.
    missingId: {
      id = R.id.latest_toolbar_crest;
      AppCompatImageView latestToolbarCrest = ViewBindings.findChildViewById(rootView, id);
      if (latestToolbarCrest == null) {
        break missingId;
      }

      id = R.id.ob_setup_button;
      AppCompatButton obSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (obSetupButton == null) {
        break missingId;
      }

      id = R.id.ob_setup_container;
      LinearLayout obSetupContainer = ViewBindings.findChildViewById(rootView, id);
      if (obSetupContainer == null) {
        break missingId;
      }

      id = R.id.ob_setup_skip;
      AppCompatButton obSetupSkip = ViewBindings.findChildViewById(rootView, id);
      if (obSetupSkip == null) {
        break missingId;
      }

      id = R.id.ob_setup_welcome;
      AppCompatTextView obSetupWelcome = ViewBindings.findChildViewById(rootView, id);
      if (obSetupWelcome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new EfcFragmentObSetupBinding((LinearLayout) rootView, latestToolbarCrest, obSetupButton,
          obSetupContainer, obSetupSkip, obSetupWelcome, toolbar);
    }
    // getResourceName gives the full name of the failing id for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
