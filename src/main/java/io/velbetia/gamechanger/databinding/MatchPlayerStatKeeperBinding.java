/*
 * Wraps the match_player_stat_keeper layout: a LinearLayout root with a container and two player
 * slots, each holding an image, a name text, three key texts and three value texts. inflate
 * creates the view tree from the layout and hands its root to bind, while a view inflated
 * elsewhere can be passed to bind directly. bind fetches all seventeen child views by id in a set
 * order and constructs the binding only when none is missing; otherwise it throws, naming the
 * first absent id. Every field is final and non-null once construction has finished.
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

public final class MatchPlayerStatKeeperBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView matchPlayerStat1Image;

  /**
   * Slot 1 carries three key texts and three value texts alongside its image and name; slot 2
   * mirrors this set with the matchPlayerStat2 fields.
   */
  @NonNull
  public final AppCompatTextView matchPlayerStat1Key1;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Key2;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Key3;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Name;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Value1;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Value2;

  @NonNull
  public final AppCompatTextView matchPlayerStat1Value3;

  /**
   * First of the eight views of the second slot, which has the same shape as slot 1.
   */
  @NonNull
  public final CircleImageView matchPlayerStat2Image;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Key1;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Key2;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Key3;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Name;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Value1;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Value2;

  @NonNull
  public final AppCompatTextView matchPlayerStat2Value3;

  /**
   * Private, so the only way to obtain an instance is through bind, after each of its seventeen
   * view arguments has passed a null check.
   */
  private MatchPlayerStatKeeperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CircleImageView matchPlayerStat1Image,
      @NonNull AppCompatTextView matchPlayerStat1Key1,
      @NonNull AppCompatTextView matchPlayerStat1Key2,
      @NonNull AppCompatTextView matchPlayerStat1Key3,
      @NonNull AppCompatTextView matchPlayerStat1Name,
      @NonNull AppCompatTextView matchPlayerStat1Value1,
      @NonNull AppCompatTextView matchPlayerStat1Value2,
      @NonNull AppCompatTextView matchPlayerStat1Value3,
      @NonNull CircleImageView matchPlayerStat2Image,
      @NonNull AppCompatTextView matchPlayerStat2Key1,
      @NonNull AppCompatTextView matchPlayerStat2Key2,
      @NonNull AppCompatTextView matchPlayerStat2Key3,
      @NonNull AppCompatTextView matchPlayerStat2Name,
      @NonNull AppCompatTextView matchPlayerStat2Value1,
      @NonNull AppCompatTextView matchPlayerStat2Value2,
      @NonNull AppCompatTextView matchPlayerStat2Value3) {
    this.rootView = rootView;
    this.container = container;
    this.matchPlayerStat1Image = matchPlayerStat1Image;
    this.matchPlayerStat1Key1 = matchPlayerStat1Key1;
    this.matchPlayerStat1Key2 = matchPlayerStat1Key2;
    this.matchPlayerStat1Key3 = matchPlayerStat1Key3;
    this.matchPlayerStat1Name = matchPlayerStat1Name;
    this.matchPlayerStat1Value1 = matchPlayerStat1Value1;
    this.matchPlayerStat1Value2 = matchPlayerStat1Value2;
    this.matchPlayerStat1Value3 = matchPlayerStat1Value3;
    this.matchPlayerStat2Image = matchPlayerStat2Image;
    this.matchPlayerStat2Key1 = matchPlayerStat2Key1;
    this.matchPlayerStat2Key2 = matchPlayerStat2Key2;
    this.matchPlayerStat2Key3 = matchPlayerStat2Key3;
    this.matchPlayerStat2Name = matchPlayerStat2Name;
    this.matchPlayerStat2Value1 = matchPlayerStat2Value1;
    this.matchPlayerStat2Value2 = matchPlayerStat2Value2;
    this.matchPlayerStat2Value3 = matchPlayerStat2Value3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchPlayerStatKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPlayerStatKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root rather than the parent and only uses the parent to produce matching layout params.
    View root = inflater.inflate(R.layout.match_player_stat_keeper, parent, false);
    // Attaching is done here instead, after inflation; a true flag with a null parent ends in
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so the same missing-view check applies whether the tree was
    // just inflated or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static MatchPlayerStatKeeperBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id still set to the failing id,
    // skipping construction and falling through to the error path.
    missingId: {
      // The order is container, then slot 1 image, keys, name and values, then slot 2 the same
      // way; for example, a layout lacking both match_player_stat_1_key_3 and
      // match_player_stat_2_name reports the key, because it is looked up first.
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

      id = R.id.match_player_stat_1_key_1;
      AppCompatTextView matchPlayerStat1Key1 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Key1 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_key_2;
      AppCompatTextView matchPlayerStat1Key2 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Key2 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_key_3;
      AppCompatTextView matchPlayerStat1Key3 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Key3 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_name;
      AppCompatTextView matchPlayerStat1Name = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Name == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_value_1;
      AppCompatTextView matchPlayerStat1Value1 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Value1 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_value_2;
      AppCompatTextView matchPlayerStat1Value2 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Value2 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_1_value_3;
      AppCompatTextView matchPlayerStat1Value3 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat1Value3 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_image;
      CircleImageView matchPlayerStat2Image = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Image == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_key_1;
      AppCompatTextView matchPlayerStat2Key1 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Key1 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_key_2;
      AppCompatTextView matchPlayerStat2Key2 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Key2 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_key_3;
      AppCompatTextView matchPlayerStat2Key3 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Key3 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_name;
      AppCompatTextView matchPlayerStat2Name = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Name == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_value_1;
      AppCompatTextView matchPlayerStat2Value1 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Value1 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_value_2;
      AppCompatTextView matchPlayerStat2Value2 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Value2 == null) {
        break missingId;
      }

      id = R.id.match_player_stat_2_value_3;
      AppCompatTextView matchPlayerStat2Value3 = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayerStat2Value3 == null) {
        break missingId;
      }

      // Only reached once all seventeen views are found; the cast fails with ClassCastException
      // when the root is not a LinearLayout.
      return new MatchPlayerStatKeeperBinding((LinearLayout) rootView, container,
          matchPlayerStat1Image, matchPlayerStat1Key1, matchPlayerStat1Key2, matchPlayerStat1Key3,
          matchPlayerStat1Name, matchPlayerStat1Value1, matchPlayerStat1Value2,
          matchPlayerStat1Value3, matchPlayerStat2Image, matchPlayerStat2Key1, matchPlayerStat2Key2,
          matchPlayerStat2Key3, matchPlayerStat2Name, matchPlayerStat2Value1, matchPlayerStat2Value2,
          matchPlayerStat2Value3);
    }
    // Turns the failing integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a returned binding always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
