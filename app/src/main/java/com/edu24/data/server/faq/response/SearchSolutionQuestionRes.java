package com.edu24.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SearchSolutionQuestionRes extends BaseRes {

    public static class SearchSolutionQuestionData implements Serializable {
    }
}
