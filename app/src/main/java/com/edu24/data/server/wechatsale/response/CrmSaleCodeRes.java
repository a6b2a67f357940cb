package com.edu24.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CrmSaleCodeRes extends BaseRes {
}
