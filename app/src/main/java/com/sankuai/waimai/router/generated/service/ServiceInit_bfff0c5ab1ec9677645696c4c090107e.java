/*
 * Registers the route table class with ServiceLoader under IUriAnnotationInit, keyed by its full
 * class name and not kept as a singleton, so the router can find it and run its init.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_3c5c736b1aa34f119023721aa86bbfa6;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_bfff0c5ab1ec9677645696c4c090107e {

    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_3c5c736b1aa34f119023721aa86bbfa6", UriAnnotationInit_3c5c736b1aa34f119023721aa86bbfa6.class, false);
    }
}
