/*
 * Creates and fills the rows of a sectioned RecyclerView list in which each section has one
 * integer view type. onCreateViewHolder maps each view type to an inflated view binding and a
 * holder, passing in the matching listener field. Full binds fetch the row's item from the base
 * SectionAdapter and hand it to the holder. The group-buy row can also be driven without
 * rebinding: refreshGroupBuyView posts a string payload, and the payload overload of
 * onBindViewHolder turns that string into a call on GoodsDetailGroupBuyViewHolder. The adapter
 * reads the base class's mPairs list to find sections and positions.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCommentBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCommentTitleBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCouponGroupBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCourseInfoBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCourseScheduleBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemGroupBuyBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemHtmlIntroduceBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemIntroLocationBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemProductScheduleBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemRecommendGroupBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemScheduleCategoryBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemScheduleSeeAllBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemScheduleTitleBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemServiceGiftBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemTeacherGroupBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemTryListenProductLessonBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemTryListenSectionTitleBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemWechatSaleBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_INTRO_LOCATION
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_COMMENT
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_COMMENT_TITLE
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_COUPON
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_COURSE_INFO
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_COURSE_SCHEDULE
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_GROUP_BUY
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_PRE_LISTEN_COURSE_SCHEDULE
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_PRE_LISTEN_PRODUCT_LESSON
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_PRE_LISTEN_TITLE
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_PRE_PRODUCT_SCHEDULE_PRODUCT
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_PRODUCT_SCHEDULE_CATEGORY
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_RECOMMEND
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_SCHEDULE_ALL
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_SCHEDULE_TITLE
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_SERVICE_GIFT
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_TEACHER_GROUP
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_WEB
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GOODS_DETAIL_VH_WECHAT_SALE
import com.zaltenex.newclass.mall.goodsdetail.viewholder.comment.GoodsDetailCommentTitleViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.comment.GoodsDetailCommentViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.coupon.GoodsDetailItemCouponGroupViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.courseinfo.GoodsDetailItemCourseInfoViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.groupbuy.GoodsDetailGroupBuyViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend.GoodsDetailRecommendGroupViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten.GoodsDetailPreListenCourseScheduleHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten.GoodsDetailPreListenProductLessonHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten.GoodsDetailPreListenTitleHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.GoodsDetailProductCategoryHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.GoodsDetailProductHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.GoodsDetailScheduleAllHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product.GoodsDetailScheduleTitleHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.schedule.GoodsDetailCourseScheduleHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.servicegift.GoodsDetailItemServiceGiftViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.teacher.GoodsDetailIntroLocationViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.teacher.GoodsDetailTeacherGroupViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.web.GoodsDetailFastWebViewHolder
import com.zaltenex.newclass.mall.goodsdetail.viewholder.wechatsale.GoodsDetailItemWeChatSaleViewHolder
import com.lorlanex.android.platform.widgets.SectionAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener

/**
 * Reads the inherited mPairs as one pair per section: a view type and a nullable item list. The
 * rows of all sections follow one another in list order.
 */
class GoodsDetailAdapterV2 : SectionAdapter() {
    /**
     * These listener fields are read only in onCreateViewHolder and passed to holder constructors.
     * Each must be set before the list creates its first rows. Reassigning one later leaves
     * already-created holders with the old value, and a null value reaches the holder as null.
     */
    var onCourseLayoutListener: GoodsDetailClickEvent.OnCourseLayoutListener? = null
    var onCouponClickListener: GoodsDetailClickEvent.OnCouponClickListener? = null
    var onServiceAndGiftClickListener: GoodsDetailClickEvent.OnServiceAndGiftClickListener? =
        null
    var onCommentListener: GoodsDetailClickEvent.OnCommentListener? = null
    var onCommentClickMoreListener: GoodsDetailClickEvent.OnCommentClickMoreListener? = null
    var onTeacherClickListener: GoodsDetailClickEvent.OnTeacherClickListener? = null
    var groupBuyListener: GoodsDetailClickEvent.GroupBuyListener? = null
    var recommendClickListener: GoodsDetailClickEvent.OnRecommendClickListener? = null
    var onWechatAddClickListener: OnWechatAddClickListener? = null

