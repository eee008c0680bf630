/*
 * Binds the my_test_fragment layout: a LinearLayoutCompat root containing one RecyclerView.
 * inflate builds the tree and passes it to bind. bind requires the recycler child and throws
 * NullPointerException naming its id when it cannot be found beneath the root.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class MyTestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recycler;

  private MyTestFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. attachToParent true requires a non-null parent, since
    // attaching is a separate addView call.
    View root = inflater.inflate(R.layout.my_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTestFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.recycler;
      // Only the root's descendants are searched, so the recycler id must sit below the root, not
      // on it.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Another root type throws ClassCastException after
      // the recycler was found.
      return new MyTestFragmentBinding((LinearLayoutCompat) rootView, recycler);
    }
    // With no recycler the message reads "Missing required view with ID: " followed by the full
    // name, such as "io.velbetia.gamechanger:id/recycler".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
