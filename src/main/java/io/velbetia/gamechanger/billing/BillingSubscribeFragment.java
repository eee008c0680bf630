/*
 * Builds its buttons in code from its arguments. Each click goes through subscribe, which looks up
 * the listener at click time, parent fragment first, then activity. It reports either a login
 * request or a failure. Only the bold font is kept from setCustomFonts.
 */
package io.velbetia.gamechanger.billing;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

/**
 * One subscribe button per product in the SUBSCRIPTION_LIST argument. The host (parent fragment or
 * activity) hears the outcome through BillingFragmentListener. A signed-out user (no USER_ID
 * argument) is asked to sign in first. The Play purchase flow is not available in this build (see
 * BillingManager), so a purchase attempt always fails.
 */
public class BillingSubscribeFragment extends Fragment {

    private static final String TAG = "BillingSubscribeFrag";

    /**
     * Must be set before the view is built to take effect; null keeps the default button typeface.
     */
    private Typeface customFontBold;

    public interface BillingFragmentListener {
        void onSubscribeComplete();

        void onSubscribeFailed();

        void linkingPurchaseToUser();

        void requestLogin();
    }

    public void setCustomFonts(Typeface customFontBold, Typeface customFontRegular) {
        this.customFontBold = customFontBold;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        // Missing arguments behave as an empty bundle: no user id and no buttons.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String userId = args.getString("USER_ID");
        String[] subscriptions = args.getStringArray("SUBSCRIPTION_LIST");
        if (subscriptions != null) {
            for (String productId : subscriptions) {
                AppCompatButton button = new AppCompatButton(requireContext());
                button.setText(productId);
                if (customFontBold != null) button.setTypeface(customFontBold);
                // userId and productId are captured per button when the view is built, so a
                // sign-in afterwards is seen only once the view is recreated.
                button.setOnClickListener(v -> subscribe(userId, productId));
                layout.addView(button);
            }
        }
        return layout;
    }

    private void subscribe(String userId, String productId) {
        BillingFragmentListener listener = getListener();
        // With no listener host, the click does nothing at all.
        if (listener == null) return;
        if (userId == null) {
            listener.requestLogin();
            return;
        }
        Log.d(TAG, "subscribe: purchase flow unavailable for " + productId);
        listener.onSubscribeFailed();
    }

    private BillingFragmentListener getListener() {
        // A parent fragment that implements the listener takes precedence over the activity.
        if (getParentFragment() instanceof BillingFragmentListener) {
            return (BillingFragmentListener) getParentFragment();
        }
        if (getActivity() instanceof BillingFragmentListener) {
            return (BillingFragmentListener) getActivity();
        }
        return null;
    }
}
