package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProReviewReportByChapterBean implements Serializable {

    public static class KnowledgeGraphVoListBean implements Serializable {
    }
}
