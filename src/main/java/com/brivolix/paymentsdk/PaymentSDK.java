/*
 * Client for a session-based web service on Android. A process-wide singleton holds a base URL, an
 * optional query string, a cookie jar and the last parsed PaymentResponse. Each public call builds
 * a fresh OkHttp client with the shared timeout and runs one asynchronous request. Login posts
 * credentials to session/start, then calls session/setcookie with the returned token to fill a new
 * cookie jar, then calls getKS before reporting to the caller. logout and getKS reuse that jar
 * when it exists, and initwithURL must run first or every call reports a not-initialized result at
 * once.
 */
package com.brivolix.paymentsdk;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.google.gson.Gson;
import com.brivolix.paymentsdk.models.PaymentResponse;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PaymentSDK {

    /**
     * Outcome codes passed to LoginCallback and LogoutCallback; login reports the setcookie step's
     * result, so SALoginOK means the cookie request returned a 2xx reply.
     */
    public enum SAResult {
        SAUnknown,
        SAWrongEmailOrPassword,
        SAUserRestriction,
        SALoginOK,
        SALogoutOK,
        SALogoutFail,
        SAConcurrency,
        SAAlreadyLoggedIn,
        SANoInternet,
        SANotInitiated,
        SARegistrationOK
    }

    /**
     * Result of getKS, chosen from the numeric status in the server reply: -1 maps to Granted, 0
     * through 4 to the five refusal reasons, and any other status or any transport or HTTP failure
     * to Error.
     */
    public enum SAKSResult {
        Granted,
        NoActiveSession,
        NoSubscription,
        NoEntitlement,
        Blocked,
        TooManyRequests,
        Error
    }

    /**
     * Called on an OkHttp worker thread for network outcomes, or directly on the caller's thread
     * when validation fails before any request is sent.
     */
    public interface LoginCallback {
        void loginCallback(SAResult result, String error);
    }

    public interface LogoutCallback {
        void logoutCallback(SAResult result, String error);
    }

    /**
     * ks carries the key session only for Granted; for refusals it carries a short fixed reason
     * text while error carries the server's errorMessage, and on failures ks is null.
     */
    public interface GetKSCallback {
        void getKSCallback(SAKSResult result, String ks, String error);
    }

    private static String TAG = "com.brivolix.paymentsdk.PaymentSDK";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PaymentSDK paymentSDK;
    /**
     * Replaced by a fresh manager on every setCookie call, so cookies from an earlier login are
     * dropped; null until setCookie first runs.
     */
    private CookieManager cookieManager;
    /**
     * Shared by logout and getKS so their requests carry the cookies set during setCookie; while
     * null those requests go out with no cookie jar.
     */
    private JavaNetCookieJar jncj;
    /**
     * Last parsed server reply, written by login and getKS, cleared by a successful logout and by
     * loginSyncToken, and read by isLoggedIn and loginSyncToken's wait loop.
     */
    private PaymentResponse paymentResponse;
    /**
     * Milliseconds, applied separately to connect, write and read on each client, and also
     * bounding loginSyncToken's wait; a change only affects clients built afterwards.
     */
    private long TIME_OUT = 20000;
    /**
     * Base URL with no trailing slash; an empty value marks the SDK as not initialized.
     */
    private String apiUrl = "";
    /**
     * Query string without its leading question mark, appended to every request URL; null is
     * allowed.
     */
    private String paramsUrl = "";


    private PaymentSDK() {}

    public static PaymentSDK getInstance() {

        if (paymentSDK == null) {
            paymentSDK = new PaymentSDK();
            Log.d(TAG, "[PaymentSDK] First initialization. Version " + PaymentSDK.getVersion());
        }
        return paymentSDK;
    }

    /**
     * Normalizes the base so the format strings can append "/api/v1/session/..." directly:
     * "host/api/v1/session/" loses its trailing slash, then the session path, leaving "host". A
     * null apiUrl throws here.
     */
    public void initwithURL(String apiUrl, String paramsUrl) {
        this.apiUrl = apiUrl;
        if (this.apiUrl.endsWith("/")) {
            this.apiUrl = this.apiUrl.substring(0, this.apiUrl.length() - 1);
        }
        // replace removes every occurrence of the path, not only a trailing one.
        if (this.apiUrl.contains("/api/v1/session")) {
            this.apiUrl = this.apiUrl.replace("/api/v1/session", "");
        }
        this.paramsUrl = paramsUrl;
    }

    public boolean isInitialized() {
        return this.apiUrl != null && this.apiUrl.length() > 0;
    }

    /**
     * Sends a GET to session/terminate with the login cookies when a jar exists; a 2xx reply
     * clears paymentResponse, so isLoggedIn then returns false.
     */
    public void logout(LogoutCallback callback) {

        if (!isInitialized()) {
            callback.logoutCallback(SAResult.SALogoutFail, "PaymentSDK not initialized");
            return;
        }

        String url = String.format("%1$s/api/v1/session/terminate/",
                apiUrl
        );

        // With a null paramsUrl the URL still ends in a bare "?"; with "a=1" it becomes
        // ".../terminate/?a=1".
        String urlWithParams = url + (this.paramsUrl != null ? "?" + this.paramsUrl : "?");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (this.jncj != null) {
            builder.cookieJar(jncj);
        }

        builder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.MILLISECONDS);

        OkHttpClient okHttpClient = builder.build();

        Request request = new Request.Builder()
                .url(urlWithParams)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.logoutCallback(SAResult.SALogoutFail, e != null ? e.getLocalizedMessage() : null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    paymentResponse = null;
                    callback.logoutCallback(SAResult.SALogoutOK, null);
                } else {
                    // Non-2xx replies hand the raw response body to the caller as the error text.
                    callback.logoutCallback(SAResult.SALogoutFail, response.body().string());
                }
            }
        });

    }

    /**
     * Blocking wrapper around login that returns the authentication token, or null on failure or
     * timeout. It clears paymentResponse first so the loop can tell when something new arrives;
     * the callback stores a token-less response for any non-OK result so the loop ends early. The
     * loop stops as soon as any reply is stored, which can be the parsed session/start reply
     * before setcookie and getKS finish.
     */
    public String loginSyncToken(String user, String password, String method) {


        Log.d(TAG, "loginSyncToken: USER: " + user);
        paymentResponse = null;
        login(user, password, method, new PaymentSDK.LoginCallback() {
            @Override
            public void loginCallback(SAResult result, String error) {
                if (!result.equals(SAResult.SALoginOK)) {
                    paymentResponse = new PaymentResponse();
                    paymentResponse.authenticationToken = null;
                }
            }
        });

        long startTime = System.currentTimeMillis();

        // Poll until a response arrives or the timeout elapses
        while (paymentResponse == null && (System.currentTimeMillis() - startTime < TIME_OUT)) {
            synchronized (this) {
                try {
                    // Each pass waits up to one second while releasing the monitor; an interrupt
                    // is only printed and the loop goes on, so the elapsed-time check still bounds
                    // the total wait.
                    this.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null when the time ran out with nothing stored.
        return paymentResponse != null ? paymentResponse.authenticationToken : null;
    }

    /**
     * Checks initialization, email and password synchronously, then chains session/start,
     * setcookie and getKS, so one successful login makes three requests before the callback fires.
     */
    public void login(String email, String password, String method, LoginCallback callback) {

        if (!isInitialized()) {
            callback.loginCallback(SAResult.SAUnknown, "PaymentSDK not initialized");
            return;
        }

        // A null or empty email, or one not matching Android's EMAIL_ADDRESS pattern, is rejected
        // before any request.
        if (!isValidEmail(email)) {
            callback.loginCallback(SAResult.SAWrongEmailOrPassword, "Invalid email");
            return;
        }
        if (password == null || password.length() <= 0) {
            callback.loginCallback(SAResult.SAWrongEmailOrPassword, "Invalid password");
            return;
        }


        String url = String.format("%1$s/api/v1/session/start/",
                apiUrl
        );

        String urlWithParams = url + (this.paramsUrl != null ? "?" + this.paramsUrl : "?");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .build();

        Request request;

        // Any method other than "post", compared case-insensitively, sends a form-encoded body
        // instead of JSON; both branches use HTTP POST. A null method throws.
        if (method.toLowerCase().equals("post")) {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // Backslashes are doubled before quotes are escaped, so the backslashes added for
            // quotes are not doubled again; for example p"w becomes p\"w in the JSON text.
            String escapedPassword = password.replace("\\", "\\\\").replace("\"", "\\\"");
            String jsonString = "{\n\"emailaddress\": \"" + email + "\",\n\"password\": \"" + escapedPassword + "\"\n}\n";
            RequestBody body = RequestBody.create(JSON, jsonString);
            request = new Request.Builder()
                    .url(urlWithParams)
                    .post(body)
                    .build();
        } else {
            // FormBody URL-encodes the field names and values itself.
            RequestBody body = new FormBody.Builder()
                    .add("emailaddress", email)
                    .add("password", password)
                    .build();
            request = new Request.Builder()
                    .url(urlWithParams)
                    .post(body)
                    .build();
        }

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.loginCallback(SAResult.SAUnknown, e != null ? e.getLocalizedMessage() : null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept in a string for both parsing
                    // and logging.
                    String responseString = response.body().string();
                    Gson gson = new Gson();
                    paymentResponse = gson.fromJson(responseString, PaymentResponse.class);

                    Log.d(TAG, "onResponse: " + responseString);
                    // The first non-null field in modelErrors decides the result, checked in the
                    // order email, password, restriction, concurrency; only when all four are null
                    // does the flow move on to setcookie.
                    if (paymentResponse.modelErrors.emailaddress != null) { //User restriction
                        callback.loginCallback(SAResult.SAUserRestriction, paymentResponse.modelErrors.emailaddress);
                    } else if (paymentResponse.modelErrors.password != null) { //User restriction
                        callback.loginCallback(SAResult.SAUserRestriction, paymentResponse.modelErrors.password);
                    } else if (paymentResponse.modelErrors.restriction != null) { //User restriction
                        callback.loginCallback(SAResult.SAUserRestriction, paymentResponse.modelErrors.restriction);
                    } else if (paymentResponse.modelErrors.concurrency != null) {
                        callback.loginCallback(SAResult.SAConcurrency, paymentResponse.modelErrors.concurrency);
                    } else {
                        // Passes the token from the start reply to setcookie, then runs getKS with
                        // an empty entry id even if setcookie failed. The caller receives
                        // setcookie's result but getKS's error text, and getKS replaces
                        // paymentResponse with its own reply.
                        setCookie(paymentResponse.authenticationToken, new LoginCallback() {
                            @Override
                            public void loginCallback(SAResult result, String error) {
                                getKS("", new GetKSCallback() {
                                    @Override
                                    public void getKSCallback(SAKSResult ksResult, String ks, String ksError) {
                                        callback.loginCallback(result, ksError);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    callback.loginCallback(SAResult.SAUnknown, response.body().string());
                }
            }
        });

    }

    /**
     * Sends a GET to setcookie with the token as a path segment and the base URL as callbackurl,
     * through a client built on a brand-new cookie jar, so the cookies in the reply are kept for
     * logout and getKS.
     */
    private void setCookie(String authToken, LoginCallback callback) {

        if (!isInitialized()) {
            callback.loginCallback(SAResult.SAUnknown, "PaymentSDK not initialized");
            return;
        }

        // %1$s is used twice: base "host" and token "T" give
        // "host/api/v1/session/setcookie/T?callbackurl=host".
        String url = String.format("%1$s/api/v1/session/setcookie/%2$s?callbackurl=%1$s",
                apiUrl,
                authToken
        );

        // The URL already has a query, so extra params join with "&"; a null paramsUrl adds
        // nothing.
        String urlWithParams = url + (this.paramsUrl != null ? "&" + this.paramsUrl : "");

        cookieManager = new CookieManager();
        // ACCEPT_ALL stores cookies from any host in the reply.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        jncj = new JavaNetCookieJar(cookieManager);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(jncj)
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .build();

        Request request = new Request.Builder()
                .url(urlWithParams)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.loginCallback(SAResult.SAUnknown, e != null ? e.getLocalizedMessage() : null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    callback.loginCallback(SAResult.SALoginOK, null);
                } else {
                    callback.loginCallback(SAResult.SAUnknown, response.body().string());
                }
            }
        });

    }

    /**
     * Returns the store of the manager created by the last setCookie; cookieManager is assigned
     * nowhere else.
     */
    public CookieStore getCookie() {
        return cookieManager.getCookieStore();
    }

    /**
     * Requests a key session for the entry id in path using the login cookies, stores the parsed
     * reply in paymentResponse and maps its status to an SAKSResult.
     */
    public void getKS(String path, GetKSCallback callback) {

        if (!isInitialized()) {
            callback.getKSCallback(SAKSResult.Error, null, "PaymentSDK not initialized");
            return;
        }

        // path is inserted as given; login passes "", which yields "entryId=" with an empty value.
        String url = String.format("%1$s/api/v1/session/ksession/?entryId=%2$s",
                apiUrl,
                path
        );

        String urlWithParams = url + (this.paramsUrl != null ? "&" + this.paramsUrl : "");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (this.jncj != null) {
            builder.cookieJar(jncj);
        }

        builder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.MILLISECONDS);

        OkHttpClient okHttpClient = builder.build();

        Request request = new Request.Builder()
                .url(urlWithParams)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.getKSCallback(SAKSResult.Error, null, e != null ? e.getLocalizedMessage() : null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, which the check below routes to Error.
                    paymentResponse = gson.fromJson(responseString, PaymentResponse.class);

                    if (paymentResponse != null) {
                        // For example, status 2 gives NoEntitlement with ks "No entitlement",
                        // while -1 gives Granted with the reply's kSession and no error.
                        switch (paymentResponse.status) {
                            case 0x00:
                                callback.getKSCallback(SAKSResult.NoActiveSession, "No active session", paymentResponse.errorMessage);
                                break;
                            case 0x01:
                                callback.getKSCallback(SAKSResult.NoSubscription, "No subscription", paymentResponse.errorMessage);
                                break;
                            case 0x02:
                                callback.getKSCallback(SAKSResult.NoEntitlement, "No entitlement", paymentResponse.errorMessage);
                                break;
                            case 0x03:
                                callback.getKSCallback(SAKSResult.Blocked, "Account blocked", paymentResponse.errorMessage);
                                break;
                            case 0x04:
                                callback.getKSCallback(SAKSResult.TooManyRequests, "Too many requests", paymentResponse.errorMessage);
                                break;
                            case -1:
                                callback.getKSCallback(SAKSResult.Granted, paymentResponse.kSession, null);
                                break;
                            default:
                                callback.getKSCallback(SAKSResult.Error, "Unknown reason", paymentResponse.errorMessage);
                                break;
                        }
                    } else {
                        callback.getKSCallback(SAKSResult.Error, null, response.body().string());
                    }
                } else {
                    callback.getKSCallback(SAKSResult.Error, null, response.body().string());
                }
            }
        });

    }

    /**
     * True only when the last stored reply has a currentCustomerSession; because login and getKS
     * both replace paymentResponse, the result reflects whichever reply was stored last.
     */
    public boolean isLoggedIn() {
        return paymentResponse != null && paymentResponse.currentCustomerSession != null;
    }

    /**
     * Accepts only a non-empty value fully matching Android's EMAIL_ADDRESS pattern.
     */
    private static final boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static String getVersion() {
        return "0.9.1";
    }

    /**
     * Returns the stored object itself, which later login, getKS or logout calls replace or clear.
     */
    public PaymentResponse getLastPaymentResponse() {
        return paymentResponse;
    }

    /**
     * Value in milliseconds with no range check; with 0, OkHttp applies no timeout, while
     * loginSyncToken skips its wait loop and returns null unless a reply is already stored.
     */
    public void setTimeout(long timeout) {
        TIME_OUT = timeout;
    }
}
