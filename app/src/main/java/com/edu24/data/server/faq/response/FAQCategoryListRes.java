package com.edu24.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class FAQCategoryListRes extends BaseRes {
}
