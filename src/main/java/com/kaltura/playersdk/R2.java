/*
 * Copies two animation ids, one view id and one layout id from R into nested classes named like
 * R's; every value is read from R, so the two always agree.
 */
package com.kaltura.playersdk;

/**
 * ButterKnife's R2 for this package: the same ids as R, as the Butter Knife Gradle plugin writes it (this build has no
 * such plugin).
 */
public final class R2 {
    public static final class anim {
        public static final int trans_right_in = R.anim.trans_right_in;
        public static final int trans_right_out = R.anim.trans_right_out;
    }

    public static final class id {
        public static final int browserWebView = R.id.browserWebView;
    }

    public static final class layout {
        public static final int activity_browser = R.layout.activity_browser;
    }
}
