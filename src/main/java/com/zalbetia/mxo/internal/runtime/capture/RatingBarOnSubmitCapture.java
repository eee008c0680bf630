/*
 * Captures RatingBar changes by installing itself as the bar's change listener. Every callback is
 * first forwarded to the listener that was set before, and the new rating, as text, then goes into
 * the parent's debounced submit. eject restores the saved listener.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import android.view.View;
import android.widget.RatingBar;

import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

class RatingBarOnSubmitCapture extends RapidChangesFilterCapture<RatingBar.OnRatingBarChangeListener, RatingBar> implements RatingBar.OnRatingBarChangeListener {
    protected RatingBarOnSubmitCapture(String attrTypeId, String interactionPath) {
        super(attrTypeId, interactionPath);
    }

    @Override
    protected RatingBar.OnRatingBarChangeListener extractDelegate(RatingBar view) {
        return view.getOnRatingBarChangeListener();
    }

    @Override
    public void inject(View view, String attributePointId, String interactionPath) {
        if (!(view instanceof RatingBar)) {
            ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()).error(null, () -> "View should be a sibling of RatingBar");
        }
        RatingBar ratingBar = (RatingBar) view;
        RatingBar.OnRatingBarChangeListener previousListener = extractDelegate(ratingBar);
        // Skipping when this capture is already installed keeps delegate from pointing at itself,
        // which would make onRatingChanged call itself without end.
        if (previousListener != this) {
            delegate = previousListener;
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void eject(View view) throws ClassCastException {
        // Runs the parent's eject first so a send from a very recent submit can be cancelled
        // before the old listener goes back.
        super.eject(view);
        ((RatingBar) view).setOnRatingBarChangeListener(delegate);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The saved listener sees the change before it is submitted. Changes made in code
        // (fromUser false) are submitted as well.
        if(delegate != null) {
            delegate.onRatingChanged(ratingBar, rating,fromUser);
        }
        // Example: a rating of 3.5f submits "3.5".
        submit(String.valueOf(rating));
    }
}
