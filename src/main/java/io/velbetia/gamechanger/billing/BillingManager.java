/*
 * Process-wide singleton that answers billing questions from one static purchase list.
 * billingEnabled, initialise and queryPurchases all treat a null list as no service.
 * queryPurchases filters that list down to the configured subscription ids. It also carries the
 * custom fonts that the billing screens read.
 */
package io.velbetia.gamechanger.billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import io.velbetia.gamechanger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play Billing for the subscription products in R.array.billing_subscriptions.
 *
 * The Play Billing library is not on this build's class path, so there is no billing service to
 * connect to: the connection never becomes ready, billing reads as disabled and no purchase is
 * ever found. The user stays unpaid; only a test can hand in a ready service with
 * setBillingServiceForTest.
 */
public class BillingManager {

    private static final String TAG = "BillingManager";

    /**
     * Created on the first getInstance call and kept for the process; the synchronized getter
     * stops two callers from creating two instances.
     */
    private static BillingManager mInstance;

    /**
     * Purchased product ids as the billing service reports them; null while no service is
     * connected.
     */
    private static List<String> servicePurchases;

    private final Context mContext;
    private Typeface customFontBold;
    private Typeface customFontRegular;

    /**
     * Keeps the application context only, so the singleton does not hold on to the activity.
     */
    public static synchronized BillingManager getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new BillingManager(activity.getApplicationContext());
        }
        return mInstance;
    }

    private BillingManager(Context context) {
        mContext = context;
    }

    /**
     * True only when subscriptions are configured and a billing service is connected.
     */
    public boolean billingEnabled() {
        // Example: with a service list set but an empty billing_subscriptions array, this is
        // false.
        return servicePurchases != null && getSubscriptions().length > 0;
    }

    /**
     * Runs onReady once the billing service is connected. With no service it is never run.
     */
    public void initialise(Runnable onReady) {
        if (servicePurchases == null) {
            Log.d(TAG, "initialise: billing service unavailable");
            return;
        }
        // onReady runs synchronously on the calling thread, before initialise returns.
        onReady.run();
    }

    /**
     * Answers with the active purchases among the configured subscriptions, or null when no
     * service is connected.
     */
    public void queryPurchases(PurchasesCallback callback) {
        if (servicePurchases == null) {
            callback.onPurchasesResult(null);
            return;
        }
        // Order follows billing_subscriptions, and a purchased id not configured there is left
        // out. For example, service [a, x] with configured [a, b] answers [a].
        List<String> purchases = new ArrayList<>();
        for (String subscription : getSubscriptions()) {
            if (servicePurchases.contains(subscription)) {
                purchases.add(subscription);
            }
        }
        // The callback runs synchronously. An empty list means a service is connected but nothing
        // configured is purchased.
        callback.onPurchasesResult(purchases);
    }

    public void setCustomFonts(Typeface customFontBold, Typeface customFontRegular) {
        // The fonts live on the singleton, so a value set once is seen by every later screen until
        // it is set again.
        this.customFontBold = customFontBold;
        this.customFontRegular = customFontRegular;
    }

    public Typeface getCustomFontBold() {
        return customFontBold;
    }

    public Typeface getCustomFontRegular() {
        return customFontRegular;
    }

    private String[] getSubscriptions() {
        return mContext.getResources().getStringArray(R.array.billing_subscriptions);
    }

    /**
     * Stands in for a connected billing service holding the given purchased product ids; null
     * disconnects it again.
     */
    @VisibleForTesting
    public static void setBillingServiceForTest(List<String> purchases) {
        // The list is kept by reference, so later changes the test makes to it show up in
        // billingEnabled and queryPurchases.
        servicePurchases = purchases;
    }

    public interface PurchasesCallback {
        void onPurchasesResult(List<String> purchases);
    }
}
