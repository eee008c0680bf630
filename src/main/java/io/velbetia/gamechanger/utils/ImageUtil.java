/*
 * Resolves fixture images to drawables bundled with the app, looked up by name at run time, or to
 * URLs on the image handler. A crest drawable that is found becomes an android.resource URI, so
 * callers handle local and remote crests alike as a Uri.
 */
package io.velbetia.gamechanger.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;

/**
 * Image locations for fixtures.
 */
public class ImageUtil {

    /**
     * Crest of team 0 (home) or 1 (away) from the image handler. With useAltCrest, the club's own
     * side (home when homeOrAway is "Home") uses the local drawable club_crest_vector_colour
     * instead, when the app has one.
     */
    @SuppressLint("DiscouragedApi")
    public static Uri getTeamCrestUri(Context context, Fixture fixture, int index, boolean useAltCrest) {
        // homeOrAway decides which side is the club. Any value other than Home, null included,
        // makes the away team at index 1 the club's side.
        int clubIndex = "Home".equals(fixture.getHomeOrAway()) ? 0 : 1;
        if (useAltCrest && index == clubIndex) {
            int resId = context.getResources().getIdentifier("club_crest_vector_colour", "drawable", context.getPackageName());
            // getIdentifier returns 0 when no such drawable exists, which falls through to the
            // remote crest.
            if (resId > 0) {
                return new Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(context.getPackageName())
                        .appendPath(String.valueOf(resId))
                        .build();
            }
        }
        // index selects the team data entry directly, so it must be a valid position in that list.
        return Uri.parse(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getTeamData().get(index).getTeamCrest());
    }

    /**
     * The drawable fixture_background_&lt;competitionID&gt;, or 0 when the app has none for that
     * competition.
     */
    @SuppressLint("DiscouragedApi")
    public static int getFixtureBackgroundResource(Context context, Integer competitionID) {
        // A null competitionID is concatenated as the text null, giving the name
        // fixture_background_null.
        return context.getResources().getIdentifier("fixture_background_" + competitionID, "drawable", context.getPackageName());
    }
}
