/*
 * Hooks a CompoundButton so its checked changes are submitted as "ON" or "OFF", while still
 * reaching the listener the app set. inject reads the existing listener by reflection, keeps it as
 * delegate and installs this object in its place. onCheckedChanged then forwards to the delegate
 * before submitting, and eject puts the delegate back. delegateReadFailed is reset by each
 * extractDelegate call; when it is true, inject and eject leave the view's listener untouched.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

import java.lang.reflect.Field;

public class CheckBoxCompoundButtonSubmitCapture extends RapidChangesFilterCapture<CompoundButton.OnCheckedChangeListener, CompoundButton>
    implements CompoundButton.OnCheckedChangeListener {
  private static final String CHECKED_CHANGE_LISTENER_FIELD_NAME = "mOnCheckedChangeListener";
  private boolean delegateReadFailed;

  protected CheckBoxCompoundButtonSubmitCapture(String name, String pageDraftId) {
    super(name, pageDraftId);
  }

  @Override
  public void inject(View v, String viewIdSelector, String pdid) {
    if (CompoundButton.class.isAssignableFrom(v.getClass())) {
      CompoundButton currentView = (CompoundButton) v;
      // Comparing the result with this stops a second inject from saving this object as its own
      // delegate.
      CompoundButton.OnCheckedChangeListener listener = extractDelegate(currentView);
      // skip if the listener is already injected by the capture
      if (listener != this && !delegateReadFailed) {
        delegate = listener;
        // add a new listener, which will be continued receiving calls, pass the call to {@param delegate} and pass
        // data to the Submit Capture.
        currentView.setOnCheckedChangeListener(this);
      }
    } else {
      ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance())
        .error(null, () -> "View should be a CheckBox sibling");
    }
  }

  @Override
  public void eject(View v) throws ClassCastException {
    super.eject(v);
    // restoring the original listener, unless it could not be read and so was never replaced
    if (!delegateReadFailed) {
      ((CompoundButton) v).setOnCheckedChangeListener(delegate);
    }
  }

  @Override
  protected CompoundButton.OnCheckedChangeListener extractDelegate(CompoundButton v) {
    delegateReadFailed = false;
    try {
      Class c = v.getClass();
      // Walks up to CompoundButton because the listener field is declared there, and
      // getDeclaredField only sees a class's own fields.
      while (c != CompoundButton.class) {
        c = c.getSuperclass();
      }
      Field f = c.getDeclaredField(CHECKED_CHANGE_LISTENER_FIELD_NAME);
      f.setAccessible(true);
      return (CompoundButton.OnCheckedChangeListener) f.get(v);
    }
    catch (Exception e) {
      e.printStackTrace();
      // Any reflection failure returns null with the flag set, so the view is not rewired.
      delegateReadFailed = true;
      return null;
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The delegate is null when the view had no listener before inject.
    if (delegate != null) {
      delegate.onCheckedChanged(buttonView, isChecked);
    }
    // The second argument is true only for a RadioButton becoming checked; e.g. a CheckBox
    // unchecking submits "OFF" with false.
    submit(isChecked ? "ON" : "OFF", isChecked && buttonView instanceof RadioButton);
  }
}
