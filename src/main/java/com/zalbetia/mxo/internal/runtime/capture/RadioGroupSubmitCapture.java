/*
 * Replaces a RadioGroup's checked-change listener with this capture, keeping the previous listener
 * as the delegate, and restores that listener on eject. Each selection is first passed to the
 * delegate and then submitted as the checked button's text through the rapid-change filtering base
 * class.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalbetia.mxo.internal.legacy.highlight.listeners.OneOnCheckedChangeListener;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

/**
 * RadioButtons sibling of a {@link RadioGroup}'s injection object.
 */
class RadioGroupSubmitCapture
    extends RapidChangesFilterCapture<RadioGroup.OnCheckedChangeListener, RadioGroup>
    implements RadioGroup.OnCheckedChangeListener {

  protected RadioGroupSubmitCapture(String attributePath, String interactionPathUri) {
    super(attributePath, interactionPathUri);
  }

  @Override
  protected RadioGroup.OnCheckedChangeListener extractDelegate(RadioGroup group) {
      return OneOnCheckedChangeListener.getOnCheckedChangeListener(group);
  }

  @Override
  public void inject(View view, String attributePath, String interactionPathUri) {
    // A wrong view type is only logged; the cast below still throws ClassCastException for a view
    // that is not a RadioGroup.
    if(!RadioGroup.class.isAssignableFrom(view.getClass()))
        ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(null, () -> "View should be a RadioGroup sibling");

    RadioGroup group = (RadioGroup) view;

   RadioGroup.OnCheckedChangeListener listener = extractDelegate(group);
    // Re-injecting the same capture would otherwise make it its own delegate and recurse endlessly
    // on every change.
    if(listener != this) {
        delegate = listener;
        group.setOnCheckedChangeListener(this);
    }
  }

  @Override
  public void eject(View view) throws ClassCastException {
    // Base cleanup runs first, then the listener that was in place before injection is put back.
    super.eject(view);
    // restoring the original listener
    ((RadioGroup) view).setOnCheckedChangeListener(delegate);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The original listener runs before the capture, so the app's own handling is kept.
    if(delegate != null)
        delegate.onCheckedChanged(group,checkedId);

    // When the check is cleared, checkedId is -1 and the lookup returns null, so an empty string
    // is submitted.
    RadioButton radioButton = group.findViewById(checkedId);

    // If getting radioButton returns null, an empty string will be
    // submitted.
    String submittedText = radioButton != null ? radioButton.getText().toString() : "";
    submit(submittedText, true);
  }
}
