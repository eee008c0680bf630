package com.zalbetia.mxo.internal.runtime.capture;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

public class CaptureElementDataRetriever {

  /**
   * Returns the view's state as a string, or null for a null view, an unsupported type, or a
   * RadioGroup with nothing checked.
   */
  public static String getOnLoadElementData(View v) throws IllegalArgumentException {
    final String data;
    if (null == v) {
      ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance())
        .error(null, () -> "Attempt to capture data: view shouldn't be null");
      return null;
    }
    // try to cast the view to all widgets known for
    // possible to retrieve a state or text ¯\_(ツ)_/¯
    if (v instanceof CompoundButton) {
      data = getCompoundViewData((CompoundButton) v);
    } else if (v instanceof RadioGroup) {
      int rbIdx = ((RadioGroup) v).getCheckedRadioButtonId();
      // -1 means no button in the group is checked.
      if (rbIdx != -1) {
        // Assumes the checked id resolves to a RadioButton inside this group. If the lookup fails,
        // getText throws.
        RadioButton tv = v.findViewById(rbIdx);
        data = tv.getText().toString();
      } else {
        data = null;
      }
    } else if (v instanceof  CheckedTextView) {
      data = getCheckedTextViewData((CheckedTextView)v);
    } else if (v instanceof TextView) {
      data = getTextViewData((TextView)v);
    } else if (v instanceof WebView) {
      data = getWebViewData((WebView)v);
    } else if (v instanceof DatePicker) {
      data = getDatePickerData((DatePicker)v);
    } else if (v instanceof TimePicker) {
      data = getTimePickerData((TimePicker) v);
    } else if (v instanceof SeekBar) {
      data = getSeekBarData((SeekBar)v);
    } else if (v instanceof NumberPicker) {
      data = getNumberPickerData((NumberPicker) v);
    } else if (v instanceof RatingBar) {
      data = getRatingBarData((RatingBar) v);
    } else {
      ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance())
        .error(null, () -> "Unknown view type " + v.getClass().getSimpleName() + ". Can't retrieve data.");
      data = null;
    }

    return data;
  }

  /**
   * Returns the checkbox values.
   *
   * @param v
   *          a {@link android.widget.CompoundButton} object.
   * @return a {@link java.lang.String} object.
   */
  static String getCompoundViewData(CompoundButton v) {
    return v.isChecked() ? "ON" : "OFF";
  }

  /**
   * Returns the text from the TextView.
   *
   * @param v a {@link android.widget.TextView} object.
   * @return a {@link java.lang.String} object.
   */
  static String getTextViewData(TextView v) {
    return v.getText().toString();
  }

  /**
   * Returns the text from the DatePicker.
   *
   * @param v a {@link android.widget.DatePicker} object.
   * @return a {@link java.lang.String} object.
   */
  static String getDatePickerData(DatePicker v) {
    // The month comes from DatePicker and is zero-based. DateDataFormatter receives it as is.
    return DateDataFormatter.formatDate(v.getYear(), v.getMonth(), v.getDayOfMonth());
  }

  /**
   * Returns the text from the TimePicker.
   *
   * @param v a {@link android.widget.TimePicker} object.
   * @return a {@link java.lang.String} object.
   */
  static String getTimePickerData(TimePicker v) {
    // The hour from TimePicker is in 24-hour form.
    return TimeDataFormatter.formatTime(v.getHour(), v.getMinute());
  }

  /**
   * Returns the checked state of the CheckedTextView.
   *
   * @param v a {@link CheckedTextView} object.
   * @return a {@link java.lang.String} object.
   */
  static String getCheckedTextViewData(CheckedTextView v) {
    return v.isChecked() ? "ON" : "OFF";
  }

  /**
   * Returns the progress of the SeekBar.
   *
   * @param v a {@link SeekBar} object.
   * @return a {@link java.lang.String} object.
   */
  static String getSeekBarData(SeekBar v) {
    return String.valueOf(v.getProgress());
  }

  /**
   * Returns the value of the NumberPicker.
   *
   * @param v a {@link NumberPicker} object.
   * @return a {@link java.lang.String} object.
   */
  static String getNumberPickerData(NumberPicker v) {
    return String.valueOf(v.getValue());
  }

  /**
   * Returns the rating of the RatingBar.
   *
   * @param v a {@link RatingBar} object.
   * @return a {@link java.lang.String} object.
   */
  static String getRatingBarData(RatingBar v) {
    // The rating is a float, so for example 3 is rendered as "3.0".
    return String.valueOf(v.getRating());
  }

  /**
   * Returns the url of the WebView.
   *
   * @param v a {@link WebView} object.
   * @return a {@link java.lang.String} object.
   */
  static String getWebViewData(WebView v) {
    // This may be null if no page has been loaded yet.
    return v.getUrl();
  }
}
