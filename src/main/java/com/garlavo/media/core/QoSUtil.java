/*
 * Gathers device, app and network descriptors as strings and ints, each method working from a
 * Context or from Build constants with no shared state. The device ID and app version lookups
 * catch exceptions and fall back to another source, UNKNOWN or -1 instead of throwing.
 * encryptUserID turns an ID into dash-separated hex codes offset by character position.
 */
package com.garlavo.media.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class QoSUtil
{
    private final static String UNKNOWN = "UNKNOWN";
    private static final String NETWORK_WIFI = "WiFi";
    private static final String NETWORK_CARRIER = "Carrier";

    /**
     * Tries the telephony device ID, then the subscriber ID, then ANDROID_ID, and returns the
     * first value that is not null or blank. An exception at any step moves on to the next source.
     * If every source is blank, the last value read is returned, which may be null or whitespace.
     */
    public static String getDeviceId(Context context)
    {
        String id = null;

        try
        {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
            {
                id = tm.getDeviceId();
                if (!isBlankSpace(id))
                {
                    return id;
                }

                id = tm.getSubscriberId();
                if (!isBlankSpace(id))
                {
                    return id;
                }
            }
        }
        catch (Exception ex)
        {
            // do nothing
        }

        try
        {
            id = Settings.System.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            if (!isBlankSpace(id))
            {
                return id;
            }
        }
        catch (Exception e)
        {
            // do nothing
        }

        return id;
    }

    public static String getAppVersionName(Context context)
    {
        if (context != null)
        {
            // Any exception, including an unknown package, falls through to UNKNOWN.
            try
            {
                String packageName = context.getPackageName();
                return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            }
            catch (Exception e)
            {
            }
        }

        return UNKNOWN;
    }

    public static int getAppVersionCode(Context context)
    {
        if (context != null)
        {
            try
            {
                String packageName = context.getPackageName();
                return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            }
            catch (Exception e)
            {
            }
        }

        // -1 marks a version code that could not be read.
        return -1;
    }

    public static final String getNetworkType(Context context)
    {
        if (context == null)
        {
            return UNKNOWN;
        }
        String result = null;
        // Any active network that is not WiFi, including ethernet, is reported as "Carrier".
        ConnectivityManager connectivityManager = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null)
        {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI)
            {
                result = NETWORK_WIFI;
            }
            else
            {
                result = NETWORK_CARRIER;
            }
        }
        else
        {
            result = UNKNOWN;
        }
        return result;
    }

    public static final String getDeviceType()
    {
        return Build.MODEL + "_" + Build.MANUFACTURER;
    }

    public static final String getOsVersion()
    {
        return "android" + "_" + Build.VERSION.RELEASE;
    }
    
    public static final String getPlayerVersion()
    {
        // Uses the same OS release string as getOsVersion, only with a "player" prefix.
        return "player" + "_" + Build.VERSION.RELEASE;
    }
    
    public static final String getAppType(String appType)
    {
        return appType;
    }

    public static final boolean isBlankSpace(String src)
    {
        // Whitespace-only strings count as blank, so "  " is rejected just like null.
        if (src == null || src.trim().length() == 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Each character at index i becomes the hex of c - 13 + i + i % 3, and the parts are joined
     * with dashes; null or empty input gives "". Example: "AB" gives 65-13+0+0=52 → "34" and
     * 66-13+1+1=55 → "37", so the result is "34-37".
     */
    public static String encryptUserID(String siteID)
    {
        String result = "";
        if (siteID != null && siteID.length() > 0)
        {
            int lenSiteID = siteID.length();
            result = result.concat(fromCharToHexString(siteID.charAt(0), 0));
            for (int i = 1; i < lenSiteID; i++)
            {
                result = result.concat("-").concat(fromCharToHexString(siteID.charAt(i), i));
            }
        }
        return result;
    }

    private static String fromCharToHexString(char c, int i)
    {

        // A char below 13 at index 0 gives a negative value, and toHexString prints its
        // two's-complement form, e.g. "ffffffff" for -1.
        return Integer.toHexString(c - 13 + i + i % 3);
    }
}
