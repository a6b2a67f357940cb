/*
 * Wraps a self-task list: the list of task items under result plus the study method string that
 * applies to them.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProSelfTskBean implements Serializable {
    public List<CSProSelfTskItemBean> result;
    public String studyMethod;

    public List<CSProSelfTskItemBean> getResult() {
        return result;
    }

    public String getStudyMethod() {
        return studyMethod;
    }
}
