package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProStudyLogChapterRes extends BaseRes {

    public static class ChapterBean implements Serializable {

        public static class SectionBean implements Serializable {
        }
    }
}
