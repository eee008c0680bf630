/*
 * Captures text in a TextView by registering itself as a TextWatcher and submitting the whole text
 * after each edit to the parent's debounced send, so fast typing turns into one send of the final
 * text. TextView holds a list of watchers, so no earlier listener is saved or forwarded, and
 * extractDelegate returns null.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

class TextViewSubmitCapture extends RapidChangesFilterCapture<TextWatcher, TextView> implements TextWatcher {
    protected TextViewSubmitCapture(String attrTypeId, String interactionPath) {
        super(attrTypeId, interactionPath);
    }

    @Override
    protected TextWatcher extractDelegate(TextView view) {
        return null;
    }

    @Override
    public void inject(View view, String attributePointId, String interactionPath) {
        if (!(view instanceof TextView)) {
            ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(null, () -> "View should be a TextView sibling");
        }

        TextView textView = (TextView) view;

        // Removing before adding keeps one registration when inject repeats; otherwise the watcher
        // would be added twice and submit twice per edit.
        textView.removeTextChangedListener(this);
        textView.addTextChangedListener(this);
    }

    @Override
    public void eject(View view) throws ClassCastException {
        // Calls the parent first so a send from a submit made within 150 ms can be cancelled.
        super.eject(view);
        ((TextView)view).removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: typing "abc" quickly submits "a", "ab" and "abc", but only "abc" is sent, 2000
        // ms after the last key.
        this.submit(editable.toString());
    }
}
