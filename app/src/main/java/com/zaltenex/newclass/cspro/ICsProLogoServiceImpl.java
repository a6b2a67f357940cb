/*
 * Serves the stored logo name and the mono and colour image URLs through the ICsProLogoService
 * interface, reading each from CsProPrefUtil, and clears that data on request.
 */
package com.zaltenex.newclass.cspro;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorlanex.android.service.studycenter.ICsProLogoService;
import com.sankuai.waimai.router.annotation.RouterService;

/**
 * WMRouter registers this class under the key studycenter and, with singleton set, hands out one
 * shared instance.
 */
@RouterService(interfaces = ICsProLogoService.class, key = "studycenter", singleton = true)
public class ICsProLogoServiceImpl implements ICsProLogoService {
    @Override
    public void clear(@NonNull Context context) {
        CsProPrefUtil.INSTANCE.clearLogoData(context);
    }

    @Override
    @NonNull
    public String getNameStr(@NonNull Context context) {
        return orEmpty(CsProPrefUtil.INSTANCE.getName(context));
    }

    @NonNull
    @Override
    public String getMonoImgUrl(@NonNull Context context) {
        return orEmpty(CsProPrefUtil.INSTANCE.getMonoImgUrl(context));
    }

    @Override
    @NonNull
    public String getColorImgUrl(@NonNull Context context) {
        return orEmpty(CsProPrefUtil.INSTANCE.getColorImgUrl(context));
    }

    @NonNull
    private static String orEmpty(String value) {
        // Maps a missing stored value to an empty string so that the getters keep their NonNull
        // contract.
        return value != null ? value : "";
    }
}
