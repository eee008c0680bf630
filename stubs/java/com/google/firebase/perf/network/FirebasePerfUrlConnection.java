// Stand-in for Firebase Performance's URL-connection wrapper (not served), not the real SDK:
// the connection is returned as it is, unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
