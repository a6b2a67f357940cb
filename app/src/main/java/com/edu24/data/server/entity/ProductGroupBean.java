/*
 * Groups product entries under a group name with an isGroup flag. Each ProductTypeBean carries a
 * product's identity, lesson counts, order id, third-party link, play and selection positions and
 * unlock time. It also holds three lesson lists of different kinds, recorded DBLesson, StageLive
 * and MP3 AudioLesson entries, plus an inner grouping with its own index, flag and name.
 */
package com.edu24.data.server.entity;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.server.response.StudyCenterMP3LessonRes;
import java.io.Serializable;
import java.util.List;

public class ProductGroupBean implements Serializable {
    public List<ProductGroupBean.ProductTypeBean> productList;
    public boolean isGroup;
    public String groupName;

    public static class ProductTypeBean implements Serializable {
        public int lessonCount;
        public int objType;
        public int objId;
        public String name;
        public int finishLessonCount;
        public int secondCategory;
        public long buyOrderId;
        public String jumpThirdUrl;
        public int groupId;
        public long lastPlayLessonId;
        public int selectPos;
        public int playLessonId;
        public boolean isExpand;
        public int studyType;
        public List<DBLesson> recordList;
        public int startStudyFlag;
        public List<StageLive> liveList;
        public List<StudyCenterMP3LessonRes.AudioLesson> mp3List;
        public String expectUpdateTimeString;
        public int innerGroupIndex;
        public String playBack;
        public boolean innerIsGroup;
        public String innerGroupName;
        public long id;
        public int goodsType;
        public long unlockTime;
    }
}
