/*
 * Binds ICsProLogoServiceImpl to the ICsProLogoService interface under the key "studycenter", so
 * service lookups for that interface and key resolve to this class.
 */
package com.sankuai.waimai.router.generated.service;

import com.zaltenex.newclass.cspro.ICsProLogoServiceImpl;
import com.lorlanex.android.service.studycenter.ICsProLogoService;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_f5b3de9f8c202ba9ab39108e904434 {
    public static void init() {
        ServiceLoader.put(ICsProLogoService.class, "studycenter", ICsProLogoServiceImpl.class, true);
    }
}
