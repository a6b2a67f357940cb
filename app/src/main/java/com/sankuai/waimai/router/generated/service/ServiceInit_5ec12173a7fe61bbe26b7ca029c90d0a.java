/*
 * Registers the route-table class with ServiceLoader as an implementation of IUriAnnotationInit,
 * keyed by its full class name, so lookups by that interface can find it.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_5ec12173a7fe61bbe26b7ca029c90d0a {
    public static void init() {
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_c72a69ede3027d1f703ee02450df74e4", com.sankuai.waimai.router.generated.UriAnnotationInit_c72a69ede3027d1f703ee02450df74e4.class, false);
    }
}
