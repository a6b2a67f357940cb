package com.edu24.data.server.integration.share;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class ShareCrediteRes extends BaseRes {
}
