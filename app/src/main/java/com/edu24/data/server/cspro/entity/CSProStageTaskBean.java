package com.edu24.data.server.cspro.entity;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import java.io.Serializable;
import java.util.List;

public class CSProStageTaskBean implements Serializable {
    public List<CSProStageTaskBean.ResultDTO> result;
    public String studyMethod;

    public List<CSProStageTaskBean.ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO implements Serializable {
        public List<CSProStudyPlanDetailRes.StudyPlanDetail> list;

        public List<CSProStudyPlanDetailRes.StudyPlanDetail> getList() {
            return list;
        }
    }
}
