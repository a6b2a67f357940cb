/*
 * Carries a list of chapters, and each chapter holds a list of its sections. Each section can in
 * turn hold knowledge entries of the study-log KnowledgeListBean type, so the chapter view and the
 * day log share one item shape. Chapters extend SelectListItemBean, and every nested bean is
 * Serializable so the whole tree can be passed along at once.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyLogChapterRes extends BaseRes {
    public List<CSProStudyLogChapterRes.ChapterBean> data;

    public List<CSProStudyLogChapterRes.ChapterBean> getData() {
        return data;
    }

    /** A chapter, also an entry of the chapter filter (name and id from SelectListItemBean). */
    public static class ChapterBean extends SelectListItemBean implements Serializable {
        public List<CSProStudyLogChapterRes.ChapterBean.SectionBean> list;

        public ChapterBean() {
            // Hands null and 0 to the parent's two constructor values. The no-argument form lets a
            // chapter be built empty and then filled field by field.
            super(null, 0);
        }

        public List<CSProStudyLogChapterRes.ChapterBean.SectionBean> getList() {
            return list;
        }

        public static class SectionBean implements Serializable {
            public long id;
            public int type;
            public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeans;
            public String name;

            public long getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> getKnowledgeListBeans() {
                return knowledgeListBeans;
            }

            public String getName() {
                return name;
            }

            /**
             * The knowledge list has a setter, so a caller can attach entries to a section after
             * the section has been received.
             */
            public void setKnowledgeListBeans(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeans) {
                this.knowledgeListBeans = knowledgeListBeans;
            }
        }
    }
}
