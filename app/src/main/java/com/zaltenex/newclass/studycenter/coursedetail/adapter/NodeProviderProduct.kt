/*
 * Binds expandable product rows in a node-tree list. Each holder's view binding is cached in its
 * item view's tag when the holder is created, and convert and setArrowSpin read it back from
 * there. A full bind fills in the name and progress, decides from lessonCount whether the row can
 * expand, and sets a click that either asks the listener to load children or asks it to toggle
 * expansion. A partial refresh carrying EXPAND_COLLAPSE_PAYLOAD only re-runs setArrowSpin with
 * animation.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.platform.utils.TimeFormatConst
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductItemBinding
import java.util.Date

class NodeProviderProduct : NodeProviderBaseProduct() {

    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int
        get() = R.layout.study_center_node_product_item

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.apply {
            val binding = StudyCenterNodeProductItemBinding.bind(itemView)
            // Both convert and setArrowSpin cast this tag, so this must run before any bind.
            itemView.setTag(R.id.binding_id, binding)
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val node = item as NodeProduct
        val itemBinding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductItemBinding
        itemBinding.apply {
            // These defaults are reset on every bind because holders are recycled, and they are
            // the ones that remain when productBean is null.
            iconArrow.visibility = View.GONE
            progressView.visibility = View.VISIBLE
            iconLock.visibility = View.GONE
            val bean = node.productBean
            bean?.also {
                // For example, finishLessonCount 3 and lessonCount 10 give the fixed prefix
                // followed by "3/10".
                var content = "已完成${bean.finishLessonCount}/${bean.lessonCount}"
                if (TextUtils.isEmpty(content)) {
                    content = ""
                }
                val style = SpannableStringBuilder(content)
                progressView.text = style
                nameView.text = bean.name
                // Only products with at least one lesson get the arrow and a click listener.
                if (bean.lessonCount > 0) {
                    iconArrow.visibility = View.VISIBLE
                    rootView.setOnClickListener {
                        // The position is read at click time because items may have moved since
                        // binding; NO_POSITION means the holder is no longer attached to an item,
                        // so the click is dropped.
                        var position = baseViewHolder.adapterPosition
                        if (position == RecyclerView.NO_POSITION) {
                            return@setOnClickListener
                        }
                        // This turns the adapter position into a data index: with one header,
                        // adapter position 4 becomes 3.
                        position -= getAdapter()!!.headerLayoutCount
                        // Without loaded children, a collapsed product requests its child list first
                        if (node.productBean != null && (node.childNode == null || node.childNode!!.size == 0)) {
                            if (!node.isExpanded) {
                                mIOnItemClickListener?.getChildNodeList(position, node, node.productBean!!)
                                return@setOnClickListener
                            }
                        }
                        // A node without lastPlayLessonId passes 0.
                        mIOnItemClickListener?.expandOrCollapse(position, node.lastPlayLessonId ?: 0L)
                    }
                } else {
                    // Forcing the collapsed state makes setArrowSpin below draw the collapsed
                    // arrow and the plain background. It also clears any listener left on a
                    // recycled expandable row.
                    node.isExpanded = false
                    rootView.setOnClickListener(null)
                    iconArrow.visibility = View.GONE
                    // The completed/total text is replaced by expectUpdateTimeString, or the
                    // progress view is hidden when that string is empty.
                    setProgressText(progressView, bean.expectUpdateTimeString)
                }
                // This overrides the text set above for goodsType 3 with a future unlockTime,
                // showing the month and day plus a suffix, the lock icon and no arrow. A click
                // listener set in the lessonCount branch stays attached.
                if (bean.goodsType == 3 && bean.unlockTime > 0L && bean.unlockTime > System.currentTimeMillis()) {
                    progressView.text = StringBuilder().append(TimeFormatConst.MM_DD_CHINESE.format(Date(bean.unlockTime))).append("开启").toString()
                    iconLock.visibility = View.VISIBLE
                    iconArrow.visibility = View.GONE
                }
                setCourseType(baseViewHolder.itemView.context, progressView, iconTv, bean.studyType)
            }
            // This runs even when bean is null and without animation, so a full bind always
            // matches the arrow and background to isExpanded.
            setArrowSpin(baseViewHolder, item, false)
        }
    }

    private fun setProgressText(progressView: TextView, text: String) {
        if (TextUtils.isEmpty(text)) {
            progressView.visibility = View.GONE
        } else {
            progressView.visibility = View.VISIBLE
            val style = SpannableStringBuilder(text)
            progressView.text = style
        }
    }

    /**
     * Partial-bind overload: payloads other than EXPAND_COLLAPSE_PAYLOAD refresh nothing.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画
                setArrowSpin(helper, item, true)
            }
        }
    }

    /**
     * The arrow is rotated to 0 degrees when expanded and 180 when collapsed. It animates over 200
     * ms with deceleration only on payload refreshes, and full binds set it directly.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as NodeProduct
        val itemBinding = helper.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductItemBinding
        itemBinding.apply {
            val imageView = iconArrow
            if (entity.isExpanded) {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(DecelerateInterpolator()).rotation(0f).start()
                } else {
                    imageView.rotation = 0f
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200).setInterpolator(DecelerateInterpolator()).rotation(180f).start()
                } else {
                    imageView.rotation = 180f
                }
            }

            // Only an expanded node that has children gets the top-rounded background; an expanded
            // node with no children keeps the fully rounded one.
            if (entity.isExpanded && entity.childNode.size > 0) {
                rootView.setBackgroundResource(R.drawable.study_center_bg_top_3dp)
            } else {
                rootView.setBackgroundResource(R.drawable.study_center_bg_3dp)
            }
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 2

        /**
         * This value is matched by the payload overload of convert; any other Int payload is
         * ignored.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 220
    }
}
