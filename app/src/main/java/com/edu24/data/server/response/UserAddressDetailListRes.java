/*
 * Response type whose data is a list of UserAddressDetailBean entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class UserAddressDetailListRes extends BaseRes {
    public List<UserAddressDetailBean> data;
}
