/*
 * Describes one node of a chapter/knowledge tree, with nested nodes of the same type under
 * children. The node holds its names, plain int level and type codes, and question counts kept as
 * strings. It also holds id lists that split the node's questions into all, finished, unfinished
 * and wrong. Code that walks the tree recurses through children and must handle a null list
 * wherever a node has none.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProChapterKnowledge implements Serializable {
    public int level;
    public int chapterId;
    public int knowledgeId;
    public String name;
    /**
     * questionCount and rightQuestionCount are strings, unlike the int counts further down, so
     * callers must parse them before doing arithmetic.
     */
    public String questionCount;
    public String rightQuestionCount;
    public String chapterName;
    public String knowledgeName;
    public int type;
    /**
     * Each of these four lists is null unless it was filled in, so iterate only after a null
     * check.
     */
    public List<Long> allQuestionIdList;
    public List<Long> finishQuestionIdList;
    public List<Long> noFinishQuestionIdList;
    public List<Long> errorQuestionIdList;
    /**
     * Recursive link: each child is a full CSProChapterKnowledge and may have children of its own.
     */
    public List<CSProChapterKnowledge> children;
    /**
     * id, questionIdList and the three progress fields below have no getters and are read directly
     * as public fields.
     */
    public long id;
    public List<Long> questionIdList;
    /** the question set's progress of this chapter: questions done, all questions, and the right rate (percent) */
    public int finishQuestionCount;
    public int allQuestionCount;
    /**
     * correctRate is a String, unlike the two int counts above it.
     */
    public String correctRate;

    public int getLevel() {
        return level;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public String getName() {
        return name;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getRightQuestionCount() {
        return rightQuestionCount;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public int getType() {
        return type;
    }

    public List<Long> getAllQuestionIdList() {
        return allQuestionIdList;
    }

    public List<Long> getFinishQuestionIdList() {
        return finishQuestionIdList;
    }

    public List<Long> getNoFinishQuestionIdList() {
        return noFinishQuestionIdList;
    }

    public List<Long> getErrorQuestionIdList() {
        return errorQuestionIdList;
    }

    public List<CSProChapterKnowledge> getChildren() {
        return children;
    }
}
