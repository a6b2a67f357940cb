package com.lorlanex.android.studycenter.model;

import java.io.Serializable;
import java.util.List;

/** A user's submissions of a photo homework, newest first (getUserCustomHomeworkAnswerDetailInfo). */
public class CustomHomeworkAnswerData implements Serializable {
    public List<DetailInfo> detailInfoList;
}
