/*
 * Adds course, lesson, goods, schedule, stage and video ids plus two playback positions to the
 * base fields. Each of these starts at -1.
 */
package com.zaltenex.newclass.faq.params;

import java.io.Serializable;

public class FAQRecordAnswerParams extends BaseFAQAnswerParams implements Serializable {
//     课程id
    public int courseId = -1;
    public int lessonId = -1;
    public int goods_id = -1;

    public int videoPosition = -1;

    public int courseScheduleId = -1;
    public int stageGroupId = -1;
    public int stageId = -1;

//    视频ID:当提问来源为视频时，需要传递此参数
    public int resourceVideoId = -1;

//    当提问来源为视频时，传递此参数，可以将发起问题时当前播放时长传给服务
    public int videoAskQuestionPosition = -1;


}
