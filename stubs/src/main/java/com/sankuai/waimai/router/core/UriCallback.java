// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriCallback (WMRouter is not served):
// what an interceptor calls to let its route go on (onNext) or to stop it with a result code (onComplete).
package com.sankuai.waimai.router.core;

public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
