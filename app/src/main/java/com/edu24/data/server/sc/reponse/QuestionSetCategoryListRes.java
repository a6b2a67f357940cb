/*
 * Carries the list of `QuestionSetCategory` entries as its `data` payload.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.QuestionSetCategory;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class QuestionSetCategoryListRes extends BaseRes {
    public List<QuestionSetCategory> data;

    public List<QuestionSetCategory> getData() {
        return data;
    }
}
