/*
 * Tracks whether the device has a network connection and of what type, and publishes changes
 * through connectedLiveData. register takes a first snapshot of the active network into
 * networkType and connected, then listens with a default network callback when
 * ColorUtils.isAtLeastNougat() holds, or with a connectivity broadcast receiver otherwise. Both
 * paths end in postConnected, which posts only when the value differs from the last one posted, or
 * from the first snapshot if nothing has been posted yet.
 */
package com.telrobex.platform.runtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.platform.common.Logger2;
import com.telrobex.platform.utils.ColorUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetworkMonitor {

    private String networkType = "unknown";
    private boolean connected = false;
    private ConnectivityManager connectivityManager;
    private final MutableLiveData<Boolean> connectedLiveData = new MutableLiveData<>();
    /**
     * Null until the first post; postConnected falls back to connected while it is null.
     */
    private Boolean lastPostedConnected;
    private final Logger2 logger = Logger2.create("Network");

    /**
     * Reads the given network rather than the active one; when no NetworkInfo comes back, typeName
     * becomes the type and the connection counts as lost.
     */
    private void updateNetworkState(Network network, String typeName) {
        if (connectivityManager == null || network == null) {
            return;
        }

        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
        logger.debug("checkConnection %s %s", network, networkInfo != null ? networkInfo.toString() : "NULL");

        if (networkInfo != null) {
            networkType = networkInfo.getTypeName();
            postConnected(networkInfo.isConnected());
        }
        else {
            networkType = typeName;
            postConnected(false);
        }
    }

    /**
     * With connected true from register and nothing posted, a report of true posts nothing; a
     * later false posts false and stores it, so a repeated false is dropped.
     */
    private void postConnected(boolean last) {

        boolean state = lastPostedConnected != null ? lastPostedConnected : connected;

        if (state != last) {
            lastPostedConnected = last;
            connectedLiveData.postValue(last);
        }
    }

    /**
     * Without a ConnectivityManager nothing is registered and the state stays at its defaults.
     */
    public void register(Context context) {

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                networkType = networkInfo.getTypeName();
                connected = networkInfo.isConnected();
            }

            if (ColorUtils.isAtLeastNougat()) {

                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        log("onAvailable %s", network);
                        // The labels unknown-A, unknown-L and unknown-BR show which path set
                        // networkType when no NetworkInfo was available.
                        updateNetworkState(network, "unknown-A");
                    }
                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);
                    }
                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        log("onLost %s", network);
                        updateNetworkState(network, "unknown-L");
                    }
                };

                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }

            else {
                context.registerReceiver(new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                        if (connectivityManager != null) {
                            NetworkInfo currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            if (currentNetworkInfo != null) {
                                networkType = currentNetworkInfo.getTypeName();
                                postConnected(currentNetworkInfo.isConnected());
                                log(" BroadcastReceiver isConnected:%s %s", currentNetworkInfo.isConnected(), networkType);
                            }
                            else {
                                networkType = "unknown-BR";
                                postConnected(false);
                                log("BroadcastReceiver isConnected:%s %s", false, networkType);
                            }
                        }
                    }
                }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    public String getNetworkType() {
        return networkType;
    }

    /**
     * Asks the system on each call, unlike isConnected, which reports the last posted value.
     */
    public boolean isNetworkConnected() {
        if (connectivityManager != null) {
            NetworkInfo currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (currentNetworkInfo != null) {
                return currentNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * postValue reaches the LiveData on the main thread later, so just after a change this can
     * still return the earlier state; before any post it returns the snapshot from register.
     */
    public boolean isConnected() {
        return connectedLiveData.getValue() != null ? connectedLiveData.getValue() : connected;
    }

    public void log(String format, Object... arguments) {
        logger.debug(format, arguments);
    }

    /**
     * Without an owner the observer stays attached until removeConnectedObserver is called with
     * it.
     */
    public void observeConnected(LifecycleOwner owner, Observer<Boolean> observer) {
        if (owner != null) {
            connectedLiveData.observe(owner, observer);
        }
        else {
            connectedLiveData.observeForever(observer);
        }
    }
    public void removeConnectedObserver(Observer<Boolean> observer) {
        connectedLiveData.removeObserver(observer);
    }
}
