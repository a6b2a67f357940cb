/*
 * Draws and toggles the stage rows of the schedule tree. The view binding is made once per holder
 * and kept in the item view's tag. A full bind sets the name and snaps the arrow to its angle. A
 * click expands or collapses the stage with a payload that makes the next bind only animate the
 * arrow.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemStageBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeProviderScheduleStage extends BaseNodeProvider {

    /**
     * Sent by onClick and matched in the partial convert; the group provider uses the same value.
     */
    private final int EXPAND_COLLAPSE_PAYLOAD = 110;

    @Override
    public int getItemViewType() {
        return NodeStage.ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_stage;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
        GoodsDetailCourseScheduleItemStageBinding binding = GoodsDetailCourseScheduleItemStageBinding.bind(viewHolder.itemView);
        // Every convert and setArrowSpin reads the binding back from this tag, so it must be set
        // before any bind.
        viewHolder.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final BaseNode baseNode) {
        NodeStage nodeStage = (NodeStage) baseNode;
        StageDetailInfo stageInfo = nodeStage.getStage();

        GoodsDetailCourseScheduleItemStageBinding binding = (GoodsDetailCourseScheduleItemStageBinding) baseViewHolder.itemView.getTag(R.id.binding_id);

        binding.stageName.setText(stageInfo.getName());
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Other payloads are ignored, so a partial bind for them leaves the row unchanged.
            if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        NodeStage entity = (NodeStage) data;
        GoodsDetailCourseScheduleItemStageBinding binding = (GoodsDetailCourseScheduleItemStageBinding) helper.itemView.getTag(R.id.binding_id);
        ImageView imageView = binding.expandIcon;
        // Expanded rows show the arrow at 0 degrees and collapsed ones at 180. For example,
        // clicking a collapsed stage flips isExpanded to true, and the arrow turns from 180 to 0
        // over 200 ms.
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(180f).start();
            } else {
                imageView.setRotation(180f);
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        // Animates and notifies the change, passing the payload so this row takes the partial
        // convert path.
        adapter.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
    }

}
