/*
 * Response of getKnowleageList, whose data holds the FAQKnowledge id-and-name entries.
 */
package com.edu24.data.server.faq.response;

import com.edu24.data.server.faq.entity.FAQKnowledge;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class FAQKnowledgeListRes extends BaseRes {
    public List<FAQKnowledge> data;
}
