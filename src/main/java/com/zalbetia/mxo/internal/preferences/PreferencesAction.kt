/*
 * Sealed set of preference actions whose single case carries a name.
 */
package com.zalbetia.mxo.internal.preferences

internal sealed class PreferencesAction {
    class PreferencesClear(val name: String) : PreferencesAction()
}
