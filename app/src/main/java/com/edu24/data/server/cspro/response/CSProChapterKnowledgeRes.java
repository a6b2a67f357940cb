/*
 * Wraps a list of CSProChapterKnowledge items in the base response; getData returns the list
 * unchanged, possibly null.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProChapterKnowledgeRes extends BaseRes {
    public List<CSProChapterKnowledge> data;

    public List<CSProChapterKnowledge> getData() {
        return data;
    }
}
