/*
 * Process-wide holder of one shared Player and of the host that supplies both the Application and
 * the player factory. attachHost must run first: it stores the host and registers the lifecycle
 * monitor on the host's Application, and obtainPlayer needs the host to build a player. The player
 * is built lazily with double-checked locking on the volatile field and released the same way, so
 * repeated obtain calls share one instance until releasePlayer clears it.
 */
package com.telrobex.media;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.telrobex.media.extra.LifecycleMonitor;

public class MediaManager {

    public static abstract class ApplicationHost implements Player.PlayerFactory {

        public abstract Application getApplication();

        protected boolean enabled;

        /**
         * Returns true when the state can't be judged, meaning no service, no active network or no
         * capabilities, and otherwise only for Wi-Fi; below API level M an unavailable network
         * also yields true.
         */
        public static boolean isNetworkAvailable(Context context) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                return true;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                if (network == null) {
                    return true;
                }

                NetworkCapabilities ncc = cm.getNetworkCapabilities(network);
                if (ncc == null) {
                    return true;
                }
                return ncc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }

            NetworkInfo info = cm.getActiveNetworkInfo();

            return info == null ||
                    !info.isAvailable() ||
                    info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Usable when the network check passes or the host is enabled; for example, on mobile data
         * with level 1 set, isNetworkAvailable is false but enabled is true, so the result is
         * true.
         */
        public boolean isNetworkUsable() {
            Application application = getApplication();
            return isNetworkAvailable(application) || isEnabled();
        }

        /**
         * Any positive level enables; zero or a negative level disables.
         */
        public void setEnabledLevel(int level) {
            this.enabled = level > 0;
        }

    }

    private volatile Player player;
    private ApplicationHost host;
    private final LifecycleMonitor lifecycleMonitor = new LifecycleMonitor();

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * keeps it from being constructed twice.
     */
    private static class SingletonHolder {
        private static final MediaManager INSTANCE = new MediaManager();
    }

    public static MediaManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Application getApplication() {
        ApplicationHost placeholder = this.host;
        return placeholder != null ? placeholder.getApplication() : null;
    }

    public ApplicationHost getHost() {
        return host;
    }

    public Player.PlayerFactory getPlayerFactory() {
        return host;
    }

    public LifecycleMonitor getLifecycleMonitor() {
        return lifecycleMonitor;
    }

    /**
     * Throws NullPointerException if attachHost has not run yet, because host is still null.
     */
    public Player obtainPlayer() {
        if (player == null) {
            synchronized (this) {
                if (player == null) {
                    Player created = host.create();
                    // create() runs before the field is published, so callers
                    // get a created player.
                    created.create();
                    player = created;
                }
            }
        }
        return player;
    }

    /**
     * The second check under the lock keeps two callers from releasing the same player twice; the
     * next obtainPlayer then builds a new one.
     */
    public void releasePlayer() {
        if (player != null) {
            synchronized (this) {
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        }
    }

    /**
     * Each call registers the monitor again on the host's Application, which must be non-null.
     */
    public void attachHost(ApplicationHost host) {
        this.host = host;

        Application application = this.host.getApplication();
        application.registerActivityLifecycleCallbacks(lifecycleMonitor);
    }

    private MediaManager() {
    }
}
