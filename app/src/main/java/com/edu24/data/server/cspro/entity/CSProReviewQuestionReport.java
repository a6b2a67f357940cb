/*
 * Nests the types for a review question report. The outer class and ReviewKnowledgeList declare no
 * fields and only group ReviewKnowledge, which is one knowledge resource with its name, type,
 * checked flag, homework count and minutes. ParentBean links a ReviewKnowledge to a
 * knowledge-graph id. Every level is Serializable, so a ReviewKnowledge with a parent can be
 * written by Java serialization.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProReviewQuestionReport implements Serializable {

    public static class ReviewKnowledgeList implements Serializable {

        public static class ReviewKnowledge implements Serializable {
            public int resId;
            /**
             * May be null when no parent was supplied, so getParent().getKnowledgeGraphId() needs
             * a null check first.
             */
            public CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge.ParentBean parent;
            public int type;
            public boolean checked;
            public String resName;
            /**
             * Both homework count and minutes are strings, so arithmetic on them needs parsing
             * first.
             */
            public String homeWorkNum;
            public String minute;

            public int getResId() {
                return resId;
            }

            public CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge.ParentBean getParent() {
                return parent;
            }

            public int getType() {
                return type;
            }

            public boolean isChecked() {
                return checked;
            }

            public String getResName() {
                return resName;
            }

            public String getHomeWorkNum() {
                return homeWorkNum;
            }

            public String getMinute() {
                return minute;
            }

            public static class ParentBean implements Serializable {
                public int knowledgeGraphId;

                public int getKnowledgeGraphId() {
                    return knowledgeGraphId;
                }
            }
        }
    }
}
