package com.edu24.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class GoodsDetailDistributionRollRes extends BaseRes {
}
