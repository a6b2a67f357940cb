package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_e546978d9ae0dc4221d3f2b02985a93b;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Generated codes. DO NOT EDIT.
 */
public class ServiceInit_cf8f9179e07c6cf7c29c2351c07142a6 {
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_e546978d9ae0dc4221d3f2b02985a93b", UriAnnotationInit_e546978d9ae0dc4221d3f2b02985a93b.class, false);
    }
}
