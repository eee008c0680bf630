/*
 * Data-binding base for the lineup_predictor_formation_picker_item layout, holding an image view
 * and a bindable FormationEnum variable. The class is abstract and setFormation has no body here,
 * so the concrete binding returned by inflate or bind decides how a new formation reaches the
 * views. Every factory routes through ViewDataBinding, via inflateInternal or bind, with this
 * layout's ID. The overloads without a component fill in DataBindingUtil's default component.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.constants.FormationEnum;

public abstract class LineupPredictorFormationPickerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Backing value for the layout's formation variable; getFormation reads it directly and can
   * return null before any formation is set.
   */
  @Bindable
  protected FormationEnum mFormation;

  protected LineupPredictorFormationPickerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * Declared without a body; the concrete binding class supplies the behaviour.
   */
  public abstract void setFormation(@Nullable FormationEnum formation);

  @Nullable
  public FormationEnum getFormation() {
    return mFormation;
  }

  @NonNull
  public static LineupPredictorFormationPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is whatever was set through
    // DataBindingUtil.setDefaultComponent, or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineupPredictorFormationPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes above, attaching is left to inflateInternal with
    // attachToRoot as given, and the binding instance comes from the data-binding runtime rather
    // than a constructor call here.
    return ViewDataBinding.<LineupPredictorFormationPickerItemBinding>inflateInternal(inflater, R.layout.lineup_predictor_formation_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static LineupPredictorFormationPickerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineupPredictorFormationPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form: null root and attach false, so the view has no parent until the caller adds
    // it.
    return ViewDataBinding.<LineupPredictorFormationPickerItemBinding>inflateInternal(inflater, R.layout.lineup_predictor_formation_picker_item, null, false, component);
  }

  @NonNull
  public static LineupPredictorFormationPickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineupPredictorFormationPickerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for an existing view from its layout ID; the cast
    // narrows its general result to this type.
    return (LineupPredictorFormationPickerItemBinding)bind(component, view, R.layout.lineup_predictor_formation_picker_item);
  }
}
