/*
 * Keeps one shared Videos2Manager and one shared VideosProvider, both created on first use.
 * getInstance stores the context from its first call, and getVideosProvider later builds a
 * Streamline provider from that stored context.
 */
package io.velbetia.gamechanger.videos2;

import android.content.Context;

import io.velbetia.gamechanger.videos2.streamline.Streamline;

public class Videos2Manager {
    private static final String TAG = "VideosManager";

    public static final String ENTITLEMENT_FREE = "free";
    public static final String ENTITLEMENT_FREEMIUM = "freemium";
    public static final String ENTITLEMENT_PAID = "paid";
    public static final String ENTITLEMENT_MEMBER = "member";
    public static final String ENTITLEMENT_SUBSCRIBER = "subscriber";

    private static Videos2Manager mInstance;
    /**
     * Static, so it is shared by every caller and built on first request rather than in
     * getInstance.
     */
    private static VideosProvider mProvider;
    private static Context mContext;

    public static synchronized Videos2Manager getInstance(final Context context) {
        if (mInstance == null) {
            mInstance = new Videos2Manager();
            // Only the first caller's context is kept; contexts passed in later calls are ignored.
            mContext = context;
        }
        return mInstance;
    }

    public VideosProvider getVideosProvider() {
        if (mProvider == null) {
            mProvider = new Streamline(mContext);
        }
        return mProvider;
    }

}
