/*
 * Keeps one process-wide manager that fetches offline DRM licenses and records them per content
 * source in a local database. acquireDRMLicense checks the request, builds an OfflineLicenseHelper
 * whose MediaDrmCallback sends provisioning and key requests over HTTP, and on success stores the
 * returned keyset id under the source with its query string removed. The other public methods read
 * or update that stored row. init must run before getInstance returns anything but null.
 */
package com.garlavo.media.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garlavo.media.core.OfflineLicenseHelper;
import com.garlavo.media.core.Util;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

/**
 *
 * DRM License manager for manage DRM License
 *
 */
public class DRMLicenseManager {

    /**
     * Set by the first init call only; later init calls leave it unchanged, even with a different
     * context, and getInstance returns null until then.
     */
    private static DRMLicenseManager sInstance;

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new DRMLicenseManager(context);
        }
    }

    public static DRMLicenseManager getInstance() {
        return sInstance;
    }

    private Context mAppContext;
    private DRMLicenseDBHelper mDBHelper;

    /**
     * Keeps the application context rather than the one passed in, so the singleton does not hold
     * a caller's short-lived context; the database helper is built on it.
     */
    private DRMLicenseManager(Context context) {
        mAppContext = context.getApplicationContext();
        mDBHelper = new DRMLicenseDBHelper(mAppContext);
    }

    /**
     * Acquire DRM License for Play or Download
     *
     * @param context
     * @param request MediaSource that needed DRM License
     * @param listener Callback for callback DRM License request status
     */
    public void acquireDRMLicense(Context context, MediaRequest request, final OnAcquireLicenseListener listener) {
        // Removing the query part makes URLs that differ only in query parameters map to one
        // stored row; this stripped value is the key given to insertLicense.
        final String dataSource = getDataSource(request.getDataSource());
        String server = request.getDRMLicenseServer();
        String token = request.getDRMToken();

        // Checks run in this order, and each one reports through onError and returns before any
        // work starts; MediaDrm needs API 18 (Jelly Bean MR2), the level the inner callback also
        // targets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (listener != null) {
                listener.onError("DRM is not supported");
            }
            return;
        }
        if (TextUtils.isEmpty(dataSource)) {
            if (listener != null) {
                listener.onError("Data Source is empty");
            }
            return;
        }
        if (TextUtils.isEmpty(server)) {
            if (listener != null) {
                listener.onError("License Server is empty");
            }
            return;
        }
        if (TextUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onError("Action Token is empty");
            }
            return;
        }

        // A failed player library setup is thrown to the caller, not reported to the listener.
        boolean initialized = MediaPlayerManager.initPlayer(context.getApplicationContext());
        if (!initialized) {
            throw new IllegalStateException("Failed to init player library.");
        }

        OfflineLicenseHelper helper = new OfflineLicenseHelper();
        helper.setMediaDrmCallback(new WidevineMediaDrmCallback(server, token, listener));
        helper.setDrmLicenseListener(new OfflineLicenseHelper.offlineDrmLicenseListener() {
            @Override
            public void onDrmKeysRestored() {

            }

            @Override
            public void onDrmKeysRemoved() {

            }

            @Override
            public void onDrmLicenseLoaded(byte[] keysetId) {
                // The keyset id bytes become a String in the platform default charset;
                // queryLicenseKeySetId turns it back with getBytes, so both sides rely on that
                // same charset.
                String keysetIdStr = new String(keysetId);
                if (!TextUtils.isEmpty(keysetIdStr)) {
                    mDBHelper.insertLicense(dataSource, keysetIdStr);
                    if (listener != null) {
                        listener.onAcquired(keysetIdStr);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onError("KeySet Id is empty.");
                }
            }

            @Override
            public void onDrmLicenseError(String message) {
                if (listener != null) {
                    listener.onError(message);
                }
            }
        });
        // Results arrive through the listener set above; HTTP failures are also reported by the
        // callback's own onError.
        helper.downloadLicense();
    }

    /**
     * Set download file path for source.
     *
     * @param source
     * @param filePath
     */
    public void setDownloadFile(String source, String filePath) {
        // The query part is stripped the same way acquireDRMLicense did, so "a.mpd?t=1" and
        // "a.mpd" both update the row it inserted.
        mDBHelper.updateDownloadFilePath(getDataSource(source), filePath);
    }

    /**
     * Delete DRM License for source.
     *
     * @param source DRM content source
     */
    public void deleteLicense(String source) {
        if (TextUtils.isEmpty(source)) {
            return ;
        }
        // Unlike setDownloadFile, the source goes to the database as given, with no query part
        // removed.
        mDBHelper.deleteLicense(source);
    }

    /**
     * Query DRM License Details for source.
     *
     * @param source
     * @return LicenseDetails for source, null if source is empty.
     */
    public LicenseDetails queryLicenseDetails(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return mDBHelper.queryLicenseDetails(source);
    }

    /**
     * Query KeyId for source.
     *
     * @param source
     * @return KeyId for source, return empty bytes if not acquired DRM license for source
     */
    public byte[] queryLicenseKeySetId(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // A missing or empty stored id yields a zero-length array, while an empty source yields
        // null, so callers must handle both.
        String keySetId = mDBHelper.queryLicenseKeySetId(source);
        if (!TextUtils.isEmpty(keySetId)) {
            return keySetId.getBytes();
        }
        return new byte[0];
    }

    /**
     * Active license for source at the current time.
     *
     * @param source
     */
    public void activeLicense(String source) {
        mDBHelper.updateLicenseActivation(source, System.currentTimeMillis());
    }

    private String getDataSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // Only a "?" after the first character cuts the string: "a.mpd?x=1" gives "a.mpd", while
        // "?x=1" stays whole because its index is 0.
        int i = source.indexOf("?");
        return i > 0 ? source.substring(0, i) : source;
    }

    /**
     * Does the network side of license work for OfflineLicenseHelper; a null result from
     * Util.executePost counts as failure, is reported to the listener, and is returned to the
     * caller.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private class WidevineMediaDrmCallback implements MediaDrmCallback {

        private String server;
        private String token;
        private OnAcquireLicenseListener listener;
        /**
         * Bound to the main looper, so errors from this callback reach the listener on the main
         * thread whatever thread runs the request.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        public WidevineMediaDrmCallback(String server, String token, OnAcquireLicenseListener listener) {
            this.server = server;
            this.token = token;
            this.listener = listener;
        }

        @Override
        public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws IOException {
            // Provisioning sends no body: the request data is appended to the default URL as a
            // signedRequest parameter, decoded in the default charset.
            String url = request.getDefaultUrl() + "&signedRequest=" +  new String(request.getData());
            StringBuilder error = new StringBuilder();
            byte[] bytes = Util.executePost(url, null, null, error);
            if (bytes == null) {
                onError(error);
            }
            return bytes;
        }

        @Override
        public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException {
            HashMap<String,String> requestProperties = new HashMap<>();
            requestProperties.put("Content-Type", "application/x-www-form-urlencoded");
            // The same token goes in both the Authorization and CustomData headers; the key
            // request bytes form the POST body.
            requestProperties.put("Authorization", token);
            requestProperties.put("CustomData", token);
            StringBuilder error = new StringBuilder();
            byte[] bytes = Util.executePost(server, request.getData(), requestProperties, error);
            if (bytes == null) {
                onError(error);
            }
            return bytes;
        }

        private void onError(StringBuilder error) {
            final String message = getErrorMsg(error);
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(message);
                    }
                });
            }
            error.setLength(0);
        }

        private String getErrorMsg(StringBuilder error) {
            String msg = error.toString();
            // Falls back to a fixed text when the HTTP call left no error detail in the builder.
            if (TextUtils.isEmpty(msg)) {
                msg = "Request DRM License Error";
            }
            return msg;
        }
    }

    /**
     * onAcquired gets the keyset id as stored in the database; onError gets a readable message
     * from validation, the helper or the HTTP callback.
     */
    public interface OnAcquireLicenseListener {
        void onAcquired(String keySetId);

        void onError(String message);
    }
}
