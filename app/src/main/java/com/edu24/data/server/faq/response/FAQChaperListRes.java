/*
 * Response of getChapterList, holding top-level FAQChapter entries, each with its own childList.
 */
package com.edu24.data.server.faq.response;

import com.edu24.data.server.faq.entity.FAQChapter;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class FAQChaperListRes extends BaseRes {
    public List<FAQChapter> data;
}
