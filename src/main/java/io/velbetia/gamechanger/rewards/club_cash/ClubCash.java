/*
 * Links the signed-in user to a cash-style rewards account. It takes an account identifier from a
 * claim in the validated login token, fetches the balance and the transactions over HTTP with a
 * Basic auth header, and formats amounts using a rewards screen configuration read from storage.
 * initialise requests the balance only when rewardsStatus returns 1, and the balance response then
 * reports completion or failure to the callback the base class holds. The balance, transactions,
 * token and context are static, so every instance shares them, and the points getters return the
 * base-class value until a balance response has been stored.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.rewards.page_model.RewardsScreen;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ClubCash extends RewardsMethod {

    private static final String TAG = "ClubCash";
    /**
     * Written only by the balance response. getRewardsPoints and getPendingPoints fall back to the
     * base class while it or its points object is null.
     */
    private static ClubCashBalance clubCashBalance;
    private static ClubCashTransactions clubCashTransactions;
    /**
     * Reloaded from LoginManager by initialise, rewardsStatus and getRewardsID.
     * getTransactionsList reads whatever value the last reload left here.
     */
    private static JWT jwt;
    /**
     * Static, so each new instance replaces the context that every instance uses for storage,
     * resources and launching tabs.
     */
    private static Context mContext;

    public ClubCash(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initialise(InitialiseCallback callback) {
        super.initialise(callback);
        jwt = LoginManager.INSTANCE.getAuthMethod(context).getValidatedToken();
        if (jwt != null) {
            // rewardsStatus reloads the token and checks for a rewards ID. With a token but no ID
            // (status 2), neither completion nor failure is reported from here.
            if (rewardsStatus() == 1) getBalance(jwt);
        } else {
            if (callback != null) callback.onInitialisionFailed();
        }
    }

    /**
     * Returns 1 when there is a token and a rewards ID, 2 when there is a token without an ID, and
     * 4 when there is no token. No other value is produced.
     */
    @Override
    public int rewardsStatus() {
        jwt = LoginManager.INSTANCE.getAuthMethod(context).getValidatedToken();
        if (jwt != null) {
            if (getRewardsID() != null) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 4;
        }
    }

    @Override
    public void openTransactionsList(Activity activity) {
        super.openTransactionsList(activity);

        Intent intent = new Intent(context, ClubCashTransactionsActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void startRewardsActivity(Activity activity, int requestCode) {
        super.startRewardsActivity(activity, requestCode);

        Intent clubCashIntent = new Intent(context, ClubCashActivity.class);
        activity.startActivityForResult(clubCashIntent, requestCode);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void openRewardsAccount(String url) {
        super.openRewardsAccount(url);

        Uri uri = Uri.parse(url);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(mContext.getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        // The tab is launched from a stored Context rather than an Activity, and Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        customTabsIntent.launchUrl(mContext, uri);
    }

    @Override
    public void activateUserAccount(String url) {
        super.activateUserAccount(url);

        // A null URL does nothing. Otherwise the URL opens in a tab in the same way as
        // openRewardsAccount.
        if (url != null) {
            Log.d(TAG, "activateUserAccount: " + url);
            Uri uri = Uri.parse(url);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(mContext.getResources().getColor(R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(mContext, uri);
        }
    }

    /**
     * Provides transaction data for the user.
     *
     * @param transactionsCallBack - Results
     */
    @Override
    public void getTransactionsList(TransactionsCallback transactionsCallBack) {
        super.getTransactionsList(transactionsCallBack);

        // The token checked here is the value left by the last reload. getRewardsID then reloads
        // it before returning the ID.
        if (jwt != null && getRewardsID() != null) {
            Uri.Builder builder = new Uri.Builder();
            // The path is the API base resource, then the transactions resource, then the rewards
            // ID. Because encodedPath is used, the ID is inserted without escaping.
            builder.encodedPath(context.getString(R.string.gc_rewards_api)
                    + context.getString(R.string.gc_rewards_transactions) + getRewardsID());

            String url = builder.build().toString();
            Log.d(TAG, url);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());
                            Gson gson = new Gson();
                            // Each successful response replaces the shared transactions object
                            // before it is passed to the callback.
                            clubCashTransactions = gson.fromJson(response.toString(), ClubCashTransactions.class);
                            if (transactionsCallBack != null)
                                transactionsCallBack.getTransactionsList(clubCashTransactions);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    // The header is built when the request asks for it. The rewards ID is the user
                    // part and the API key string is the password part.
                    params.put("Authorization", "Basic " + genAuthKey(getRewardsID(), "YOUR_CLUB_CASH_API_KEY"));
                    return params;
                }

            };
            // Each attempt waits 5000 ms, with the default retry count and backoff multiplier.
            request.setRetryPolicy(new
                    DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(request);
        }
    }

    private String getRewardsID() {
        jwt = LoginManager.INSTANCE.getAuthMethod(context).getValidatedToken();
        // Returns null when there is no validated token. Otherwise it returns the ticketing claim
        // read as a string. Calling this also refreshes the shared token.
        if (jwt != null) {
            if (jwt.getClaim("ext_acc_ticketing").equals("null")) {
                return null;
            } else {
                return jwt.getClaim("ext_acc_ticketing").asString();
            }
        } else {
            return null;
        }
    }

    /**
     * The parameter hides the static field, so the null check uses the token passed in by
     * initialise.
     */
    private void getBalance(JWT jwt) {
        if (jwt != null && getRewardsID() != null) {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(context.getString(R.string.gc_rewards_api)
                    + context.getString(R.string.gc_rewards_balance) + getRewardsID());

            String url = builder.build().toString();
            Log.d(TAG, url);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());
                            Gson gson = new Gson();
                            // The balance is stored before completion is reported, so the points
                            // getters can read it inside the callback.
                            clubCashBalance = gson.fromJson(response.toString(), ClubCashBalance.class);
                            if (initialiseCallback != null) {
                                initialiseCallback.onInitialisionComplete();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (initialiseCallback != null) {
                        initialiseCallback.onInitialisionFailed();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "Basic " + genAuthKey(getRewardsID(), "YOUR_CLUB_CASH_API_KEY"));
                    return params;
                }

            };
            request.setRetryPolicy(new
                    DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(request);
        }
    }

    @Override
    public String getDisplayPoints(Double points) {

        StorageUtil storageUtil = StorageUtil.getInstance(mContext);
        RewardsScreen rewardsScreen = storageUtil.getRewardsScreen();

        if (rewardsScreen != null) {
            // Only the "cash" display type gets a symbol and two decimals. Any other type, or no
            // stored screen, falls through to String.valueOf, so 12.5 gives "12.5".
            switch (rewardsScreen.getDisplayType()) {
                case "cash": {
                    // The symbol may be HTML-encoded, so it is decoded first. For example,
                    // "&pound;" with 12.5 gives "£12.50". String.format follows the default
                    // locale, so the decimal separator can be a comma.
                    return Html.fromHtml(rewardsScreen.getDisplayCurrencySymbol()).toString() + String.format("%.2f", points);
                }
            }
        }

        return String.valueOf(points);
    }

    @Override
    public String getRewardsPoints() {
        StorageUtil storageUtil = StorageUtil.getInstance(mContext);
        RewardsScreen rewardsScreen = storageUtil.getRewardsScreen();
        // The account balance is multiplied by the conversion rate. For example, a balance of 250
        // at rate 0.01 with symbol "$" gives "$2.50".
        if (rewardsScreen != null && clubCashBalance != null && clubCashBalance.getPoints() != null) {
            return Html.fromHtml(rewardsScreen.getDisplayCurrencySymbol()).toString() +
                    String.format("%.2f",
                            clubCashBalance.getPoints().getAccountbalance() *
                                    rewardsScreen.getPointCashConversionRate());
        } else {
            return super.getRewardsPoints();
        }
    }

    @Override
    public String getPendingPoints() {

        StorageUtil storageUtil = StorageUtil.getInstance(mContext);
        RewardsScreen rewardsScreen = storageUtil.getRewardsScreen();
        // The pending balance is converted the same way. A pending balance of 80 at rate 0.05
        // gives 4.00 after the decoded symbol.
        if (rewardsScreen != null && clubCashBalance != null && clubCashBalance.getPoints() != null) {

            return Html.fromHtml(rewardsScreen.getDisplayCurrencySymbol()).toString() +
                    String.format("%.2f", clubCashBalance.getPoints().getPendingbalance() *
                            rewardsScreen.getPointCashConversionRate());
        } else {
            return super.getRewardsPoints();
        }
    }

    /**
     * Builds the value for HTTP Basic auth. The ID and password "id" and "pass" become "id:pass",
     * which encodes to "aWQ6cGFzcw==". Base64.NO_WRAP keeps the output on a single line.
     */
    public String genAuthKey(String clientId, String clientPass) {
        String clearText = clientId + ":" + clientPass;
        // getBytes uses the platform default charset, which is UTF-8 on Android. A null clientId
        // is concatenated as the text "null".
        byte[] base64Encode = Base64.encode(clearText.getBytes(), Base64.NO_WRAP);
        return new String(base64Encode, StandardCharsets.UTF_8);
    }
}
