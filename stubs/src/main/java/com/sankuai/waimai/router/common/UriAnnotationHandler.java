// Stand-in for WMRouter's com.sankuai.waimai.router.common.UriAnnotationHandler (WMRouter is not served):
// the process-wide route table, path -> activity class name and interceptors. Scheme and host are
// ignored (the tables pass ""); a path registered once keeps its first entry, a later one is skipped.
package com.sankuai.waimai.router.common;

import android.util.Log;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.util.HashMap;
import java.util.Map;

public class UriAnnotationHandler {
    private static final String TAG = "Router";
    private static final Map<String, Route> ROUTES = new HashMap<>();

    /** One registered route. */
    public static final class Route {
        public final String activityClassName;
        public final UriInterceptor[] interceptors;

        Route(String activityClassName, UriInterceptor[] interceptors) {
            this.activityClassName = activityClassName;
            this.interceptors = interceptors;
        }
    }

    public void register(String scheme, String host, String path, String activityClassName, boolean exported,
                         UriInterceptor... interceptors) {
        synchronized (ROUTES) {
            if (ROUTES.containsKey(path)) {
                Log.i(TAG, "already registered, skipped: " + path + " -> " + activityClassName);
                return;
            }
            ROUTES.put(path, new Route(activityClassName, interceptors == null ? new UriInterceptor[0] : interceptors));
        }
    }

    /** The route registered for this path (no query string), or null. */
    public static Route find(String path) {
        synchronized (ROUTES) {
            return ROUTES.get(path);
        }
    }
}
