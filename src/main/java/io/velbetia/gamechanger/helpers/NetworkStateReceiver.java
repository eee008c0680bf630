/*
 * onReceive folds each broadcast into the one stored state and then tells every listener, whether
 * or not the state changed. addListener reuses the same notify step, so a new listener hears the
 * current state at once and every registered listener hears it again on each broadcast.
 */
package io.velbetia.gamechanger.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Receives CONNECTIVITY_ACTION and tells its listeners when the network comes or goes. A listener
 * added after the first broadcast is told the last known state at once.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }

    /**
     * A set, so adding the same listener twice registers it once, and it is told once per
     * broadcast.
     */
    private final Set<NetworkStateReceiverListener> listeners = new HashSet<>();
    /**
     * Null until the first broadcast arrives.
     */
    private Boolean connected = null;

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        // An active, connected network wins over the intent extra.
        if (networkInfo != null && networkInfo.isConnected()) {
            connected = true;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) || networkInfo == null) {
            // Reached when the extra reports no connectivity or no active network exists; a
            // network that exists but isn't connected, without the extra, keeps the earlier state,
            // which listeners then hear again.
            connected = false;
        }
        for (NetworkStateReceiverListener listener : listeners) {
            notifyState(listener);
        }
    }

    private void notifyState(NetworkStateReceiverListener listener) {
        // Before the first broadcast nobody is told anything; a null listener is skipped.
        if (connected == null || listener == null) return;
        if (connected) {
            listener.networkAvailable();
        } else {
            listener.networkUnavailable();
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
        notifyState(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }
}