    /**
     * Each view type maps to one binding, inflated with attachToParent false as RecyclerView
     * requires, and to one holder. Any view type not listed throws IllegalArgumentException, so
     * every new section type needs its own branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            GOODS_DETAIL_VH_COMMENT_TITLE -> {
                val binding = MallGoodsDetailItemCommentTitleBinding.inflate(inflater, parent, false)
                GoodsDetailCommentTitleViewHolder(binding, onCommentClickMoreListener)
            }
            GOODS_DETAIL_VH_COMMENT -> {
                val binding = MallGoodsDetailItemCommentBinding.inflate(inflater, parent, false)
                GoodsDetailCommentViewHolder(binding, onCommentListener)
            }
            GOODS_DETAIL_VH_TEACHER_GROUP -> {
                val binding = MallGoodsDetailItemTeacherGroupBinding.inflate(inflater, parent, false)
                GoodsDetailTeacherGroupViewHolder(binding, onTeacherClickListener)
            }
            GOODS_DETAIL_VH_WEB -> {
                val binding = MallGoodsDetailItemHtmlIntroduceBinding.inflate(inflater, parent, false)
                GoodsDetailFastWebViewHolder(binding)
            }
            GOODS_DETAIL_VH_COURSE_INFO -> {
                val binding = MallGoodsDetailItemCourseInfoBinding.inflate(inflater, parent, false)
                GoodsDetailItemCourseInfoViewHolder(binding, onCourseLayoutListener)
            }
            GOODS_DETAIL_VH_COUPON -> {
                val binding = MallGoodsDetailItemCouponGroupBinding.inflate(inflater, parent, false)
                GoodsDetailItemCouponGroupViewHolder(binding, onCouponClickListener)
            }
            GOODS_DETAIL_VH_SERVICE_GIFT -> {
                val binding = MallGoodsDetailItemServiceGiftBinding.inflate(inflater, parent, false)
                GoodsDetailItemServiceGiftViewHolder(binding, onServiceAndGiftClickListener)
            }
            GOODS_DETAIL_VH_RECOMMEND -> {
                val binding = MallGoodsDetailItemRecommendGroupBinding.inflate(inflater, parent, false)
                GoodsDetailRecommendGroupViewHolder(binding, recommendClickListener)
            }
            GOODS_DETAIL_VH_SCHEDULE_TITLE -> {
                val binding = MallGoodsDetailItemScheduleTitleBinding.inflate(inflater, parent, false)
                GoodsDetailScheduleTitleHolder(binding)
            }
            GOODS_DETAIL_VH_PRE_LISTEN_TITLE -> {
                val binding = MallGoodsDetailItemTryListenSectionTitleBinding.inflate(inflater, parent, false)
                GoodsDetailPreListenTitleHolder(binding)
            }
            GOODS_DETAIL_VH_PRE_LISTEN_PRODUCT_LESSON -> {
                val binding = MallGoodsDetailItemTryListenProductLessonBinding.inflate(inflater, parent, false)
                GoodsDetailPreListenProductLessonHolder(binding)
            }
            GOODS_DETAIL_VH_PRE_LISTEN_COURSE_SCHEDULE -> {
                // Uses the same MallGoodsDetailItemCourseScheduleBinding as
                // GOODS_DETAIL_VH_COURSE_SCHEDULE. Only the holder class differs, so a change to
                // that layout affects both row kinds.
                val binding = MallGoodsDetailItemCourseScheduleBinding.inflate(inflater, parent, false)
                GoodsDetailPreListenCourseScheduleHolder(binding)
            }
            GOODS_DETAIL_VH_PRODUCT_SCHEDULE_CATEGORY -> {
                val binding = MallGoodsDetailItemScheduleCategoryBinding.inflate(inflater, parent, false)
                GoodsDetailProductCategoryHolder(binding)
            }
            GOODS_DETAIL_VH_PRE_PRODUCT_SCHEDULE_PRODUCT -> {
                val binding = MallGoodsDetailItemProductScheduleBinding.inflate(inflater, parent, false)
                GoodsDetailProductHolder(binding)
            }
            GOODS_DETAIL_VH_COURSE_SCHEDULE -> {
                val binding = MallGoodsDetailItemCourseScheduleBinding.inflate(inflater, parent, false)
                GoodsDetailCourseScheduleHolder(binding)
            }
            GOODS_DETAIL_VH_SCHEDULE_ALL -> {
                val binding = MallGoodsDetailItemScheduleSeeAllBinding.inflate(inflater, parent, false)
                GoodsDetailScheduleAllHolder(binding)
            }
            GOODS_DETAIL_VH_GROUP_BUY -> {
                val binding = MallGoodsDetailItemGroupBuyBinding.inflate(inflater, parent, false)
                GoodsDetailGroupBuyViewHolder(binding, groupBuyListener)
            }
            GOODS_DETAIL_INTRO_LOCATION -> {
                val binding = MallGoodsDetailItemIntroLocationBinding.inflate(inflater, parent, false)
                GoodsDetailIntroLocationViewHolder(binding)
            }
            GOODS_DETAIL_VH_WECHAT_SALE -> {
                val binding = MallGoodsDetailItemWechatSaleBinding.inflate(inflater, parent, false)
                GoodsDetailItemWeChatSaleViewHolder(binding, onWechatAddClickListener)
            }
            else -> throw IllegalArgumentException("error view type:$viewType")
        }
    }

    /**
     * Does a full bind: looks up the item by absolute adapter position in the base adapter and
     * lets the holder render it. The payload overload below calls this when there are no payloads.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Scans sections in order and stops at the first one whose type is GOODS_DETAIL_VH_GROUP_BUY
     * and whose list is non-null and non-empty. It marks one row of that section as changed, with
     * payload as the payload. If no section matches, nothing is notified. The payload should be
     * one of the strings handled in the payload onBindViewHolder, or the holder does nothing.
     */
    fun refreshGroupBuyView(payload: String) {
        // Notify only the first non-empty group-buy section (view type 18)
        mPairs.forEachIndexed { sectionIndex, pair ->
            if (pair.first == GOODS_DETAIL_VH_GROUP_BUY && pair.second != null && pair.second.isNotEmpty()) {
                // The result goes straight to notifyItemChanged, so it must be an adapter
                // position.
                val position = getPositionForSection(sectionIndex)
                notifyItemChanged(position, payload)
                // forEachIndexed is inline, so this return leaves refreshGroupBuyView itself and
                // not just the lambda. Later group-buy sections are never notified.
                return
            }
        }

    }

