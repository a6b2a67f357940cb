/*
 * Response type bundling a Homework list with paper-level extras: collect flags keyed by Long, an
 * answer time, a paper type, a PaperVideo and a list of Long ids.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.PaperContent;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeworkListRes extends BaseRes {
    public List<Homework> data;
    public HashMap<Long,Boolean> questionCollectResult;
    public long answerTime;
    public int paperType;
    public PaperContent.PaperVideo paperVideo;
    public ArrayList<Long> ids;
}
