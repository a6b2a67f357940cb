// Stand-in for WMRouter's com.sankuai.waimai.router.Router (WMRouter is not served): starts a route.
// It looks the path up in the table the generated UriAnnotationInit_* classes registered (scheme and
// host ignored), runs the route's interceptors in order (each goes on with onNext or stops the route
// with onComplete), then opens the activity with the request's extras and flags; the query string's
// parameters go in as string extras. An unknown path, or an activity not in the build, is only reported.
package com.sankuai.waimai.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriRequest;

public class Router {
    private static final String TAG = "Router";
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_FOUND = 404;

    public static void startUri(Context context, String uri) {
        new DefaultUriRequest(context, uri).start();
    }

    public static void startUri(UriRequest request) {
        Uri uri = Uri.parse(request.getUri() == null ? "" : request.getUri());
        UriAnnotationHandler.Route route = UriAnnotationHandler.find(uri.getPath());
        if (route == null) {
            report(request, CODE_NOT_FOUND, "no route for " + request.getUri());
            return;
        }
        proceed(request, uri, route, 0);
    }

    private static void proceed(final UriRequest request, final Uri uri, final UriAnnotationHandler.Route route,
                                final int index) {
        if (index < route.interceptors.length) {
            route.interceptors[index].intercept(request, new UriCallback() {
                private boolean mAnswered;

                @Override
                public void onNext() {
                    if (!mAnswered) {
                        mAnswered = true;
                        proceed(request, uri, route, index + 1);
                    }
                }

                @Override
                public void onComplete(int resultCode) {
                    if (!mAnswered) {
                        mAnswered = true;
                        report(request, resultCode, "stopped by " + route.interceptors[index].getClass().getName()
                                + ": " + request.getUri());
                    }
                }
            });
            return;
        }
        if (request.getContext() == null) {
            report(request, CODE_NOT_FOUND, "no context to start " + request.getUri());
            return;
        }
        try {
            Class.forName(route.activityClassName);
        } catch (ClassNotFoundException e) {
            report(request, CODE_NOT_FOUND, "activity not in the build: " + route.activityClassName);
            return;
        }
        Intent intent = new Intent().setClassName(request.getContext(), route.activityClassName);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        request.startActivity(intent);
        request.setResultCode(CODE_SUCCESS);
    }

    private static void report(UriRequest request, int resultCode, String message) {
        request.setResultCode(resultCode);
        Log.w(TAG, message + " (" + resultCode + ")");
    }
}
