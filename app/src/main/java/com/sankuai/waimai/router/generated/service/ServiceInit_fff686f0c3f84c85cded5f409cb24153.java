/*
 * Lists the route-table class from the other file as an IUriAnnotationInit implementation, keyed
 * by its own full class name; this entry is how that class is found and its init run.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_d0c60941d56146dbb8381ca003173af7;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_fff686f0c3f84c85cded5f409cb24153 {
    public static void init() {
        // The key is a string literal that the compiler does not tie to the imported class, so
        // renaming the class would leave the old name here.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_d0c60941d56146dbb8381ca003173af7", UriAnnotationInit_d0c60941d56146dbb8381ca003173af7.class, false);
    }
}
