/*
 * Holds, as plain strings, the fully qualified names of the AndroidX and platform android.app
 * fragment classes, plus method and field names on those classes and on activities. Each is a
 * compile-time constant, so its text is inlined wherever it is used, and the compiler never checks
 * that the named class or member exists. Names follow a CLASSNAME, METHOD or FIELD prefix, then
 * the owning class, then the member.
 */
package com.zalbetia.mxo.internal.constants

internal const val RUNTIME_INTERACTION_FRAGMENTS_CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENT =
    "androidx.fragment.app.Fragment"

internal const val RUNTIME_INTERACTION_FRAGMENTS_CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER =
    "androidx.fragment.app.FragmentManager"

internal const val RUNTIME_INTERACTION_FRAGMENTS_CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL =
    "androidx.fragment.app.FragmentManagerImpl"

internal const val RUNTIME_INTERACTION_FRAGMENTS_CLASSNAME_ANDROID_APP_FRAGMENT =
    "android.app.Fragment"

internal const val RUNTIME_INTERACTION_FRAGMENTS_CLASSNAME_ANDROID_APP_FRAGMENTCONTROLLER =
    "android.app.FragmentController"

internal const val RUNTIME_INTERACTION_FRAGMENTS_CLASSNAME_ANDROID_APP_FRAGMENTMANAGER =
    "android.app.FragmentManager"

internal const val RUNTIME_INTERACTION_FRAGMENTS_CLASSNAME_ANDROID_APP_FRAGMENTMANAGERIMPL =
    "android.app.FragmentManagerImpl"

internal const val RUNTIME_INTERACTION_FRAGMENTS_METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTACTIVITY_GETSUPPORTFRAGMENTMANAGER =
    "getSupportFragmentManager"

/**
 * Holds the same text as the next constant; each is tied to a different owning class by its name,
 * so editing one leaves the other unchanged.
 */
internal const val RUNTIME_INTERACTION_FRAGMENTS_METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS =
    "getActiveFragments"

internal const val RUNTIME_INTERACTION_FRAGMENTS_METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER_GETACTIVEFRAGMENTS =
    "getActiveFragments"

internal const val RUNTIME_INTERACTION_FRAGMENTS_METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENT_GETCHILDFRAGMENTMANAGER =
    "getChildFragmentManager"

internal const val RUNTIME_INTERACTION_FRAGMENTS_METHOD_ANDROID_APP_FRAGMENT_GETCHILDFRAGMENTMANAGER =
    "getChildFragmentManager"

internal const val RUNTIME_INTERACTION_FRAGMENTS_FIELD_ANDROIDX_FRAGMENT_APP_FRAGMENT_CHILDFRAGMENTMANAGER =
    "mChildFragmentManager"

internal const val RUNTIME_INTERACTION_FRAGMENTS_FIELD_ANDROID_APP_ACTIVITY_FRAGMENTS =
    "mFragments"

internal const val RUNTIME_INTERACTION_FRAGMENTS_FIELD_ANDROID_APP_FRAGMENTMANAGERIMPL_ACTIVE =
    "mActive"

internal const val RUNTIME_INTERACTION_FRAGMENTS_FIELD_ANDROID_APP_FRAGMENT_CHILDFRAGMENTMANAGER =
    "mChildFragmentManager"
