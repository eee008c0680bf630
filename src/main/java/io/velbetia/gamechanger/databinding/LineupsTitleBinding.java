/*
 * Binds the lineups_title layout, holding its LinearLayout root and the text view under
 * lineup_title_text. Both inflate overloads lead to bind, which finds that one child and either
 * returns the holder or throws a NullPointerException naming the id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LineupsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lineupTitleText;

  private LineupsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lineupTitleText) {
    this.rootView = rootView;
    this.lineupTitleText = lineupTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params during inflation; the explicit addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.lineups_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id looked up, so it is the only one the exception below can name.
      id = R.id.lineup_title_text;
      AppCompatTextView lineupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lineupTitleText == null) {
        break missingId;
      }

      return new LineupsTitleBinding((LinearLayout) rootView, lineupTitleText);
    }
    // Reached solely through break missingId, after the lineup_title_text lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
