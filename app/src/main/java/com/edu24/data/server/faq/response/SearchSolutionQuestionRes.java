/*
 * Response of getSolutionQuestionList: a list of entries, each with content text and integer view
 * and like counts.
 */
package com.edu24.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SearchSolutionQuestionRes extends BaseRes {

    public List<SearchSolutionQuestionData> data;

    public static class SearchSolutionQuestionData implements Serializable {
        public String contentText;
        public int views;
        public int likeNum;
    }
}
