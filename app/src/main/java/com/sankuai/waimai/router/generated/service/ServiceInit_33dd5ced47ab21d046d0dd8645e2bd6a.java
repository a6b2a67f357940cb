/*
 * Registers DiscoverServiceImpl as the IDiscoverService implementation under the key "discover",
 * with the final true asking ServiceLoader to keep one instance.
 */
package com.sankuai.waimai.router.generated.service;

import com.zaltenex.newclass.discover.service.DiscoverServiceImpl;
import com.lorlanex.android.service.discover.IDiscoverService;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_33dd5ced47ab21d046d0dd8645e2bd6a {

    public static void init() {
        ServiceLoader.put(IDiscoverService.class, "discover", DiscoverServiceImpl.class, true);
    }
}
