/*
 * Puts the URI annotation initializer into ServiceLoader under the IUriAnnotationInit interface,
 * keyed by its fully qualified class name, so the router can look it up among that interface's
 * implementations.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_2d50664409f467fd6e2e09df50fc8217;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_d6866faa9d86732036bf7cb2bcab5a06 {
    /**
     * Init specified services.
     */
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_2d50664409f467fd6e2e09df50fc8217", UriAnnotationInit_2d50664409f467fd6e2e09df50fc8217.class, false);
    }
}
