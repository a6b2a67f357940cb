/*
 * Holds stage tasks grouped by chapter, each group with a chapter name and a list of study-plan
 * details, plus a study method string. copy lets callers edit a separate copy without changing the
 * original.
 */
package com.edu24.data.server.cspro.entity;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class CSProStageTaskBean implements Serializable {
    public List<CSProStageTaskBean.ResultDTO> result;
    public String studyMethod;

    public List<CSProStageTaskBean.ResultDTO> getResult() {
        return result;
    }

    /** A deep copy, made through the bean's own JSON form. */
    public CSProStageTaskBean copy() {
        // A new Gson is made on each call; default Gson leaves out transient fields, so such data
        // would not survive the copy.
        Gson gson = new Gson();
        // Because every object is rebuilt from the JSON text, edits to lists or details in the
        // copy do not reach the original.
        return gson.fromJson(gson.toJson(this), CSProStageTaskBean.class);
    }

    public static class ResultDTO implements Serializable {
        public List<CSProStudyPlanDetailRes.StudyPlanDetail> list;
        public String chapterName;

        public List<CSProStudyPlanDetailRes.StudyPlanDetail> getList() {
            return list;
        }
    }
}
