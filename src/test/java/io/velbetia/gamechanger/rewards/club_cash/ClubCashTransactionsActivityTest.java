/*
 * Starts ClubCashTransactionsActivity under a plain Application with no rewards account. It checks
 * that the points and pending balances both read "0", that the pending balance stays on screen,
 * and that the transaction list has an adapter with no rows.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Club cash balance and transactions; this build's rewards provider has no signed-in account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClubCashTransactionsActivityTest {

    @Test
    public void aUserWithoutARewardsAccountSeesZeroBalancesAndNoTransactions() {
        ClubCashTransactionsActivity activity = Robolectric.buildActivity(ClubCashTransactionsActivity.class).setup().get();

        assertEquals("0", ((TextView) activity.findViewById(R.id.rewards_account_points)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.rewards_account_pending)).getText().toString());
        // A zero pending balance is still shown rather than hidden.
        StartTest.assertShown(activity.findViewById(R.id.rewards_account_pending));
        // The adapter is set even with no account, so getAdapter() is non-null here and only its
        // item count is zero.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rewards_transaction_recycler)).getAdapter().getItemCount());
    }
}
