/*
 * Builds its screen in code as a vertical layout. It shows a title, one line per purchase from
 * BillingManager.queryPurchases or a single no-subscriptions line, and a button that opens the
 * Play subscriptions page for this package. Fonts come from the shared BillingManager; where one
 * is unset, the view keeps its default typeface.
 */
package io.velbetia.gamechanger.billing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

/**
 * Lists the user's active subscriptions and links to the Play Store page where they are managed.
 * Uses the fonts handed to BillingManager.setCustomFonts before it was started.
 */
public class BillingManagementActivity extends BaseActivity {

    private static final String MANAGE_URL = "https://play.google.com/store/account/subscriptions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);

        BillingManager billingManager = BillingManager.getInstance(this);

        AppCompatTextView title = new AppCompatTextView(this);
        title.setText(R.string.billing_management_title);
        if (billingManager.getCustomFontBold() != null) title.setTypeface(billingManager.getCustomFontBold());
        layout.addView(title);

        // BillingManager answers synchronously, so the purchase lines are added before the manage
        // button and sit between the title and the button.
        billingManager.queryPurchases(purchases -> {
            // null (no billing service) and an empty list both show the same no-subscriptions
            // line.
            if (purchases == null || purchases.isEmpty()) {
                addLine(layout, billingManager, getString(R.string.billing_no_subscriptions));
                return;
            }
            for (String purchase : purchases) {
                addLine(layout, billingManager, purchase);
            }
        });

        AppCompatButton manageButton = new AppCompatButton(this);
        manageButton.setText(R.string.billing_manage_button);
        // The page URL gets this app's package name appended as the package query parameter.
        manageButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MANAGE_URL + "?package=" + getPackageName()))));
        layout.addView(manageButton);
    }

    private void addLine(LinearLayout layout, BillingManager billingManager, String text) {
        AppCompatTextView line = new AppCompatTextView(this);
        line.setText(text);
        if (billingManager.getCustomFontRegular() != null) line.setTypeface(billingManager.getCustomFontRegular());
        layout.addView(line);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Back closes the screen with a custom transition instead of the default one.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
