package com.edu24.data.server.upload;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class UploadPartInitRes extends BaseRes {
}
