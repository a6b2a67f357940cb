package com.edu24.data.server.entity;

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
        public String finishLessonCount;
        public String secondCategory;
        public long buyOrderId;
        public String jumpThirdUrl;
        public long groupId;
        public int lastPlayLessonId;
        public int selectPos;
        public int playLessonId;
        public boolean isExpand;
        public int studyType;
        public List<Object> recordList;
        public int startStudyFlag;
        public List<Object> liveList;
        public List<Object> mp3List;
        public String expectUpdateTimeString;
        public int innerGroupIndex;
        public String playBack;
        public String innerIsGroup;
        public String innerGroupName;
        public long id;
        public int goodsType;
        public int unlockTime;
    }
}
