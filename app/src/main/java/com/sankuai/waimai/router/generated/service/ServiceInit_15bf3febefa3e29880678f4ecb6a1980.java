/*
 * Uses ServiceLoader.put to record the route-registering class as an implementation of
 * IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_fcd35b42ec3e42c5d7150a247e298c65;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Register Service
 */
public class ServiceInit_15bf3febefa3e29880678f4ecb6a1980 {
    public static void init() {
        // The key string and the class literal name the same class separately, so each must change
        // along with the other.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated" +
                        ".UriAnnotationInit_fcd35b42ec3e42c5d7150a247e298c65",
                UriAnnotationInit_fcd35b42ec3e42c5d7150a247e298c65.class, false);
    }
}
