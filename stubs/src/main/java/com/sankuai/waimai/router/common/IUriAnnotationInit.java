// Stand-in for WMRouter's com.sankuai.waimai.router.common.IUriAnnotationInit (WMRouter is not served):
// a generated router table, which registers its routes on the handler.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
