/*
 * Holds the full detail of a goods group as the server returns it. That covers base, activity,
 * sale and member prices, teachers, content, pictures, group-buy and promotion data, and flags the
 * page reads. Most methods are plain getters over public fields, which can also be written
 * directly. Only hasTeachers and hasBought hold logic. Nested types carry the group-buy activity,
 * each goods item in the group, the teachers and the promotion texts.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupDetailBean implements Serializable {
    public int id;
    public String name;
    public boolean trainingCampCourse;
    public boolean distributionCourse;
    public boolean showMemberDiscount;
    public String contentHtml;
    /**
     * May be null or empty; hasTeachers checks both before the list is used.
     */
    public List<GoodsGroupDetailBean.GoodsGroupTeacher> teachers;
    public boolean showHeaderLayout;
    public boolean free;
    /**
     * The price pairs from here on are floats holding min and max of the base, activity and sale
     * prices. originPrice below is an int.
     */
    public float minPrice;
    public float maxPrice;
    public boolean pinTuanActivity;
    public boolean showDisCountInfo;
    public float activityMinPrice;
    public float activityMaxPrice;
    public float minSalePrice;
    public float maxSalePrice;
    public String showTime;
    public int lessonCount;
    public String courseTypeDesc;
    public int secondCategory;
    public String goodsPic;
    public GoodsGroupDetailBean.PromoteActivityBean promoteActivity;
    public String remark;
    public int originPrice;
    public GoodsGroupDetailBean.GoodsActivityBean goodsActivity;
    public boolean showGroupBuyCountDown;
    /**
     * This top-level end time is separate from the endTime inside GoodsActivityBean.InfoBean.
     */
    public long activityEndTime;
    public boolean sellOut;
    /**
     * A boolean here, while GoodsGroupContentBean.scheduleType is an int, so the two cannot be
     * compared directly.
     */
    public boolean scheduleType;
    public boolean showRecommend;
    public String teacherAvatar;
    public String alias;
    public String recommendSentence;
    public int realNum;
    public int boughtCount;
    public int limit;
    /**
     * teacherIds and teacherNames are separate lists. Nothing here ties their sizes or order
     * together, unlike the teachers list of full records.
     */
    public List<Integer> teacherIds;
    public List<String> teacherNames;
    /**
     * Goods ids held as Integer, while GoodsGroupContentBean.goodsId is a long.
     */
    public List<Integer> goodsList;
    public List<GoodsGroupDetailBean.GoodsGroupContentBean> goodsGroupContentBeanList;
    public boolean discountedLimit;
    public boolean disCountActivity;
    /**
     * minUserMemberPrice is an int and maxUserMemberPrice a float; comparing the two promotes the
     * int to float.
     */
    public int minUserMemberPrice;
    public float maxUserMemberPrice;
    public String content;
    public String goodsVideo;
    public String bigPic1;
    public String bigPic2;
    public String bigPic3;
    public String customPic;
    public String posterCover;
    public int priceType;

    public boolean isTrainingCampCourse() {
        return trainingCampCourse;
    }

    public boolean isDistributionCourse() {
        return distributionCourse;
    }

    public boolean isShowMemberDiscount() {
        return showMemberDiscount;
    }

    public boolean isShowHeaderLayout() {
        return showHeaderLayout;
    }

    public boolean isFree() {
        return free;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public boolean isPinTuanActivity() {
        return pinTuanActivity;
    }

    public boolean isShowDisCountInfo() {
        return showDisCountInfo;
    }

    public float getActivityMinPrice() {
        return activityMinPrice;
    }

    public float getActivityMaxPrice() {
        return activityMaxPrice;
    }

    public float getMinSalePrice() {
        return minSalePrice;
    }

    public float getMaxSalePrice() {
        return maxSalePrice;
    }

    public String getCourseTypeDesc() {
        return courseTypeDesc;
    }

    public GoodsGroupDetailBean.PromoteActivityBean getPromoteActivity() {
        return promoteActivity;
    }

    public String getRemark() {
        return remark;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public GoodsGroupDetailBean.GoodsActivityBean getGoodsActivity() {
        return goodsActivity;
    }

    public boolean isShowGroupBuyCountDown() {
        return showGroupBuyCountDown;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public boolean isScheduleType() {
        return scheduleType;
    }

    public boolean isShowRecommend() {
        return showRecommend;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getAlias() {
        return alias;
    }

    public String getRecommendSentence() {
        return recommendSentence;
    }

    public List<Integer> getTeacherIds() {
        return teacherIds;
    }

    public List<String> getTeacherNames() {
        return teacherNames;
    }

    public boolean isDiscountedLimit() {
        return discountedLimit;
    }

    public boolean isDisCountActivity() {
        return disCountActivity;
    }

    public int getMinUserMemberPrice() {
        return minUserMemberPrice;
    }

    public float getMaxUserMemberPrice() {
        return maxUserMemberPrice;
    }

    public String getPosterCover() {
        return posterCover;
    }

    public int getPriceType() {
        return priceType;
    }

    /** courseType of a training-camp course. */
    public static final int COURSE_TYPE_TRAINING_CAMP = 2;
    
    /**
     * True only when teachers is non-null and has at least one entry. For example, null gives
     * false, an empty list gives false and one teacher gives true.
     */
    public boolean hasTeachers() {
        return teachers != null && !teachers.isEmpty();
    }
    
    /** 1 when the signed-in user has bought this goods group. */
    public int buyFlag;
    
    /**
     * Any buyFlag other than 1 counts as not bought, including the default 0; for example, 2 gives
     * false.
     */
    public boolean hasBought() {
        return buyFlag == 1;
    }

    /**
     * The group-buy activity; getInfo returns its info field unchanged, null included.
     */
    public static class GoodsActivityBean implements Serializable {
        public GoodsGroupDetailBean.GoodsActivityBean.InfoBean info;

        public GoodsGroupDetailBean.GoodsActivityBean.InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {
            /**
             * pintuanNum, endTime and id describe one group-buy activity; nothing here checks
             * endTime against the current time.
             */
            public int pintuanNum;
            public long endTime;
            public int id;

            public int getPintuanNum() {
                return pintuanNum;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }
        }
    }

    /**
     * One goods item inside the group: its long id, a not-in-effect flag and an int schedule type.
     */
    public static class GoodsGroupContentBean implements Serializable {
        public long goodsId;
        public boolean goodsNotEffect;
        public int scheduleType;

        public boolean isGoodsNotEffect() {
            return goodsNotEffect;
        }

        public int getScheduleType() {
            return scheduleType;
        }
    }

    /**
     * A teacher shown on the page. Its list field is a String, and its author id is a boxed Long
     * rather than a primitive.
     */
    public static class GoodsGroupTeacher implements Serializable {
        public long id;
        public String pic;
        public String name;
        public String list;
        /** The teacher's author id in the community; null when the teacher has none there. */
        public Long teacherAuthorId;
    }

    /**
     * Promotion texts kept as ready-made strings. Only promoteFeeString and priceString have
     * getters; the share fee and sales phrase are read from the fields.
     */
    public static class PromoteActivityBean implements Serializable {
        public String promoteFeeString;
        public String priceString;
        public String sharePromoteFeeString;
        public String salesPhrase;

        public String getPromoteFeeString() {
            return promoteFeeString;
        }

        public String getPriceString() {
            return priceString;
        }
    }
}
