// Stand-in for Realm's Realm (Realm's runtime is not served), not the real SDK: it opens no database;
// only the setup calls the older version's Application makes.
package io.realm;

import android.content.Context;

public final class Realm {

    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    /**
     * Empty here, unlike Realm, which loads its native library.
     */
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }
}
