/*
 * Shows installment stage options as a horizontal list. addPhasePriceInfo rebuilds the adapter
 * from stage units, marks each unit whose stage count appears in the interest-free list, and
 * preselects the unit matching the default count. getSelectPayUnitInfo later reads the chosen unit
 * back from the adapter's selection.
 */
package com.zaltenex.newclass.pay.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.pay.adapter.OrderHBFQPriceAdapter;
import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.pay.entity.HBFQPayItemInfo;
import com.zaltenex.newclass.pay.model.OrderHBFQDetailItemModel;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.List;

public class HBFQPriceDetailRecycleView extends RecyclerView {
    private OrderHBFQPriceAdapter mAdapter;
    /**
     * Holds the last list passed to addPhasePriceInfo; its units are the same objects the adapter
     * items wrap.
     */
    private List<HBFQPayUnitInfo> mItemInfos;
    public HBFQPriceDetailRecycleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public HBFQPriceDetailRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HBFQPriceDetailRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private void initViews(){
        // Lays items out left to right, not reversed.
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL,false));
        mAdapter = new OrderHBFQPriceAdapter(getContext());
        if (mItemInfos != null){
            addPhasePriceInfo(mItemInfos,-1,null);
        }
        setAdapter(mAdapter);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap, converted to pixels, to the right of every item.
                outRect.right = DisplayUtils.dip2px(10.0F);
            }
        });
        // A zero scrollbar size keeps the horizontal scrollbar from being drawn.
        setScrollBarSize(0);
    }
    /**
     * A null list is ignored and the current items stay. Any other list clears the adapter and
     * refills it in order. The passed units are modified in place, and setFreeInterest is only
     * ever called with true here.
     */
    public void addPhasePriceInfo(List<HBFQPayUnitInfo> PayUnitInfos,int defaultStateCount,List<Integer> freeInterestStageCountList){
        if (PayUnitInfos != null){
            mItemInfos = PayUnitInfos;
            mAdapter.clearData();
            int position = -1;
            // With stage counts 3, 6 and 12, a default of 6 and a free list of [3], unit 3 is
            // flagged interest-free and position 1 is selected.
            for (int i = 0; i < PayUnitInfos.size(); i++) {
                HBFQPayUnitInfo payUnitInfo = PayUnitInfos.get(i);
                HBFQPayItemInfo itemInfo = new HBFQPayItemInfo(payUnitInfo,payUnitInfo.getStageCount());

                if (freeInterestStageCountList != null){
                    for (Integer stageCount : freeInterestStageCountList) {

                        if (stageCount.intValue() == payUnitInfo.getStageCount()){
                            payUnitInfo.setFreeInterest(true);
                            break;
                        }
                    }
                }
                OrderHBFQDetailItemModel itemModel = new OrderHBFQDetailItemModel(itemInfo);
                mAdapter.addData(itemModel);
                // If several units share the default count the last one wins; a default that
                // matches no unit, such as -1, leaves nothing selected.
                if (defaultStateCount == itemInfo.getPayInfo().getStageCount()){
                    position = i;
                }
            }
            if (position >= 0){
                mAdapter.selectItem(position);
            }
            // A single refresh after all adds and the selection, so the list redraws once with the
            // final state.
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns the pay info of the first selected item, or null when nothing is selected.
     */
    public HBFQPayUnitInfo getSelectPayUnitInfo(){
        if (mAdapter.getSelectItems().size() > 0){
            return  mAdapter.getSelectItems().get(0).getPayInfo();
        }
        return null;
    }
}