    /**
     * Maps an absolute position to a section index by adding up section sizes, where a null list
     * counts as zero. Example: with sizes 2, 0, 3 and position 3, section 0 covers 0–1, section 1
     * covers nothing, and section 2 covers 2–4, so the result is 2. An empty section never
     * matches.
     */
    override fun getSectionForPosition(position: Int): Int {
        var secPos = 0
        for (i in 0 until mPairs.size) {
            if (position >= secPos && position < secPos + (mPairs[i].second?.size ?: 0)) {
                return i
            }
            secPos += mPairs[i].second?.size ?: 0
        }
        // A position past the last row, or a negative one, falls through to section 0 instead of
        // failing.
        return 0
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int, payloads: List<Any>) {
        // super runs on every call, before either the full bind or a payload action.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (holder is GoodsDetailGroupBuyViewHolder) {
            // Only payloads[0] is read, and it is cast to CharSequence, so a payload of another
            // type throws ClassCastException. If RecyclerView has merged several pending payloads,
            // all after the first are ignored here.
            if (TextUtils.equals(payloads[0] as CharSequence, "group_buy_success")) {
                holder.refreshGroupBuySuccess()
            } else if (TextUtils.equals(
                    payloads[0] as CharSequence,
                    "group_buy_view_pause"
                )
            ) {
                // Pause, resume and destroy can be forwarded to the live row through
                // refreshGroupBuyView without rebinding its item.
                holder.pauseGroupBuyView()
            } else if (TextUtils.equals(
                    payloads[0] as CharSequence,
                    "group_buy_view_resume"
                )
            ) {
                holder.resumeGroupBuyView()
            } else if (TextUtils.equals(
                    payloads[0] as CharSequence,
                    "group_buy_view_destroy"
                )
            ) {
                holder.destroyGroupBuyView()
            }
        }
    }

}
