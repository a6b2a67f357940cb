/*
 * Serializable record of one exam service tied to an order: its type, name, category, lock and
 * enable state, many boolean service flags, status texts, order and goods ids, and nested refund
 * and restudy status beans. Every field has a getter, but setters exist only for type, name, order
 * id, goods id, buy type, category, expiry, lock and the two nested beans. Every other field
 * changes only through a direct write to its public field. setServiceStatusEnable can raise
 * serviceEnable to true but never lower it.
 */
package com.edu24.data.server.sc.entity;

import com.edu24.data.server.refund.ReFundStatusBean;
import com.edu24.data.server.refund.ReStudyStatusBean;
import java.io.Serializable;

public class ExamServiceBean implements Serializable {
    public int type;
    public String name;
    public int secondCategoryId;
    /**
     * Has both isLock and setLock, so the lock state can change after the bean is built.
     */
    public boolean lock;
    public String remark;
    public boolean chongXueService;
    /**
     * These combined flags, like tuiFeiOrChongXueService below, are stored separately, and no
     * method here derives them from chongXueService, scholarshipService or tuiFeiService.
     */
    public boolean scholarshipOrChongXueService;
    public boolean noLimitCount;
    /**
     * Held as a String rather than a number, so counting with it needs parsing first, and
     * Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    public String lastRestudyCount;
    public String logoImg;
    public boolean tuiFeiOrChongXueService;
    public boolean serviceEnable;
    public String reFundStatusText;
    public String reScholarshipStatusText;
    public String reStudyStatusText;
    public boolean shouldShowCenterButton;
    public boolean tuiFeiService;
    public boolean courseProtocal;
    public boolean baomingService;
    public boolean scholarshipService;
    public boolean zhuxueService;
    public boolean dayiService;
    public String refundRemark;
    /**
     * A long, while goodsId is an int, and narrowing this value to int would drop its high bits
     * for large ids.
     */
    public long buyOrderId;
    public int goodsId;
    public int buyType;
    public boolean goodsOutOfDate;
    public long id;
    /**
     * Both nested status beans stay null until assigned, for example through setReFund and
     * setReStudy.
     */
    public ReFundStatusBean reFund;
    public ReStudyStatusBean reStudy;

    public int getType() {
        return type;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public boolean isLock() {
        return lock;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public boolean isChongXueService() {
        return chongXueService;
    }

    public boolean isScholarshipOrChongXueService() {
        return scholarshipOrChongXueService;
    }

    public boolean isNoLimitCount() {
        return noLimitCount;
    }

    public String getLastRestudyCount() {
        return lastRestudyCount;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public boolean isTuiFeiOrChongXueService() {
        return tuiFeiOrChongXueService;
    }

    public boolean isServiceEnable() {
        return serviceEnable;
    }

    public String getReFundStatusText() {
        return reFundStatusText;
    }

    public String getReScholarshipStatusText() {
        return reScholarshipStatusText;
    }

    public String getReStudyStatusText() {
        return reStudyStatusText;
    }

    public boolean isShouldShowCenterButton() {
        return shouldShowCenterButton;
    }

    public boolean isTuiFeiService() {
        return tuiFeiService;
    }

    public boolean isCourseProtocal() {
        return courseProtocal;
    }

    public boolean isBaomingService() {
        return baomingService;
    }

    public boolean isScholarshipService() {
        return scholarshipService;
    }

    public boolean isZhuxueService() {
        return zhuxueService;
    }

    public boolean isDayiService() {
        return dayiService;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getBuyType() {
        return buyType;
    }

    public long getId() {
        return id;
    }

    public ReFundStatusBean getReFund() {
        return reFund;
    }

    public ReStudyStatusBean getReStudy() {
        return reStudy;
    }

    /**
     * Its getter and setter sit apart from the other flag accessors, but they read and write the
     * same goodsOutOfDate field.
     */
    public boolean isGoodsOutOfDate() {
        return goodsOutOfDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setGoodsOutOfDate(boolean goodsOutOfDate) {
        this.goodsOutOfDate = goodsOutOfDate;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setReFund(ReFundStatusBean reFund) {
        this.reFund = reFund;
    }

    public void setReStudy(ReStudyStatusBean reStudy) {
        this.reStudy = reStudy;
    }

    /**
     * Takes no argument and sets serviceEnable to true, and nothing in this class sets it back to
     * false except a direct field write.
     */
    public void setServiceStatusEnable() {
        serviceEnable = true;
    }
}
