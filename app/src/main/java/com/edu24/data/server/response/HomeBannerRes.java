/*
 * Response type whose data is a list of Banner entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.Banner;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class HomeBannerRes extends BaseRes {
    public List<Banner> data;
}
