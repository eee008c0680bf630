// Stand-in for Realm's RealmConfiguration (Realm's runtime is not served), not the real SDK: a
// configuration with the default settings.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    /**
     * Omits Realm's check that init ran first.
     */
    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
