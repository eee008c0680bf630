/*
 * Wraps a remote service for an Android app: it builds a process-wide singleton, exposes blocking
 * request methods that delegate to the inherited execute, and adds thread-based async wrappers.
 * setup loads the configuration on a worker thread, then posts to the main thread to build the
 * instance, notify the listener and start an access-token refresh, so getInstance throws until
 * that post has run. Device-link state lives partly in default shared preferences (link token and
 * client id) and partly in the in-memory userAuth; a successful link stores both and starts a
 * session poll, and a successful unlink clears them. The token refresh and the session poll are
 * repeating tasks posted on one main-thread handler; each spawns a thread for its blocking request
 * and reschedules itself, and async callbacks are delivered back on the main thread.
 */
package com.garlavo.services.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSCoreClient;
import com.garlavo.services.NLSException;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.request.NLSAccessTokenRequest;
import com.garlavo.services.request.NLSArchiveEventsRequest;
import com.garlavo.services.request.NLSCategoryProgramsRequest;
import com.garlavo.services.request.NLSChannelDetailRequest;
import com.garlavo.services.request.NLSDeviceLinkRequest;
import com.garlavo.services.request.NLSDeviceUnlinkRequest;
import com.garlavo.services.request.NLSEndSessionRequest;
import com.garlavo.services.request.NLSGameDetailRequest;
import com.garlavo.services.request.NLSGameScheduleRequest;
import com.garlavo.services.request.NLSHomeRequest;
import com.garlavo.services.request.NLSLinearChannelsRequest;
import com.garlavo.services.request.NLSLiveEventsRequest;
import com.garlavo.services.request.NLSPayPerViewOrdersRequest;
import com.garlavo.services.request.NLSProgramDetailsRequest;
import com.garlavo.services.request.NLSPublishPointRequest;
import com.garlavo.services.request.NLSPurchaseRequest;
import com.garlavo.services.request.NLSRegistrationRequest;
import com.garlavo.services.request.NLSResetPasswordRequest;
import com.garlavo.services.request.NLSSessionCheckRequest;
import com.garlavo.services.request.NLSSubscriptionsRequest;
import com.garlavo.services.response.NLSAccessTokenResponse;
import com.garlavo.services.response.NLSArchiveEventsResponse;
import com.garlavo.services.response.NLSCategoryProgramsResponse;
import com.garlavo.services.response.NLSChannelDetailResponse;
import com.garlavo.services.response.NLSDeviceLinkResponse;
import com.garlavo.services.response.NLSDeviceUnlinkResponse;
import com.garlavo.services.response.NLSEndSessionResponse;
import com.garlavo.services.response.NLSGameDetailResponse;
import com.garlavo.services.response.NLSGameScheduleResponse;
import com.garlavo.services.response.NLSHomeResponse;
import com.garlavo.services.response.NLSLinearChannelsResponse;
import com.garlavo.services.response.NLSLiveEventsResponse;
import com.garlavo.services.response.NLSPayPerViewOrdersResponse;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.response.NLSPublishPointResponse;
import com.garlavo.services.response.NLSPurchaseResponse;
import com.garlavo.services.response.NLSRegistrationResponse;
import com.garlavo.services.response.NLSResetPasswordResponse;
import com.garlavo.services.response.NLSSessionCheckResponse;
import com.garlavo.services.response.NLSSubscriptionsResponse;
import com.garlavo.services.util.NLSLog;
import com.garlavo.services.util.NLSParseUtil;
import com.garlavo.services.util.NLSUtil;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton client; fields mConfig and mHttpHandler used below come from NLSCoreClient and are set
 * through the super constructor.
 */
public class NLSClient extends NLSCoreClient {

    /**
     * Preference key for the link token; its presence alone decides isDeviceLinked, and
     * authenticate and performUnlink read it back.
     */
    private static final String DEVICE_LINK_TOKEN_KEY = "devicelink_token";
    /**
     * Preference key for the client id that refreshAccessToken sends; storeLinkResult overwrites
     * it on every successful link, even with null.
     */
    private static final String DEVICE_LINK_CLIENT_ID_KEY = "devicelink_client_id";

    public static final String VERSION = "3.1.7";
    /**
     * Broadcast action sent by sessionPollTask when an authenticated user is found logged out on
     * the server.
     */
    public static final String BROADCAST_SESSION_TIME_OUT =
            "com.garlavo.services.manager.session_time_out";

