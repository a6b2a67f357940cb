/*
 * Response type whose data pairs a PaperInfoBean, which describes one paper, with that paper's
 * PaperContent.QuestionList.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.PaperContent;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperContentRes extends BaseRes {
    public PaperContentRes.DataBean data;

    public static class DataBean implements Serializable {
        /**
         * Snake-case field names such as paper_info and question_list are kept as written, while
         * CSProChapterSummaryComplete below starts with a capital letter.
         */
        public PaperContentRes.DataBean.PaperInfoBean paper_info;
        public PaperContent.QuestionList question_list;

        public static class PaperInfoBean implements Serializable {
            public int chapter_id;
            public int type;
            public long answer_time;
            public PaperContent.PaperVideo video;
            public String title;
            public long product_id;
            public long goods_id;
            public boolean CSProChapterSummaryComplete;
            public int id;

            /**
             * The getter adds the is prefix to the capitalized field name as written.
             */
            public boolean isCSProChapterSummaryComplete() {
                return CSProChapterSummaryComplete;
            }
        }
    }
}
