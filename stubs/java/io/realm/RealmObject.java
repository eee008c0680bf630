// Stand-in for Realm's RealmObject (Realm's runtime is not served), not the real SDK.
package io.realm;

/**
 * Empty, unlike Realm's RealmObject.
 */
public abstract class RealmObject {
}
