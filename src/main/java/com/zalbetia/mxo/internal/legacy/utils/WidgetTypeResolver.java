package com.zalbetia.mxo.internal.legacy.utils;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

/**
 * WidgetTypeResolver is a util class allows to determine a type of the view/widget by checking if
 * the view instance of particular aggregated classes hierarchy. It is needed because android
 * RadioButton (as an example) is inherited from Button, so a plain instance check is not enough.
 *
 */
public final class WidgetTypeResolver {

  /**
   * Private constructor is current class can be accessed statically only
   */
  private WidgetTypeResolver() {}

  /**
   * Returns 'true' if the view is a Button and NOT CompoundButton
   *
   * @param v
   *          the view to check
   * @return a {@code boolean} value.
   */
  public static boolean isViewButton(View v) {
    if (v == null) {
      return false;
    }
    if (!(v instanceof Button)) {
      return false;
    }
    // Button view will be classified here
    return !(v instanceof CompoundButton);
  }

}
