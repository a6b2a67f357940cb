/*
 * Carries what the invite poster screen needs in one Serializable value, so it can travel as an
 * Intent extra. The course, category, fee and phrase are fixed in the constructor; the lesson
 * count and the cover are set afterwards and stay 0 and null if nobody sets them.
 */
package com.lorlanex.android.distribution.data.bean;

import java.io.Serializable;

/** What a distribution course's invite poster shows: the course, its category, the ambassador's fee and the sales phrase. */
public class DistributionInvitePosterBean implements Serializable {

    private final String belongPage;
    private final int goodsGroupId;
    private final String goodsGroupName;
    private final int secondCategoryId;
    private final String secondCategoryName;
    /**
     * Kept as text as the server gives it; the poster shows it after a ¥ sign and leaves the line
     * out when it is empty.
     */
    private final String promoteFee;
    private final String salesPhrase;
    /**
     * Not set by the constructor, so the poster reads "共0课时" until setLessonCount is called.
     */
    private int lessonCount;
    private String courseCover;

    public DistributionInvitePosterBean(String belongPage, int goodsGroupId, String goodsGroupName, int secondCategoryId,
                                        String secondCategoryName, String promoteFee, String salesPhrase) {
        this.belongPage = belongPage;
        this.goodsGroupId = goodsGroupId;
        this.goodsGroupName = goodsGroupName;
        this.secondCategoryId = secondCategoryId;
        this.secondCategoryName = secondCategoryName;
        this.promoteFee = promoteFee;
        this.salesPhrase = salesPhrase;
    }

    public String getBelongPage() {
        return belongPage;
    }

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    public String getGoodsGroupName() {
        return goodsGroupName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getPromoteFee() {
        return promoteFee;
    }

    public String getSalesPhrase() {
        return salesPhrase;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }
}
