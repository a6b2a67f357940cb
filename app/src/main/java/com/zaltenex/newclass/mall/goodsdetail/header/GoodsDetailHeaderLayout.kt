/*
 * Shows a product header carousel in a ViewPager2. It has an optional video page first, then up to
 * four image pages, plus a "current/total" page indicator. setupDatas rebuilds the shared datas
 * list and installs a new HeaderAdapter, which reads that list by position for page count, view
 * types and bound URLs. Video control always goes through adapter position 0. Page selection,
 * child attach/detach, pause, autoPlay, orientation changes and detach all look up that holder and
 * act only when it is the video holder. setupDatas must run before any page can appear, because
 * the adapter is created there.
 */
package com.zaltenex.newclass.mall.goodsdetail.header

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.edu24.data.server.entity.GoodsGroupDetailBean
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailHeaderBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailHeaderImageBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailHeaderVideoBinding
import com.zaltenex.newclass.mall.goodsdetail.header.model.GoodsDetailHeaderItemModel
import com.zaltenex.newclass.mall.goodsdetail.header.model.GoodsDetailHeaderVideoItemModel
import com.zaltenex.newclass.mall.goodsdetail.header.model.TYPE_IMAGE
import com.zaltenex.newclass.mall.goodsdetail.header.model.TYPE_VIDEO
import com.zaltenex.newclass.mall.goodsdetail.header.viewholder.GoodsDetailHeaderImageViewHolder
import com.zaltenex.newclass.mall.goodsdetail.header.viewholder.GoodsDetailHeaderVideoViewHolder
import com.zaltenex.newclass.mall.stat.CourseBehaviorDetail
import com.lorlanex.android.playercontroller.CourseDetailMediaController

class GoodsDetailHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the header layout becomes this FrameLayout's
     * child.
     */
    val binding: MallGoodsDetailHeaderBinding = MallGoodsDetailHeaderBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * HeaderAdapter reads this list directly, so its contents define the page count, each page's
     * type, and the indicator total.
     */
    val datas = mutableListOf<GoodsDetailHeaderItemModel>()

    /**
     * When null, page changes still update the indicator and video but skip reporting the slide
     * index.
     */
    var courseBehaviorDetail: CourseBehaviorDetail? = null

    init {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Positions are zero-based, so the text adds one. For example, position 2 of 4
                // items shows "3/4".
                binding.tvIndicator.text = "${position + 1}/${datas.size}"
                courseBehaviorDetail?.setSlidePicture(position + 1)

                // Any page past the first pauses the video. Returning to page 0 calls autoPlay,
                // which does nothing unless position 0 holds a video.
                if (position > 0) {
                    pauseVideo()
                } else {
                    autoPlay()
                }
            }
        })
        // setupDatas adds at most five items, so every page stays within this limit of the current
        // one. This keeps the position-0 holder alive for pause and autoPlay while other pages
        // show.
        binding.viewPager.offscreenPageLimit = 5

        // The pager's first child is cast to RecyclerView. That cast is what lets holders be found
        // by adapter position here and in every method below.
        val recyclerView = binding.viewPager[0] as RecyclerView
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Starts a video at position 0 as soon as its view attaches, independent of
                // page-change events.
                val position = recyclerView.getChildAdapterPosition(view)
                if (position == 0) {
                    // Typed Any? so the is-check below filters out both a null result and an image
                    // holder.
                    val viewHolder: Any? = recyclerView.findViewHolderForAdapterPosition(position)
                    if (viewHolder is GoodsDetailHeaderVideoViewHolder) {
                        viewHolder.playVideo()
                    }
                }
            }

            // Pauses the video when page 0's view leaves the window, for instance when the pager
            // recycles it.
            override fun onChildViewDetachedFromWindow(view: View) {
                val position = recyclerView.getChildAdapterPosition(view)
                if (position == 0) {
                    val viewHolder: Any? = recyclerView.findViewHolderForAdapterPosition(position)
                    if (viewHolder is GoodsDetailHeaderVideoViewHolder) {
                        viewHolder.pauseVideo()
                    }
                }
            }

        })
        recyclerView.overScrollMode = OVER_SCROLL_NEVER
    }

    fun setupDatas(
        goodsGroupDetailBean: GoodsGroupDetailBean,
        onCourseMediaControlClickListener: CourseDetailMediaController.OnCourseMediaControlClickListener
    ) {
        // Pauses through the current adapter's holder before that adapter is replaced below. After
        // replacement, the lookup would target the new adapter instead.
        pauseVideo()

        // The order of the adds sets the page order: video, main picture, then big pictures 1 to
        // 3. Null or empty fields are skipped.
        datas.clear()

        // 判断是否有视频，如果有，添加第一项是视频的
        if (!goodsGroupDetailBean.goodsVideo.isNullOrEmpty()) {
            // The video item also receives goodsPic alongside the video value.
            datas.add(
                GoodsDetailHeaderVideoItemModel(
                    TYPE_VIDEO,
                    goodsGroupDetailBean.goodsVideo,
                    goodsGroupDetailBean.goodsPic
                )
            )
        }

        // 主图
        if (!goodsGroupDetailBean.goodsPic.isNullOrEmpty()) {
            datas.add(GoodsDetailHeaderItemModel(TYPE_IMAGE,
                goodsGroupDetailBean.goodsPic))
        }

        // 详情大图
        if (!goodsGroupDetailBean.bigPic1.isNullOrEmpty()) {
            datas.add(GoodsDetailHeaderItemModel(TYPE_IMAGE,
                goodsGroupDetailBean.bigPic1))
        }
        if (!goodsGroupDetailBean.bigPic2.isNullOrEmpty()) {
            datas.add(GoodsDetailHeaderItemModel(TYPE_IMAGE,
                goodsGroupDetailBean.bigPic2))
        }
        if (!goodsGroupDetailBean.bigPic3.isNullOrEmpty()) {
            datas.add(GoodsDetailHeaderItemModel(TYPE_IMAGE,
                goodsGroupDetailBean.bigPic3))
        }

        // A new adapter is built on every call, binding groupId and the listener from this bean,
        // so no notify call is needed.
        binding.viewPager.adapter = HeaderAdapter(
            groupId = goodsGroupDetailBean.id,
            onCourseMediaControlClickListener = onCourseMediaControlClickListener
        )

        // For example, a video plus two images gives 3 items, so the indicator shows and starts at
        // "1/3". A single item hides it.
        if (datas.size == 1) {
            binding.tvIndicator.visibility = GONE
        } else {
            binding.tvIndicator.visibility = VISIBLE
            // 更新当前显示的页码
            binding.tvIndicator.text = "1/${datas.size}"
        }
    }

    /**
     * Only position 0 can hold a video. This does nothing when no video item exists or its holder
     * is not currently available.
     */
    fun pauseVideo() {
        val recyclerView = binding.viewPager[0] as RecyclerView
        val viewHolder: Any? = recyclerView.findViewHolderForAdapterPosition(0)
        if (viewHolder is GoodsDetailHeaderVideoViewHolder) {
            viewHolder.pauseVideo()
        }
    }

    /**
     * Plays only while the pager sits on page 0, so a call made while another page shows has no
     * effect.
     */
    fun autoPlay() {
        val recyclerView = binding.viewPager[0] as RecyclerView
        val viewHolder: Any? = recyclerView.findViewHolderForAdapterPosition(0)
        if (viewHolder is GoodsDetailHeaderVideoViewHolder) {
            if (binding.viewPager.currentItem == 0) {
                viewHolder.autoPlay()
            }
        }
    }

    /**
     * Releases the video holder when this layout leaves the window. Later pause or autoPlay calls
     * still reach that same holder if it remains at position 0.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val recyclerView = binding.viewPager[0] as RecyclerView
        val viewHolder: Any? = recyclerView.findViewHolderForAdapterPosition(0)
        if (viewHolder is GoodsDetailHeaderVideoViewHolder) {
            viewHolder.destroy()
        }
    }

    fun destroy() {

    }

    /**
     * Landscape hides the indicator and blocks swiping, so the pager stays on its current page.
     * Portrait re-enables swiping and shows the indicator only with more than one item. The change
     * is then forwarded to the video holder.
     */
    fun onOrientationConfigChanged() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.tvIndicator.visibility = GONE
            binding.viewPager.isUserInputEnabled = false
        } else {
            if (datas.size > 1) {
                binding.tvIndicator.visibility = VISIBLE
            }
            binding.viewPager.isUserInputEnabled = true
        }

        val recyclerView = binding.viewPager[0] as RecyclerView
        val viewHolder: Any? = recyclerView.findViewHolderForAdapterPosition(0)
        if (viewHolder is GoodsDetailHeaderVideoViewHolder) {
            viewHolder.onOrientationConfigChanged()
        }
    }

    /**
     * Declared inner so it can read datas and the outer binding. The adapter itself stores only
     * groupId and the click listener.
     */
    inner class HeaderAdapter(
        private val groupId: Int,
        private val onCourseMediaControlClickListener: CourseDetailMediaController.OnCourseMediaControlClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                TYPE_VIDEO -> {
                    // Named binding2 so the listener below still reaches the outer binding's
                    // tvIndicator.
                    val binding2 = MallGoodsDetailHeaderVideoBinding.inflate(
                        LayoutInflater.from(context), parent, false)
                    GoodsDetailHeaderVideoViewHolder(
                        binding2,
                        groupId,
                        onCourseMediaControlClickListener,
                        object : CourseDetailMediaController.OnBottomLayoutVisibilityChangeListener {
                            // The indicator is hidden while the player's bottom layout is shown.
                            // onHide restores it under the same portrait and more-than-one-item
                            // rule used in onOrientationConfigChanged.
                            override fun onShow() {
                                binding.tvIndicator.visibility = GONE
                            }

                            override fun onHide() {
                                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    if (datas.size > 1) {
                                        binding.tvIndicator.visibility = VISIBLE
                                    }
                                }
                            }

                        })
                }
                else -> {
                    val binding2 = MallGoodsDetailHeaderImageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                    GoodsDetailHeaderImageViewHolder(binding2)
                }
            }
        }

        /**
         * Dispatches by holder class rather than position. The cast holds because setupDatas
         * creates the video model only with TYPE_VIDEO, which is the only type that yields a video
         * holder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GoodsDetailHeaderImageViewHolder -> {
                    holder.bind(datas[position].url)
                }
                is GoodsDetailHeaderVideoViewHolder -> {
                    holder.bind(datas[position] as GoodsDetailHeaderVideoItemModel)
                }
            }
        }

        /**
         * The type stored in each model picks the holder. Any value other than TYPE_VIDEO gets an
         * image holder in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return datas[position].type
        }

        override fun getItemCount(): Int {
            return datas.size
        }
    }
}
