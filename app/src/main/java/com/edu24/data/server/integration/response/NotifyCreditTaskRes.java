package com.edu24.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class NotifyCreditTaskRes extends BaseRes {
}
