/*
 * Response type whose data is a list of NewBanner entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.NewBanner;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class NewBannerRes extends BaseRes {
    public List<NewBanner> data;
}
