/*
 * Holds the material of a stage: a StageTypeData carries a type, a video id, an auth record with
 * its end time, and lists of e-books, e-papers, mock exams, lives and secret resources.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageDataBean implements Serializable {

    public static class ProAuthInfo implements Serializable {
        public long end_time;
    }

    public static class StageTypeData implements Serializable {
        public int type;
        public List<StageEBook> ebooks;
        public StageDataBean.ProAuthInfo pro_info;
        public List<StageEPaper> epaper;
        public List<StageMoKao> mokao;
        public List<StageLive> live;
        public int video_id;
        public List<StageSercetResource> secret_resource;
    }
}
