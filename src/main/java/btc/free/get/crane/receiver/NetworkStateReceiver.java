/*
 * On each broadcast, checks internet access once through Utility.hasInternet and calls
 * networkAvailable or networkUnavailable on every registered listener. Listeners sit in a plain
 * list in registration order. A listener added twice is notified twice, and removeListener drops
 * only its first occurrence.
 */
package btc.free.get.crane.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import btc.free.get.crane.helper.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for CONNECTIVITY_ACTION; on each broadcast tells every listener whether the network
 * is available now.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private List<NetworkStateReceiverListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = Utility.hasInternet(context);
        for (NetworkStateReceiverListener listener : listeners) {
            if (available) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
