package com.zalbetia.mxo.internal.ui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.lazyUnsafe

/**
 * Delegate for accessing Fragment arguments
 *
 * @param T The type of the argument's value
 * @param key The key of the argument to access
 * @return An instance of the [Lazy] delegate for the fragment argument.
 * The value is loaded lazily on first access.
 */
internal inline fun <reified T> Fragment.argument(key: String): Lazy<T?> = lazyUnsafe {
    // From API 33 the typed getParcelable is used, so T must be a Parcelable class there.
    if (Build.VERSION.SDK_INT >= 33)
        requireArguments().getParcelable(key, T::class.java)
    else
        requireArguments().get(key) as? T
}

internal fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    val argsBundle = Bundle()
    argsBundle.argsBuilder()
    // Replaces any arguments set before, and must run before the fragment is attached.
    this.arguments = argsBundle
    return this
}
