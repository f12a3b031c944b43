/*
 * Lazily obtains the shared VssApiRx from HttpManager once, under the monitor lock, and hands
 * every later caller that same cached instance.
 */
package pelvador.com.vss.api;

public class ApiFactory {

    protected static final Object monitor = new Object();

    static VssApiRx apiSingleton = null;

    public static VssApiRx getApiSingleton() {
        synchronized (monitor) {
            if (apiSingleton == null) {
                apiSingleton = HttpManager.getInstance().getApiService();

            }
            return apiSingleton;
        }
    }
}
