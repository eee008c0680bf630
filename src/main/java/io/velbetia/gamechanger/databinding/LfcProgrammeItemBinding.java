/*
 * Declares the data-binding holder for the programme item layout: eight typed views plus a
 * bindable LFC_TvProgramme that layout expressions can read. Instances come only from the static
 * inflate and bind factories. These route through ViewDataBinding with either a caller-supplied
 * component or DataBindingUtil's default one. setProgramme is left abstract for a subclass, while
 * getProgramme returns whatever is stored in mProgramme, which this class never assigns and so
 * starts null.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.versions.lfc.LFC_TvProgramme;

public abstract class LfcProgrammeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView timezone;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected LFC_TvProgramme mProgramme;

  protected LfcProgrammeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView date, AppCompatTextView description, CardView imageCard,
      AppCompatTextView more, AppCompatTextView tag, AppCompatImageView thumbnail,
      AppCompatTextView timezone, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.description = description;
    this.imageCard = imageCard;
    this.more = more;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.timezone = timezone;
    this.title = title;
  }

  public abstract void setProgramme(@Nullable LFC_TvProgramme programme);

  @Nullable
  public LFC_TvProgramme getProgramme() {
    return mProgramme;
  }

  @NonNull
  public static LfcProgrammeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, and
    // ViewDataBinding.inflateInternal performs any attaching itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LfcProgrammeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter lets a caller supply a binding component other than the default;
    // this overload is marked deprecated.
    return ViewDataBinding.<LfcProgrammeItemBinding>inflateInternal(inflater, R.layout.lfc_programme_item, root, attachToRoot, component);
  }

  @NonNull
  public static LfcProgrammeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LfcProgrammeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the item is returned detached.
    return ViewDataBinding.<LfcProgrammeItemBinding>inflateInternal(inflater, R.layout.lfc_programme_item, null, false, component);
  }

  public static LfcProgrammeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LfcProgrammeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the lfc_programme_item layout ID to the inherited static bind, and the cast narrows
    // its ViewDataBinding result to this type.
    return (LfcProgrammeItemBinding)bind(component, view, R.layout.lfc_programme_item);
  }
}
