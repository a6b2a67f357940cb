/*
 * Payment option with several stage-count choices. It keeps the HBFQPayUnitInfo list, tip text, a
 * default stage count and a stored checked-change listener. setFreeInterestStageCountList flags
 * the matching units as free of interest, and getMaxFreePayUnitInfo reads those flags.
 * setItemInfos must therefore be called first, or no unit gets flagged.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.pay.entity.HBFQPayItemInfo;
import com.lorlanex.android.platform.widgets.RadioGroupAdapter;

import java.util.List;

public class HBFQPayMethod extends PayMethod {
    private List<HBFQPayUnitInfo> mItemInfos;
    private String interestFreeTips;
    private int mDefaultStageCount; //默认的期数
    private List<Integer> freeInterestStageCountList; //免息期数
    private RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> mOnCheckedChangeListener;
    private double discountFee;

    public HBFQPayMethod(String name) {
        super(name);
    }

    public RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> getOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getItemId() {
        return PayMethodType.TYPE_HBFQ;
    }

    public List<HBFQPayUnitInfo> getItemInfos() {
        return mItemInfos;
    }

    public void setItemInfos(List<HBFQPayUnitInfo> itemInfos) {
        mItemInfos = itemInfos;
    }

    public String getInterestFreeTips() {
        return interestFreeTips;
    }

    public void setInterestFreeTips(String interestFreeTips) {
        this.interestFreeTips = interestFreeTips;
    }

    public int getDefaultStageCount() {
        return mDefaultStageCount;
    }

    public void setDefaultStageCount(int defaultStageCount) {
        mDefaultStageCount = defaultStageCount;
    }

    public List<Integer> getFreeInterestStageCountList() {
        return freeInterestStageCountList;
    }

    /**
     * Stores the list, then flags each unit whose stage count equals an entry; the inner break
     * stops at the first match. If either list is null, nothing is flagged. Flags are only ever
     * set to true, so unlisted units keep any earlier flag. Example: units of 3, 6 and 12 stages
     * with a list of [3, 12] flag the 3 and 12 units.
     */
    public void setFreeInterestStageCountList(List<Integer> freeInterestStageCountList) {
        this.freeInterestStageCountList = freeInterestStageCountList;
        if (mItemInfos != null && freeInterestStageCountList != null) {
            for (HBFQPayUnitInfo itemInfo : mItemInfos) {
                for (Integer freeInterestStageCount : freeInterestStageCountList) {
                    if (freeInterestStageCount == itemInfo.getStageCount()) {
                        itemInfo.setFreeInterest(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the flagged unit with the most stages, or null if either list is null or no unit is
     * flagged. The strict less-than keeps the earlier unit on ties. With flagged units of 3 and 12
     * stages, it returns the 12-stage one.
     */
    public HBFQPayUnitInfo getMaxFreePayUnitInfo(){
        HBFQPayUnitInfo maxFreeInfo = null;
        if (mItemInfos != null && freeInterestStageCountList != null) {
            for (HBFQPayUnitInfo itemInfo : mItemInfos) {
                if(itemInfo.isFreeInterest()){
                    if(maxFreeInfo == null){
                        maxFreeInfo = itemInfo;
                    }
                    if(maxFreeInfo.getStageCount() < itemInfo.getStageCount()){
                        maxFreeInfo = itemInfo;
                    }
                }
            }
        }
        return maxFreeInfo;
    }
}
