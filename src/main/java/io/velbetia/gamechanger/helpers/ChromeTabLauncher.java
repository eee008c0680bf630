package io.velbetia.gamechanger.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import io.velbetia.gamechanger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The first context passed in is kept for every later launch, and the chosen browser package is
 * cached for the life of the instance.
 */
public class ChromeTabLauncher {

    private static ChromeTabLauncher mInstance;
    private static Context mContext;
    private static final String TAG = "ChromeTabLauncher";

    /*
    Prefered packages.
     */
    static final String STABLE_PACKAGE = "com.android.chrome"; // Default Google Chrome package
    static final String BETA_PACKAGE = "com.chrome.beta"; // Google beta channel package.
    static final String DEV_PACKAGE = "com.chrome.dev"; // Google dev channel package.
    static final String LOCAL_PACKAGE = "com.google.android.apps.chrome";

    // Cached a package name to use
    String mPackageNameToUse;

    public static synchronized ChromeTabLauncher getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new ChromeTabLauncher();
            mContext = context;
        }

        return mInstance;
    }

    public void launchChromeTab(Uri uri) {

        try{

            Log.d(TAG, "launchChromeTab: " + uri.toString());
            String packageName = getPackageName(mContext.getPackageManager(), uri);

            // The plain VIEW intent also gets a new-task flag, because the stored context may not
            // be an activity.
            if (packageName == null) {
                /*
                No browser supporting Custom Tabs was found, so fall back to a plain VIEW intent.
                 */
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(mContext.getResources().getColor(R.color.colorPrimary))
                        .build());
                CustomTabsIntent customTabsIntent = builder.build();
                // A new-task flag is needed because the stored context may not be an activity.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(mContext, uri);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }
    }

    /*
    Goes through all apps that handle VIEW intents and have a Custom Tabs service. Picks the only
    match, or a preferred Chrome package when there are several. Returns null if none is found.
    */
    private String getPackageName(PackageManager pm, Uri uri) {
        // The cache is checked before the URI is looked at, so the first URI decides the package
        // for all later ones. A null result is not cached and is queried again next time.
        if (mPackageNameToUse != null) return mPackageNameToUse;

        Intent activityIntent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Only apps that also expose a Custom Tabs service are kept; browsers that only handle
            // VIEW are skipped.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        if (packagesSupportingCustomTabs.isEmpty()) {
            mPackageNameToUse = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            mPackageNameToUse = packagesSupportingCustomTabs.get(0);
        } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
            mPackageNameToUse = STABLE_PACKAGE;
        } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
            mPackageNameToUse = BETA_PACKAGE;
        } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
            mPackageNameToUse = DEV_PACKAGE;
        } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
            // With several matches and none of the four preferred packages, the result stays null
            // and the plain VIEW fallback is used.
            mPackageNameToUse = LOCAL_PACKAGE;
        }
        return mPackageNameToUse;
    }

}
