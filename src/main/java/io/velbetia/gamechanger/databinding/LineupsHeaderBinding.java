/*
 * Binds the lineups_header layout: a LinearLayout root with away and home crest images and a
 * SwitchCompat. inflate builds the header and passes it to bind. bind resolves the three children
 * in the order away crest, home crest, switch. It returns the holder when all exist and otherwise
 * throws a NullPointerException carrying the resource name of the first missing one.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LineupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView lineupsAwayCrest;

  @NonNull
  public final AppCompatImageView lineupsHomeCrest;

  /**
   * A SwitchCompat, so callers can read or set its checked state and listen for toggles through
   * the AppCompat switch API.
   */
  @NonNull
  public final SwitchCompat lineupsSwitch;

  private LineupsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView lineupsAwayCrest, @NonNull AppCompatImageView lineupsHomeCrest,
      @NonNull SwitchCompat lineupsSwitch) {
    this.rootView = rootView;
    this.lineupsAwayCrest = lineupsAwayCrest;
    this.lineupsHomeCrest = lineupsHomeCrest;
    this.lineupsSwitch = lineupsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params, and addView
    // below performs the attach when requested.
    View root = inflater.inflate(R.layout.lineups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for reporting: if both crests were absent, only lineups_away_crest is named,
      // because the first null breaks out.
      id = R.id.lineups_away_crest;
      AppCompatImageView lineupsAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (lineupsAwayCrest == null) {
        break missingId;
      }

      id = R.id.lineups_home_crest;
      AppCompatImageView lineupsHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (lineupsHomeCrest == null) {
        break missingId;
      }

      id = R.id.lineups_switch;
      SwitchCompat lineupsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lineupsSwitch == null) {
        break missingId;
      }

      // All three children exist at this point; the LinearLayout cast of the root is the only
      // remaining way for bind to fail.
      return new LineupsHeaderBinding((LinearLayout) rootView, lineupsAwayCrest, lineupsHomeCrest,
          lineupsSwitch);
    }
    // id still holds the lookup that failed when the block was left, so the message points to that
    // single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
