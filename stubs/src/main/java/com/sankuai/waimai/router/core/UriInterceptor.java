// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriInterceptor (WMRouter is not served):
// runs before a route opens its activity and answers through the callback, at once or later.
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

public interface UriInterceptor {
    void intercept(@NonNull UriRequest request, @NonNull UriCallback callback);
}
