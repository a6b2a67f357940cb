/*
 * Draws the stage-group rows at the top of the schedule tree, with the same binding cache and
 * arrow logic as the stage rows. A full bind shows the group name and sets the arrow without
 * animation. A bind that carries payload 110 only animates the arrow toward the node's current
 * expanded state.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemStageGroupBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeProviderScheduleStageGroup extends BaseNodeProvider {

    /**
     * Matched against incoming payloads; this provider never sends it, since its click handler is
     * empty.
     */
    private final int EXPAND_COLLAPSE_PAYLOAD = 110;


    @Override
    public int getItemViewType() {
        return NodeStageGroup.ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_stage_group;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
        GoodsDetailCourseScheduleItemStageGroupBinding binding = GoodsDetailCourseScheduleItemStageGroupBinding.bind(viewHolder.itemView);
        // Cached here so binds read it from the tag instead of binding the view again.
        viewHolder.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final BaseNode baseNode) {
        NodeStageGroup nodeStage = (NodeStageGroup) baseNode;
        StageGroupInfo stageGroupInfo = nodeStage.getStageGroup();

        GoodsDetailCourseScheduleItemStageGroupBinding binding = (GoodsDetailCourseScheduleItemStageGroupBinding) baseViewHolder.itemView.getTag(R.id.binding_id);

        binding.stageName.setText(stageGroupInfo.getName());
        // Snaps the arrow without animation, because a recycled holder may still carry the angle
        // of another group.
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Only the expand/collapse payload triggers the animation; any other payload is
            // skipped.
            if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        NodeStageGroup entity = (NodeStageGroup) data;
        GoodsDetailCourseScheduleItemStageGroupBinding binding = (GoodsDetailCourseScheduleItemStageGroupBinding) helper.itemView.getTag(R.id.binding_id);
        ImageView imageView = binding.expandIcon;
        // 0 degrees means expanded and 180 means collapsed; a node built by NodeStageGroup starts
        // collapsed, so a fresh bind shows 180.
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

    /**
     * Does nothing, so tapping a group row neither expands nor collapses it through this provider.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}
