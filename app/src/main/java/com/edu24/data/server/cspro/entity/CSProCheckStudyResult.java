/*
 * Holds a study check's result as three int flags. Their values have no meaning fixed here, so
 * callers compare them with the codes the server uses.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProCheckStudyResult implements Serializable {
    public int flag;
    public int hasQuestions;
    public int hasKnowledgeLeft;

    public int getFlag() {
        return flag;
    }

    public int getHasQuestions() {
        return hasQuestions;
    }

    public int getHasKnowledgeLeft() {
        return hasKnowledgeLeft;
    }
}
