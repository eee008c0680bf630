/*
 * Binds the menu hero layout, a LinearLayout root holding a card with background, gradient and
 * icon images and a title, to typed views. inflate builds the tree from the layout resource, and
 * bind finds each of the five children by id before calling the private constructor. The fields
 * are final and non-null once construction succeeds. A missing child makes bind throw a
 * NullPointerException naming its id, and no binding is returned.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FfcMenuHeroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.menu_option_background constant as FfcFragmentTablesBinding. Ids are shared
   * across layouts, so this binding resolves the copy under its own root.
   */
  @NonNull
  public final ImageView menuOptionBackground;

  /**
   * Typed CardView, so the view with this id must be androidx.cardview.widget.CardView or the
   * assignment cast in bind fails.
   */
  @NonNull
  public final CardView menuOptionCard;

  @NonNull
  public final ImageView menuOptionGradient;

  @NonNull
  public final ImageView menuOptionIcon;

  @NonNull
  public final TextView menuOptionTitle;

  private FfcMenuHeroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuOptionBackground, @NonNull CardView menuOptionCard,
      @NonNull ImageView menuOptionGradient, @NonNull ImageView menuOptionIcon,
      @NonNull TextView menuOptionTitle) {
    this.rootView = rootView;
    this.menuOptionBackground = menuOptionBackground;
    this.menuOptionCard = menuOptionCard;
    this.menuOptionGradient = menuOptionGradient;
    this.menuOptionIcon = menuOptionIcon;
    this.menuOptionTitle = menuOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FfcMenuHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is a detached view without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FfcMenuHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false, inflate returns this layout's root, which bind then treats
    // as the LinearLayout root. A true flag with a null parent would fail on the addView call
    // below.
    View root = inflater.inflate(R.layout.ffc_menu_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FfcMenuHeroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // A null from findChildViewById means no view with this id was found. A found view of the
      // wrong class instead throws ClassCastException on this assignment.
      id = R.id.menu_option_background;
      ImageView menuOptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionBackground == null) {
        break missingId;
      }

      id = R.id.menu_option_card;
      CardView menuOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionCard == null) {
        break missingId;
      }

      id = R.id.menu_option_gradient;
      ImageView menuOptionGradient = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionGradient == null) {
        break missingId;
      }

      id = R.id.menu_option_icon;
      ImageView menuOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionIcon == null) {
        break missingId;
      }

      id = R.id.menu_option_title;
      TextView menuOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast requires the layout's outer view
      // to be a LinearLayout.
      return new FfcMenuHeroBinding((LinearLayout) rootView, menuOptionBackground, menuOptionCard,
          menuOptionGradient, menuOptionIcon, menuOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if the card and the title are both
    // absent, the message names menu_option_card, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
