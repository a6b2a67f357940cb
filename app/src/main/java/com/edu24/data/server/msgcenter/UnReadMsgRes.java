package com.edu24.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class UnReadMsgRes extends BaseRes {
}