    /**
     * Static state written by setup before its worker thread starts, so that thread and the later
     * main-thread post see these values.
     */
    private static Context applicationContext;
    private static HurlHandler hurlHandler;
    /**
     * Assigned only inside the main-thread task posted by initSuccess; a second setup call
     * replaces it after its own load finishes.
     */
    private static NLSClient instance;

    private Context context;
    /**
     * Main-looper handler that owns every delayed task; removeCallbacks only cancels tasks posted
     * through this same handler, so all scheduling must go through it.
     */
    private Handler handler;
    private PersonalizationService personalizationService;

    /**
     * Null until a link succeeds and again after a successful unlink; isAuthenticated, getUserInfo
     * and hasSubscription all guard on it.
     */
    private UserAuth userAuth;
    /**
     * Created lazily on the first enabled call to getChannelPublishPointAsync and reused
     * afterwards.
     */
    private ChannelPublishPointManager channelPublishPointManager;

    /**
     * onStart runs synchronously on the caller's thread, while onSuccess or onFailed are posted to
     * the main thread once loading ends; a null listener is allowed throughout.
     */
    public static void setup(final Context context,
                             final String library,
                             final NLSInitListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        if (listener != null) {
            listener.onStart();
        }

        applicationContext = context.getApplicationContext();
        hurlHandler = new HurlHandler(context, new CookieManager());

        Thread initThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loading happens on the worker so setup returns at once; a null result is the
                // only failure signal and leads to initFailed.
                NLSConfiguration config = ConfigLoader.load(context, hurlHandler, library);

                if (config != null) {
                    setLogging(config.isDebugLog());
                    initSuccess(mainHandler, listener, config);
                } else {
                    initFailed(mainHandler, listener);
                }
            }
        });
        initThread.start();
    }

    private static void initSuccess(Handler handler,
                                    final NLSInitListener listener,
                                    final NLSConfiguration configuration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The singleton is created only inside this posted task, so getInstance() throws
                // until the main thread has run it.
                instance = new NLSClient(applicationContext, configuration, hurlHandler);

                if (listener != null) {
                    listener.onSuccess();
                }

                // refreshAccessToken makes a blocking execute call, so it is started on its own
                // thread rather than inside this main-thread task.
                Thread refreshTokenThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        NLSClient.getInstance().refreshAccessToken();
                    }
                });
                refreshTokenThread.start();
            }
        });
    }

    /**
     * With a null listener nothing is posted, so a failed setup leaves getInstance throwing with
     * no other signal.
     */
    private static void initFailed(Handler handler, final NLSInitListener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed();
                }
            });
        }
    }

    public static void setLogging(boolean isLogged) {
        NLSLog.setDebugLog(isLogged);
    }

    /**
     * @deprecated Use {@link #getInstance()} instead.
     */
    @Deprecated
    public static NLSClient newInstance() {
        return getInstance();
    }

    /**
     * Throws IllegalStateException until the task posted by initSuccess has run on the main
     * thread.
     */
    public static NLSClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call setup first!");
        }
        return instance;
    }

    private NLSClient(Context context,
                      NLSConfiguration configuration,
                      HurlHandler hurlHandler) {
        super(context, configuration, hurlHandler);
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        personalizationService = new PersonalizationService(this);
    }

    Context getContext() {
        return context;
    }

    /**
     * Returns the cookies the shared CookieManager holds for the configured loc server URI, or
     * null when there is no manager or store; URI.create throws IllegalArgumentException if that
     * server string is not a valid URI.
     */
    public List<HttpCookie> getNLSCookies() {
        CookieManager cookieManager = mHttpHandler.getCookieManager();
        if (cookieManager != null && cookieManager.getCookieStore() != null) {
            URI locUri = URI.create(mConfig.getLocServer());
            return cookieManager.getCookieStore().get(locUri);
        } else {
            return null;
        }
    }

    /**
     * Linear scan returning the value of the first cookie whose name matches key exactly; a null
     * or empty list, or no match, gives null.
     */
    public String getNLSCookie(String key) {
        String cookieValue = null;
        List<HttpCookie> nlsCookies = getNLSCookies();
        if (nlsCookies != null && !nlsCookies.isEmpty()) {
            for (HttpCookie cookie : nlsCookies) {
                if (TextUtils.equals(cookie.getName(), key)) {
                    cookieValue = cookie.getValue();
                    break;
                }
            }
        }
        return cookieValue;
    }

    public String getJSSESSIONID() {
        return getNLSCookie("JSESSIONID");
    }

    public String getXNLDC() {
        return getNLSCookie("X-NL-DC");
    }

    public NLSRegistrationResponse register(NLSRegistrationRequest request) throws NLSException {
        return execute(request);
    }

    public NLSPurchaseResponse purchase(NLSPurchaseRequest request) throws NLSException {
        return execute(request);
    }

    /**
     * Credential login; linkDeviceInternal stamps the device type and, on success, stores the
     * result and refreshes the access token.
     */
    public NLSDeviceLinkResponse linkDevice(String username,
                                            String password) throws NLSException {
        return linkDeviceInternal(new NLSDeviceLinkRequest(context, username, password));
    }

    /**
     * Re-links using the token saved by a previous link; with no saved token it returns null
     * without making any request, which callers must handle.
     */
    public NLSDeviceLinkResponse authenticate() throws NLSException {
        String token = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(DEVICE_LINK_TOKEN_KEY, null);
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        return linkDeviceInternal(new NLSDeviceLinkRequest(token));
    }

    /**
     * Tries a link with the receipt alone first; only the code "loginfailed" triggers the fallback
     * of an anonymous link plus purchase. Example: an unknown receipt yields loginfailed, the
     * anonymous link and purchase succeed, and the authenticate response is returned; if the
     * fallback yields null, the original loginfailed response is returned instead.
     */
    public NLSDeviceLinkResponse linkDeviceWithReceipt(NLSDeviceLinkRequest request)
            throws NLSException {
        NLSDeviceLinkResponse linkResponse = linkDeviceByReceipt(request.getReceipt());
        if (TextUtils.equals(linkResponse.getCode(), "loginfailed")) {
            NLSDeviceLinkResponse newLinkResponse = linkDeviceWithPurchase(request);
            return newLinkResponse != null ? newLinkResponse : linkResponse;
        }
        return linkResponse;
    }

    private NLSDeviceLinkResponse linkDeviceByReceipt(String receipt) throws NLSException {
        NLSDeviceLinkRequest linkRequest = new NLSDeviceLinkRequest(context);
        linkRequest.setReceipt(receipt);
        return linkDeviceInternal(linkRequest);
    }

    /**
     * Returns the anonymous link response when that link fails, the authenticate result when both
     * link and purchase succeed, and null when the purchase fails.
     */
    private NLSDeviceLinkResponse linkDeviceWithPurchase(NLSDeviceLinkRequest request)
            throws NLSException {
        NLSDeviceLinkResponse linkResponse = linkAnonymousDevice(request);
        if (linkResponse.isSuccess()) {
            NLSPurchaseResponse purchaseResponse = purchaseForDeviceLink(request);
            if (purchaseResponse.isSuccess()) {
                return authenticate();
            }
        } else {
            return linkResponse;
        }
        return null;
    }

    /**
     * Copies the payment fields into a fresh anonymous link request and calls execute directly, so
     * unlike linkDeviceInternal nothing is stored and the device type comes from the caller's
     * request.
     */
    private NLSDeviceLinkResponse linkAnonymousDevice(NLSDeviceLinkRequest request)
            throws NLSException {
        NLSDeviceLinkRequest linkRequest = new NLSDeviceLinkRequest(context, request.getPaytype());
        linkRequest.setReceipt(request.getReceipt());
        linkRequest.setAnonymousiaplink(true);
        linkRequest.setGoogleplaysignature(request.getGoogleplaysignature());
        linkRequest.setGoogleplayautorenew(request.getGoogleplayautorenew());
        linkRequest.setAmazonuid(request.getAmazonuid());
        linkRequest.setDevicetype(request.getDevicetype());

        return execute(linkRequest);
    }

    /**
     * Builds a purchase from the same receipt and payment fields as the link request, so both
     * calls describe one transaction.
     */
    private NLSPurchaseResponse purchaseForDeviceLink(NLSDeviceLinkRequest request)
            throws NLSException {
        NLSPurchaseRequest purchaseRequest = new NLSPurchaseRequest();
        purchaseRequest.setPaytype(request.getPaytype());
        purchaseRequest.setReceipt(request.getReceipt());
        purchaseRequest.setGoogleplaysignature(request.getGoogleplaysignature());
        purchaseRequest.setGoogleplayautorenew(request.getGoogleplayautorenew());
        purchaseRequest.setAmazonuid(request.getAmazonuid());
        return purchase(purchaseRequest);
    }

    public NLSSubscriptionsResponse getSubscription() throws NLSException {
        return execute(new NLSSubscriptionsRequest());
    }

    /**
     * Checks only the saved preference, not the server or userAuth; after a process restart this
     * can be true while isAuthenticated is false until authenticate runs.
     */
    public boolean isDeviceLinked() {
        String token = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(DEVICE_LINK_TOKEN_KEY, null);
        return !TextUtils.isEmpty(token);
    }

    public boolean isAuthenticated() {
        return userAuth != null && userAuth.isAuthorized();
    }

    public NLSDeviceLinkResponse getUserInfo() {
        return userAuth != null ? userAuth.getDeviceLink() : null;
    }

    /**
     * The isAuthenticated guard ensures userAuth is non-null before its device link is read.
     */
    public boolean hasSubscription() {
        if (!isAuthenticated()) {
            return false;
        }
        NLSDeviceLinkResponse deviceLink = userAuth.getDeviceLink();
        return deviceLink.isHasSubscription();
    }

    /**
     * Request failures are printed and swallowed, so a null result means the request threw; the
     * session poll is restarted only after a successful execute.
     */
    public NLSPublishPointResponse getPublishPoint(NLSPublishPointRequest request) {
        NLSPublishPointResponse response = null;
        try {
            response = execute(request);

            // Adobe Pass tokens restart the session poll
            if (mConfig.isUseAdobePassSessionPolling() && !TextUtils
                    .isEmpty(request.getAptoken())) {
                scheduleSessionPoll();
            }
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Like the other fetch wrappers below, converts an NLSException into a null return, so callers
     * must null-check rather than catch.
     */
    public NLSProgramDetailsResponse getProgramDetail(NLSProgramDetailsRequest request) {
        NLSProgramDetailsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSCategoryProgramsResponse getCategoryPrograms(NLSCategoryProgramsRequest request) {
        NLSCategoryProgramsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }
    public NLSGameScheduleResponse getGameSchedule(NLSGameScheduleRequest request) {
        NLSGameScheduleResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSGameDetailResponse getGameDetail(NLSGameDetailRequest request) {
        NLSGameDetailResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSLinearChannelsResponse getChannels(NLSLinearChannelsRequest request) {
        NLSLinearChannelsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }

        return response;
    }

    public NLSChannelDetailResponse getChannelDetail(NLSChannelDetailRequest request) {
        NLSChannelDetailResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }

        return response;
    }

    public NLSArchiveEventsResponse getArchiveEvents(NLSArchiveEventsRequest request) {
        NLSArchiveEventsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }

        return response;
    }

    public NLSLiveEventsResponse getLiveEvents(NLSLiveEventsRequest request) {
        NLSLiveEventsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Same null-on-failure contract as the other fetch wrappers.
     */
    public NLSPayPerViewOrdersResponse getPayPerViewOrders(NLSPayPerViewOrdersRequest request) {
        NLSPayPerViewOrdersResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * endSession is requested only after a successful unlink; when no link token is stored,
     * performUnlink returns null and no request is made.
     */
    public NLSDeviceUnlinkResponse unlinkDevice() throws NLSException {
        NLSDeviceUnlinkResponse unlinkResponse = performUnlink();
        if (unlinkResponse != null && unlinkResponse.isSuccess()) {
            endSession();
        }
        return unlinkResponse;
    }

    /**
     * Returns null when there is no configuration; otherwise the lookup is by setting group name.
     */
    public NLSSetting getNLSSetting(String group) {
        if (mConfig == null) {
            return null;
        }
        return mConfig.getSetting(group);
    }

    /**
     * Appends the halfToken parameter of the nl.app.settings group to the given key when it is
     * present and non-empty. Example: defaultKey "abc" with halfToken "xyz" returns "abcxyz";
     * without the setting or parameter, "abc" is returned unchanged.
     */
    public String getPptEncryptionKey(String defaultKey) {
        NLSSetting appSetting = getNLSSetting("nl.app.settings");
        if (appSetting != null) {
            String halfToken = appSetting.getParam("halfToken");
            if (!TextUtils.isEmpty(halfToken)) {
                return defaultKey + halfToken;
            }
        }
        return defaultKey;
    }

    public NLSResetPasswordResponse resetPassword(String emailAddress) throws NLSException {
        return execute(new NLSResetPasswordRequest(emailAddress));
    }

    public PersonalizationService getPersonalizationService() {
        return personalizationService;
    }

    /**
     * With no stored token it still clears the client id and returns null without a request. On
     * success it drops userAuth, clears both preferences with synchronous commit, and cancels the
     * pending session poll; the access-token refresh task stays scheduled.
     */
    private NLSDeviceUnlinkResponse performUnlink() throws NLSException {
        String token = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(DEVICE_LINK_TOKEN_KEY, null);
        if (TextUtils.isEmpty(token)) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(DEVICE_LINK_CLIENT_ID_KEY, null)
                    .commit();
            return null;
        }
        NLSDeviceUnlinkRequest unlinkRequest = new NLSDeviceUnlinkRequest(token);
        NLSDeviceUnlinkResponse unlinkResponse = execute(unlinkRequest);
        if (unlinkResponse.isSuccess()) {
            if (userAuth != null) {
                userAuth.clearSession();
            }
            userAuth = null;
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(DEVICE_LINK_TOKEN_KEY, null)
                    .commit();
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(DEVICE_LINK_CLIENT_ID_KEY, null)
                    .commit();
            handler.removeCallbacks(sessionPollTask);
        }
        return unlinkResponse;
    }

    private NLSEndSessionResponse endSession() throws NLSException {
        return execute(new NLSEndSessionRequest());
    }

    /**
     * Every request sent through here has its device type overwritten with "8" before execute. On
     * success storeLinkResult saves a null client id, which the following refreshAccessToken then
     * reads back.
     */
    private NLSDeviceLinkResponse linkDeviceInternal(NLSDeviceLinkRequest request)
            throws NLSException {
        request.setDevicetype("8");
        NLSDeviceLinkResponse response = execute(request);
        if (response.isSuccess()) {
            storeLinkResult(context, response, null);
            getNLSSetting("nl.service.personalization");
            refreshAccessToken();
        }
        return response;
    }

    /**
     * Latest token from refreshAccessToken; getAccessToken, getPersonalizeAccessToken and
     * setPersonalizeAccessToken all read or write this one field.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Sends the client id saved by the last link (null for non-provider links) and, on success,
     * stores the token and schedules the next refresh. On NLSException it returns null without
     * rescheduling, so the periodic refresh stops until something calls this again.
     */
    NLSAccessTokenResponse refreshAccessToken() {
        try {
            String clientId = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(DEVICE_LINK_CLIENT_ID_KEY, null);
            NLSAccessTokenResponse response = execute(new NLSAccessTokenRequest(clientId));
            accessToken = response.getAccessToken();
            scheduleAccessTokenRefresh();
            return response;
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removing the pending task first keeps at most one refresh queued, so repeated calls restart
     * the interval instead of stacking runs.
     */
    private void scheduleAccessTokenRefresh() {
        handler.removeCallbacks(accessTokenRefreshTask);
        handler.postDelayed(accessTokenRefreshTask, mConfig.getAccessTokenInterval());
    }

    /**
     * The handler runs this on the main thread, so it only starts a worker thread for the blocking
     * refresh.
     */
    private Runnable accessTokenRefreshTask = new Runnable() {

        @Override
        public void run() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshAccessToken();
                }
            }).start();
        }
    };

    /**
     * Returns null when the check throws; sessionPollTask treats null as "keep polling".
     */
    private NLSSessionCheckResponse checkSession() {
        try {
            return execute(new NLSSessionCheckRequest());
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When the user is authenticated and the server reports not logged in, it deauthorizes and
     * broadcasts the timeout, and polling stops because nothing reschedules it. In every other
     * case, including a failed check or a user who is not authenticated, the poll is rescheduled.
     */
    private Runnable sessionPollTask = new Runnable() {

        @Override
        public void run() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NLSSessionCheckResponse sessionResponse = checkSession();
                    NLSLog.d("session poll", "session check finished");

                    // session timeout
                    if (isAuthenticated() && sessionResponse != null && !sessionResponse
                            .isLoggedIn()) {
                        NLSLog.d("session poll", "session time out");

                        if (userAuth != null) {
                            userAuth.deauthorize();
                        }

                        if (context != null) {
                            context.sendBroadcast(new Intent(NLSClient.BROADCAST_SESSION_TIME_OUT));
                        }
                    } else {
                        scheduleSessionPoll();
                    }
                }
            }).start();
        }
    };

    /**
     * Replaces userAuth and writes the client id unconditionally; the link token is saved, and the
     * session poll started, only when the response carries a non-empty token, so an empty token
     * leaves any previously saved token in place.
     */
    private void storeLinkResult(Context context,
                                 NLSDeviceLinkResponse linkResponse,
                                 String clientId) {
        userAuth = UserAuth.createUserAuth(linkResponse);
        String token = linkResponse.getToken();
        PreferenceManager.getDefaultSharedPreferences(this.context)
                .edit()
                .putString(DEVICE_LINK_CLIENT_ID_KEY, clientId)
                .commit();
        if (!TextUtils.isEmpty(token)) {
            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                    .edit()
                    .putString(DEVICE_LINK_TOKEN_KEY, token)
                    .commit();
            scheduleSessionPoll();
        }
    }

    /**
     * Cancels any pending poll before posting, so each call restarts the full interval rather than
     * adding a second poll.
     */
    private void scheduleSessionPoll() {
        NLSLog.d("session poll", "start session poll after "
                + mConfig.getSessionPollInterval() + "ms");
        handler.removeCallbacks(sessionPollTask);
        handler.postDelayed(sessionPollTask, mConfig.getSessionPollInterval());
    }

    /**
     * Requires an enabled nl.service.epg setting; otherwise it logs and returns without notifying
     * the listener. The manager keeps the setting from its first creation, since later calls reuse
     * it.
     */
    public void getChannelPublishPointAsync(NLSPublishPointRequest request,
                                            NLSStreamChangeListener listener) {
        NLSSetting epgSetting = getNLSSetting("nl.service.epg");
        if (epgSetting == null || !epgSetting.isEnable()) {
            NLSLog.d("channelppt", "nl.service.epg setting must not be null or disabled");
            return;
        }

        if (channelPublishPointManager == null) {
            channelPublishPointManager = new ChannelPublishPointManager(this, mHttpHandler,
                    epgSetting);
        }
        channelPublishPointManager.start(request, listener);
    }

    public void stopChannelPublishPoint() {
        if (channelPublishPointManager != null) {
            channelPublishPointManager.stop();
        }
    }

    /**
     * Requests the provider page first so the shared cookie store holds its cookies, then posts
     * the login to the secure URL with either the session token or the username and password. On
     * failure, an "error" data field, when present, replaces the response code. Throws IO and
     * parse exceptions rather than NLSException.
     */
    private NLSDeviceLinkResponse linkDeviceWithMvpd(String providerId,
                                                     String username,
                                                     String password,
                                                     String sessionToken)
            throws IOException, ParserException {

        String mvpdUrl = mConfig.getLocServer() + "/mvpd?id=" + providerId;
        String mvpdSearchUrl = mConfig.getLocServer() + "/secure/mvpd/" + providerId;

        // request the referrer page first
        mHttpHandler.performRequest(mvpdUrl, null);

        HashMap<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(sessionToken)) {
            params.put("sessiontoken", sessionToken);
        } else {
            params.put("username", username);
            params.put("password", password);
        }

        params.put("deviceid", NLSUtil.getDeviceId(context));
        params.put("devicetype", "8");
        params.put("format", "json");

        // login with cookies
        NLSDeviceLinkResponse deviceLinkResponse = NLSParseUtil.parseData(mHttpHandler
                .performRequest(mvpdSearchUrl, params), NLSDeviceLinkResponse.class);

        // check result
        if (deviceLinkResponse.isSuccess()) {
            refreshAccessToken();
            String token = deviceLinkResponse.getToken();
            boolean isTransientUser = deviceLinkResponse.isTransientUser();

            // Try anonymous registration then try link device again
            if (TextUtils.isEmpty(token) && isTransientUser) {
                NLSRegistrationRequest registrationRequest = new NLSRegistrationRequest();
                registrationRequest.putParam("exttype", providerId);

                NLSRegistrationResponse registrationResponse = innerExecute(registrationRequest);
                if (registrationResponse.isSuccess()) {
                    NLSDeviceLinkResponse newDeviceLinkResponse = NLSParseUtil.parseData(
                            mHttpHandler.performRequest(mvpdSearchUrl, params),
                            NLSDeviceLinkResponse.class);

                    if (newDeviceLinkResponse.isSuccess()) {
                        storeLinkResult(context, newDeviceLinkResponse, providerId);
                    }

                    return newDeviceLinkResponse;
                }
                return null;
            }
            // Saves the provider id as the client id, which later refreshAccessToken calls send.
            storeLinkResult(context, deviceLinkResponse, providerId);
        } else {
            String errorCode = deviceLinkResponse.getData("error");
            if (!TextUtils.isEmpty(errorCode)) {
                deviceLinkResponse.setCode(errorCode);
            }
        }
        return deviceLinkResponse;
    }


    /**
     * Credential variant of the provider link; passing a null session token selects the username
     * and password branch.
     */
    public NLSDeviceLinkResponse linkDevice(String providerId,
                                            String username,
                                            String password)
            throws IOException, ParserException {
        return linkDeviceWithMvpd(providerId, username, password, null);
    }

    public NLSDeviceLinkResponse linkDeviceWithSessionToken(String providerId, String sessionToken)
            throws IOException, ParserException {
        return linkDeviceWithMvpd(providerId, null, null,
                TextUtils.isEmpty(sessionToken) ? "sessiontoken is required for the request" : sessionToken);
    }

    /**
     * Runs the provider link on a new thread and posts the response, or the IO or parse error, to
     * the callback on the main thread.
     */
    public void linkDeviceAsync(final String providerId,
                                final String username,
                                final String password,
                                final NLSCallback<NLSDeviceLinkResponse> callback) {
        Thread runner = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSDeviceLinkResponse response = linkDeviceWithMvpd(providerId,
                            username, password, null);
                    notifyResponse(callback, response);
                } catch (IOException | ParserException e) {
                    e.printStackTrace();
                    notifyError(callback, e);
                }
            }
        });
        runner.start();
    }

    /**
     * Same threading and callback delivery as linkDeviceAsync, but through
     * linkDeviceWithSessionToken.
     */
    public void linkDeviceWithSessionTokenAsync(final String providerId,
                                                final String sessionToken,
                                                final NLSCallback<NLSDeviceLinkResponse> callback) {
        Thread runner = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSDeviceLinkResponse response = linkDeviceWithSessionToken(providerId,
                            sessionToken);
                    notifyResponse(callback, response);
                } catch (IOException | ParserException e) {
                    e.printStackTrace();
                    notifyError(callback, e);
                }
            }
        });
        runner.start();
    }

    /**
     * A null response (no saved token) is delivered to onResponse as is, not as an error.
     */
    public void authenticateAsync(final NLSCallback<NLSDeviceLinkResponse> callback) {
        Thread runner = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSDeviceLinkResponse response = authenticate();
                    notifyResponse(callback, response);
                } catch (NLSException e) {
                    e.printStackTrace();
                    notifyError(callback, e);
                }
            }
        });
        runner.start();
    }

    /**
     * Delivers the unlink result, which may be null when no device was linked.
     */
    public void unlinkDeviceAsync(final NLSCallback<NLSDeviceUnlinkResponse> callback) {
        Thread runner = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSDeviceUnlinkResponse response = unlinkDevice();
                    notifyResponse(callback, response);
                } catch (NLSException e) {
                    e.printStackTrace();
                    notifyError(callback, e);
                }
            }
        });
        runner.start();
    }

    /**
     * A null callback drops the error; otherwise onError runs on the main thread.
     */
    private void notifyError(final NLSCallback callback, final Exception exception) {
        if (callback == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(exception);
            }
        });
    }

    /**
     * A null callback is ignored; otherwise onResponse runs on the main thread with the response
     * as given, possibly null.
     */
    private <T extends NLSResponse> void notifyResponse(final NLSCallback<T> callback,
                                                        final T response) {
        if (callback == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }

    /**
     * @deprecated Use {@link #getUserInfo()} instead.
     */
    @Deprecated
    public NLSDeviceLinkResponse getUseInfo() {
        return getUserInfo();
    }

    /**
     * Returns the same field as getAccessToken.
     */
    public String getPersonalizeAccessToken() {
        return accessToken;
    }

    /**
     * Overwrites the token until the next scheduled refreshAccessToken replaces it.
     */
    public void setPersonalizeAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Same null-on-failure contract as the other fetch wrappers.
     */
    public NLSHomeResponse getHomeService(NLSHomeRequest request) {
        NLSHomeResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }
}
