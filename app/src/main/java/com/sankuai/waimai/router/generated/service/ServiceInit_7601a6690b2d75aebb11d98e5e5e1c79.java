/*
 * Puts the route-registering class into ServiceLoader under the IUriAnnotationInit interface,
 * keyed by its class name, so a later lookup of that interface can find it and run its init.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_4005e687e810f5a1faacf35cff12c512;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Registers the URI annotation init with the ServiceLoader.
 */
public class ServiceInit_7601a6690b2d75aebb11d98e5e5e1c79 {
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_4005e687e810f5a1faacf35cff12c512", UriAnnotationInit_4005e687e810f5a1faacf35cff12c512.class, false);
    }
}
