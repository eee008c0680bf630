/*
 * View binding for the aggregated_twitter layout, which has a CardView root with a handle label,
 * an image, a body text and the text's container. inflate creates the view, adds it to parent when
 * requested, and returns bind's result. bind checks the four children in the order handle, image,
 * text, container. Any absent view stops the sequence, and the thrown NullPointerException names
 * the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
public final class AggregatedTwitterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView twitterHandle;

  @NonNull
  public final AppCompatImageView twitterImage;

  @NonNull
  public final AppCompatTextView twitterText;

  @NonNull
  public final LinearLayout twitterTextContainer;

  private AggregatedTwitterBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView twitterHandle, @NonNull AppCompatImageView twitterImage,
      @NonNull AppCompatTextView twitterText, @NonNull LinearLayout twitterTextContainer) {
    this.rootView = rootView;
    this.twitterHandle = twitterHandle;
    this.twitterImage = twitterImage;
    this.twitterText = twitterText;
    this.twitterTextContainer = twitterTextContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatedTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregatedTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment is done only by the addView below, and only when
    // attachToParent is true; a null parent with true throws.
    View root = inflater.inflate(R.layout.aggregated_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregatedTwitterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set. For example, if twitter_handle and
    // twitter_image resolve but twitter_text does not, the exception names twitter_text, and
    // twitter_text_container is never checked.
    missingId: {
      id = R.id.twitter_handle;
      // Returns null if no descendant of rootView carries this id, which triggers the break just
      // below.
      AppCompatTextView twitterHandle = ViewBindings.findChildViewById(rootView, id);
      if (twitterHandle == null) {
        break missingId;
      }

      id = R.id.twitter_image;
      AppCompatImageView twitterImage = ViewBindings.findChildViewById(rootView, id);
      if (twitterImage == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      AppCompatTextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.twitter_text_container;
      LinearLayout twitterTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (twitterTextContainer == null) {
        break missingId;
      }

      // Reached only once all four views exist; the root has to be a CardView for the cast to
      // succeed.
      return new AggregatedTwitterBinding((CardView) rootView, twitterHandle, twitterImage,
          twitterText, twitterTextContainer);
    }
    // getResourceName turns the numeric id of the missing view into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
