package com.edu24.data.server.refund;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class RefundRestudySubmitRes extends BaseRes {
}
