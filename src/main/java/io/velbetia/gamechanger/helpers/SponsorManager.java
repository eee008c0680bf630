/*
 * A single lazily created instance reads the stored list from StorageUtil on every call, so each
 * lookup sees the latest stored list and nothing is cached here. getSponsor builds on
 * getSponsorLocation.
 */
package io.velbetia.gamechanger.helpers;

import android.content.Context;

import io.velbetia.gamechanger.models.Sponsor;
import io.velbetia.gamechanger.models.SponsorLocation;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.util.List;

/**
 * Looks up the sponsor locations that SplashActivity stored, by their name.
 */
public class SponsorManager {

    private static SponsorManager mInstance;
    private final Context mContext;

    private SponsorManager(Context context) {
        // Keeps the application context, so the singleton holds no activity even when it is
        // created from one.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads can't both create an instance; later calls ignore the context
     * they pass.
     */
    public static synchronized SponsorManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SponsorManager(context);
        }
        return mInstance;
    }

    /**
     * The stored location with this name, or null when none is stored.
     */
    public SponsorLocation getSponsorLocation(String name) {
        List<SponsorLocation> locations = StorageUtil.getInstance(mContext).getSponsors();
        if (locations != null) {
            for (SponsorLocation location : locations) {
                // name must not be null; null entries are skipped, and when names repeat the first
                // match wins.
                if (location != null && name.equals(location.getName())) {
                    return location;
                }
            }
        }
        return null;
    }

    /**
     * The first sponsor of the named location, or null when the location is missing or inactive.
     */
    public Sponsor getSponsor(String name) {
        SponsorLocation location = getSponsorLocation(name);
        // Only a null getActive() counts as inactive here; its value is not examined further.
        if (location == null || location.getActive() == null) {
            return null;
        }
        return location.getSponsor(0);
    }
}
