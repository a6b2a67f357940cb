package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProStudyReportDailyBean implements Serializable {

    public static class KnowledgeProgressReport implements Serializable {
    }

    public static class KnowledgeWeekReport implements Serializable {
    }

    public static class PassRate implements Serializable {
    }

    public static class PunchCardStatisticVoBean implements Serializable {
    }

    public static class StudyPathProgressReport implements Serializable {
    }
}
