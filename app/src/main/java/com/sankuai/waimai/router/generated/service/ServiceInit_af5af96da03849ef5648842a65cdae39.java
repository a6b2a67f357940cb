/*
 * Registers the route init class with ServiceLoader under the IUriAnnotationInit interface. It is
 * keyed by that class's fully qualified name and passes its Class object and a false flag.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_f47b441b7830a6fd0dd0c93add32f99d;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_af5af96da03849ef5648842a65cdae39 {
    public ServiceInit_af5af96da03849ef5648842a65cdae39() {
    }

    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_f47b441b7830a6fd0dd0c93add32f99d", UriAnnotationInit_f47b441b7830a6fd0dd0c93add32f99d.class, false);
    }
}
