/*
 * Response on AdminApiBaseRes whose data holds question ids typed only as Number, so a caller
 * needing long values converts each one, for example with longValue().
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.AdminApiBaseRes;
import java.io.Serializable;
import java.util.List;

public class ScheduleLessonVideoResourceRes extends AdminApiBaseRes {
    public ScheduleLessonVideoResourceRes.DataBean data;

    public ScheduleLessonVideoResourceRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<Number> questionIds;

        public List<Number> getQuestionIds() {
            return questionIds;
        }
    }
}
