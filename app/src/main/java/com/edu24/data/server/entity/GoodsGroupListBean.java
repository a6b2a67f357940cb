/*
 * Carries the display data of one goods group in a list: names and alias, teachers, selling
 * points, minimum and maximum list and sale prices, bought and remaining counts, coupon and label
 * flags, and an activity end time. Fields are public and are mostly read through plain getters.
 * Two setters let callers change the TeJia-label flag and the second-category name after the bean
 * is filled. Two of the emptiness getters work their answer out from the lists instead of
 * returning the boolean field with the matching name.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupListBean implements Serializable {
    public boolean showRecommend;
    public int id;
    public String name;
    public String teacherAvatar;
    public String alias;
    public String recommendSentence;
    public String secondCategoryName;
    public int secondCategory;
    public boolean discountedLimit;
    /** The goods are in a running group-buy (拼团) activity. */
    public boolean groupBuyActivity;
    public String lessonCount;
    public String promotion;
    public boolean teachersNotEmpty;
    public List<TeachersBean> teachers;
    public boolean sellPointNotEmpty;
    public List<String> sellPoint;
    public boolean saledFinish;
    public int limit;
    public String totalBoughtCount;
    public String remainingCount;
    public boolean showYouHuiQuanLabel;
    public String couponCount;
    public int maxSalePrice;
    public int maxPrice;
    public int minSalePrice;
    public int minPrice;
    public boolean free;
    public long activityEndTime;
    public boolean theLastInGroup;
    public int originPrice;
    public int upGradePrice;
    public int goodsId;
    public boolean showTeJiaLabel;
    public boolean hasTeJiaLabel;
    public int courseType;
    public String content;
    /**
     * Separate from groupBuyActivity: the isGroupBuyActivity() getter returns groupBuyActivity,
     * not this field.
     */
    public boolean isGroupBuyActivity;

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

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public boolean isGroupBuyActivity() {
        return groupBuyActivity;
    }

    public boolean isDiscountedLimit() {
        return discountedLimit;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getPromotion() {
        return promotion;
    }

    public boolean isTeachersNotEmpty() {
        // Checks the list itself, so the teachersNotEmpty field is never read; a null list and an
        // empty list both give false.
        return teachers != null && !teachers.isEmpty();
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public boolean isSellPointNotEmpty() {
        // Same rule as for teachers: the sellPointNotEmpty field is ignored, and null or empty
        // gives false.
        return sellPoint != null && !sellPoint.isEmpty();
    }

    public List<String> getSellPoint() {
        return sellPoint;
    }

    public boolean isSaledFinish() {
        return saledFinish;
    }

    public String getTotalBoughtCount() {
        return totalBoughtCount;
    }

    public String getRemainingCount() {
        return remainingCount;
    }

    public boolean isShowYouHuiQuanLabel() {
        return showYouHuiQuanLabel;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public int getMaxSalePrice() {
        return maxSalePrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinSalePrice() {
        return minSalePrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public boolean isFree() {
        return free;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public boolean isTheLastInGroup() {
        return theLastInGroup;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public int getUpGradePrice() {
        return upGradePrice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public boolean isHasTeJiaLabel() {
        // Returns hasTeJiaLabel; showTeJiaLabel, which setShowTeJiaLabel writes, has no getter
        // here.
        return hasTeJiaLabel;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getContent() {
        return content;
    }

    public void setShowTeJiaLabel(boolean showTeJiaLabel) {
        this.showTeJiaLabel = showTeJiaLabel;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    /**
     * Entry of the teachers list. It implements Serializable so the list can be written together
     * with the enclosing bean under Java serialization.
     */
    public static class TeachersBean implements Serializable {
        public String pic;
        public String name;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }
    }
}
