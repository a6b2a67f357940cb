/*
 * Binds the top-level stage header rows (view type 1) of the course schedule tree through a
 * generated view binding cached in the row's binding_id tag. A full bind sets the stage name and
 * hides the arrow when the stage has no lessons. It then snaps the arrow and bottom divider to the
 * node's expanded state. A partial bind that carries the expand/collapse payload animates the
 * arrow instead of rebinding everything.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CourseScheduleItemStageBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseScheduleNodeProviderStage extends BaseNodeProvider {

    public static final int ITEM_VIEW_TYPE = 0x01;
    /**
     * The Integer payload value that requests an animated arrow update; the lesson provider uses
     * the same value, 110.
     */
    private final int EXPAND_COLLAPSE_PAYLOAD = 110;

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_schedule_item_stage;
    }


    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
        // Binding happens once per created view; convert and setArrowSpin read it back from the
        // tag.
        CourseScheduleItemStageBinding binding = CourseScheduleItemStageBinding.bind(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CourseScheduleNodeStage entity = (CourseScheduleNodeStage) baseNode;
        DBCourseScheduleStage mStage = entity.getStage();
        CourseScheduleItemStageBinding binding = (CourseScheduleItemStageBinding) baseViewHolder.itemView.getTag(R.id.binding_id);
        binding.stageName.setText(mStage.getStageName());
        // A null or empty child list hides the arrow with INVISIBLE, which keeps its layout space
        // so the stage name does not shift.
        if (entity.getChildNode() == null || entity.getChildNode().size() == 0) {
            binding.expandIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.expandIcon.setVisibility(View.VISIBLE);
        }
        // There is no animation on a full bind, so freshly recycled rows show the correct arrow
        // direction at once.
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // Only an Integer equal to 110 triggers work. Any other payload does nothing, so the name
        // and arrow visibility stay as last bound.
        for (Object payload : payloads) {
            if (payload instanceof Integer && ((Integer) payload).intValue() == EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Stage rows take no action of their own on click.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }

    /**
     * When the current node is clicked, it expands or collapses. Change the direction of the arrow
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        CourseScheduleNodeStage entity = (CourseScheduleNodeStage) data;
        CourseScheduleItemStageBinding binding = (CourseScheduleItemStageBinding) helper.itemView.getTag(R.id.binding_id);
        ImageView imageView = binding.expandIcon;
        // Expanded means rotation 0 with the bottom divider hidden, and collapsed means 180 with
        // the divider shown. The animated path turns over 200 ms with a decelerating curve.
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
            binding.bottomDivider.setVisibility(View.INVISIBLE);
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180f);
            }
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }
    }
}
