/*
 * Gives typed access to the onboarding screen layout: a LinearLayoutCompat root containing a
 * toolbar, a title text, a logo image, a description text, a RecyclerView, a skip button and a
 * login container. Construction flows from inflate to bind. bind resolves the seven child IDs in
 * sequence and throws as soon as one is absent, so a returned binding always holds all seven
 * views. The fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LfcOnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayoutCompat loginButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView toolbarTvLogo;

  private LfcOnboardingActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView description, @NonNull LinearLayoutCompat loginButton,
      @NonNull RecyclerView recycler, @NonNull AppCompatButton skipButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatImageView toolbarTvLogo) {
    this.rootView = rootView;
    this.description = description;
    this.loginButton = loginButton;
    this.recycler = recycler;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTvLogo = toolbarTvLogo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LfcOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfcOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind needs. Attaching is then done
    // through parent.addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lfc_onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfcOnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. Breaking out of this labelled block skips the
    // constructor and carries the last tried ID to the error path.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.login_button;
      LinearLayoutCompat loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The recycler ID is shared with the programme fragment layout; each binding resolves it
      // only within its own root.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // If toolbar_tv_logo alone were missing, every earlier lookup would succeed and the
      // exception would name this ID, since id was set just before the search.
      id = R.id.toolbar_tv_logo;
      AppCompatImageView toolbarTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvLogo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast to LinearLayoutCompat
      // can still throw ClassCastException if the root is of another type.
      return new LfcOnboardingActivityBinding((LinearLayoutCompat) rootView, description,
          loginButton, recycler, skipButton, toolbar, toolbarTitle, toolbarTvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
