/*
 * Holds an ad URL together with a tracking URL; the nested utility lets code outside the package
 * create instances and read trackUrl, which the package-private constructor and field would
 * otherwise block.
 */
package com.garlavo.media.control.assist;

public class AdStitching {

    private String url;
    String trackUrl;

    AdStitching(String url, String trackUrl) {
        this.url = url;
        this.trackUrl = trackUrl;
    }

    public String getUrl() {
        return url;
    }

    public static class AdStitchingUtil {
        public static String getTrackUrl(AdStitching adStitching) {
            return adStitching.trackUrl;
        }

        public static AdStitching createAdStitching(String url, String trackUrl) {
            return new AdStitching(url, trackUrl);
        }
    }
}
