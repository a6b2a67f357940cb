/*
 * Carries the list of `QuestionSetSecondCategory` entries as its `data` payload.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.QuestionSetSecondCategory;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class QuestionSetSecondCategoryListRes extends BaseRes {
    public List<QuestionSetSecondCategory> data;

    public List<QuestionSetSecondCategory> getData() {
        return data;
    }
}
