/*
 * Wraps a list of RecentLesson entries in the base response. Each entry carries only a long id,
 * read directly as a field.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProRecentLessonRes extends BaseRes {
    public List<RecentLesson> data;

    public List<RecentLesson> getData() {
        return data;
    }

    /** A class's most recent live lesson. */
    public static class RecentLesson implements java.io.Serializable {
        public long id;
    }
}
