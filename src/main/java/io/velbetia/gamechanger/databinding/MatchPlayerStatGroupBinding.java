/*
 * Wraps the match_player_stat_group layout: a LinearLayout root holding a container, a title text
 * and four stat slots, each made of an image, a name text and a value text. A caller either
 * inflates the layout through inflate, which always finishes by calling bind, or passes an already
 * inflated view straight to bind. bind resolves all fourteen child views by id in a fixed order
 * and builds an instance only once every lookup has succeeded. That makes each public field
 * non-null, and because the fields are final a binding keeps pointing at the same views for its
 * whole life.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;

public final class MatchPlayerStatGroupBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; it is the very view handed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Each of the four slots follows one pattern: slot n has matchPlayerStatNImage,
   * matchPlayerStatNName and matchPlayerStatNValue, for n from 1 to 4.
   */
  @NonNull
  public final CircleImageView matchPlayerStat1Image;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Name;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Value;

  @NonNull
  public final CircleImageView matchPlayerStat2Image;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Name;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Value;

  @NonNull
  public final CircleImageView matchPlayerStat3Image;

  @NonNull
  public final AppCompatTextView matchPlayerStat3Name;

  @NonNull
  public final AppCompatTextView matchPlayerStat3Value;

  @NonNull
  public final CircleImageView matchPlayerStat4Image;

  @NonNull
  public final AppCompatTextView matchPlayerStat4Name;

  @NonNull
  public final AppCompatTextView matchPlayerStat4Value;

  /**
   * Looked up last in bind, so it is reported as missing only when all thirteen other views were
   * found.
   */
  @NonNull
  public final AppCompatTextView matchPlayerStatGroupTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every view
   * before passing it in.
   */
  private MatchPlayerStatGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CircleImageView matchPlayerStat1Image,
      @NonNull AppCompatTextView matchPlayerStat1Name,
      @NonNull AppCompatTextView matchPlayerStat1Value,
      @NonNull CircleImageView matchPlayerStat2Image,
      @NonNull AppCompatTextView matchPlayerStat2Name,
      @NonNull AppCompatTextView matchPlayerStat2Value,
      @NonNull CircleImageView matchPlayerStat3Image,
      @NonNull AppCompatTextView matchPlayerStat3Name,
      @NonNull AppCompatTextView matchPlayerStat3Value,
      @NonNull CircleImageView matchPlayerStat4Image,
      @NonNull AppCompatTextView matchPlayerStat4Name,
      @NonNull AppCompatTextView matchPlayerStat4Value,
      @NonNull AppCompatTextView matchPlayerStatGroupTitle) {
    this.rootView = rootView;
    this.container = container;
    this.matchPlayerStat1Image = matchPlayerStat1Image;
    this.matchPlayerStat1Name = matchPlayerStat1Name;
    this.matchPlayerStat1Value = matchPlayerStat1Value;
    this.matchPlayerStat2Image = matchPlayerStat2Image;
    this.matchPlayerStat2Name = matchPlayerStat2Name;
    this.matchPlayerStat2Value = matchPlayerStat2Value;
    this.matchPlayerStat3Image = matchPlayerStat3Image;
    this.matchPlayerStat3Name = matchPlayerStat3Name;
    this.matchPlayerStat3Value = matchPlayerStat3Value;
    this.matchPlayerStat4Image = matchPlayerStat4Image;
    this.matchPlayerStat4Name = matchPlayerStat4Name;
    this.matchPlayerStat4Value = matchPlayerStat4Value;
    this.matchPlayerStatGroupTitle = matchPlayerStatGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchPlayerStatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPlayerStatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching, and makes it return the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.match_player_stat_group, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchPlayerStatGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: breaking out leaves id holding the
    // id that was not found, and the code after the block reports it.
    missingId: {
      // Lookups run in a fixed order and the first null wins; for example, if both container and
      // the group title are absent, the error names container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_image;
      CircleImageView matchPlayerStat1Image = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Image == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_name;
      AppCompatTextView matchPlayerStat1Name = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Name == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_value;
      AppCompatTextView matchPlayerStat1Value = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Value == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_image;
      CircleImageView matchPlayerStat2Image = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Image == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_name;
      AppCompatTextView matchPlayerStat2Name = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Name == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_value;
      AppCompatTextView matchPlayerStat2Value = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Value == null) {
        break missingId;
      }

      id = R.id.match_player_stat_3_image;
      CircleImageView matchPlayerStat3Image = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat3Image == null) {
        break missingId;
      }

      id = R.id.match_player_stat_3_name;
      AppCompatTextView matchPlayerStat3Name = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat3Name == null) {
        break missingId;
      }

      id = R.id.match_player_stat_3_value;
      AppCompatTextView matchPlayerStat3Value = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat3Value == null) {
        break missingId;
      }

      id = R.id.match_player_stat_4_image;
      CircleImageView matchPlayerStat4Image = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat4Image == null) {
        break missingId;
      }

      id = R.id.match_player_stat_4_name;
      AppCompatTextView matchPlayerStat4Name = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat4Name == null) {
        break missingId;
      }

      id = R.id.match_player_stat_4_value;
      AppCompatTextView matchPlayerStat4Value = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat4Value == null) {
        break missingId;
      }

      id = R.id.match_player_stat_group_title;
      AppCompatTextView matchPlayerStatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStatGroupTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new MatchPlayerStatGroupBinding((LinearLayout) rootView, container,
          matchPlayerStat1Image, matchPlayerStat1Name, matchPlayerStat1Value, matchPlayerStat2Image,
          matchPlayerStat2Name, matchPlayerStat2Value, matchPlayerStat3Image, matchPlayerStat3Name,
          matchPlayerStat3Value, matchPlayerStat4Image, matchPlayerStat4Name, matchPlayerStat4Value,
          matchPlayerStatGroupTitle);
    }
    // Converts the numeric id into its full resource name, so the message identifies the missing
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means no caller ever receives a binding with an absent view, which is
    // what lets the fields be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
