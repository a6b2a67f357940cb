package com.edu24.data.server.helpcenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class OrderProblemListRes extends BaseRes {
}
