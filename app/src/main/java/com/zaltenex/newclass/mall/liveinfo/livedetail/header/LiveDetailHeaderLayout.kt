/*
 * Shows a live-course detail header: a ViewPager2 of pictures with a "current/total" indicator,
 * plus title, teacher and category text. setupDatas fills the shared datas list from the bean and
 * sets the texts, then attaches a new HeaderAdapter that reads datas for page count, view type and
 * URL. The page-change callback registered in init updates the indicator from datas.size and
 * forwards the position to onPageSelectedListener. The pager shows nothing until setupDatas
 * attaches the adapter.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.header

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.databinding.MallLiveDetailHeaderBinding
import com.zaltenex.newclass.mall.liveinfo.livedetail.header.model.LiveDetailHeaderVideoItemModel
import com.zaltenex.newclass.mall.liveinfo.livedetail.header.model.TYPE_IMAGE
import com.zaltenex.newclass.mall.liveinfo.livedetail.header.viewholder.LiveDetailHeaderImageViewHolder

class LiveDetailHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The index in this list equals the pager position, for both the adapter and the page
     * callback.
     */
    val datas = mutableListOf<LiveDetailHeaderVideoItemModel>()
    val binding = MallLiveDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Optional; receives the zero-based index of each newly selected page.
     */
    var onPageSelectedListener: OnPageSelectedListener? = null

    fun setupDatas(goodsLiveDetailBean: GoodsLiveDetailBean) {

        // When isSummit() holds and picList has at least one entry, each picture becomes a page
        // and the message block is hidden; otherwise a single page from showHeaderDetailPic is
        // used, whose URL may be null or empty.
        if(goodsLiveDetailBean.isSummit() && goodsLiveDetailBean.picList != null &&
            goodsLiveDetailBean.picList.size > 0) {
            goodsLiveDetailBean.picList.forEach {
                datas.add(LiveDetailHeaderVideoItemModel(TYPE_IMAGE, it))
            }
            binding.layoutMessage.visibility = GONE
        } else {
            //添加头部首张图片
            datas.add(LiveDetailHeaderVideoItemModel(TYPE_IMAGE, goodsLiveDetailBean.showHeaderDetailPic))
            binding.layoutMessage.visibility = VISIBLE
        }

        binding.tvHeaderLiveLessonName.text = goodsLiveDetailBean.title

        // The label is appended only when it is non-empty, e.g. teacher "A" with label "B" gives
        // "A  |  B".
        var teacherText = goodsLiveDetailBean.teacherName
        if (!TextUtils.isEmpty(goodsLiveDetailBean.label)) {
            teacherText += "  |  " + goodsLiveDetailBean.label
        }
        binding.tvHeaderTeacher.text = teacherText

        binding.tvHeaderCategory.text = "直播 · " + goodsLiveDetailBean.secondCategoryName

        // Set after datas is filled so the adapter's first item count already covers every page.
        binding.headerViewPager.adapter = HeaderAdapter()

        // With exactly one page the indicator is hidden; with three pages it starts at "1/3".
        if (datas.size == 1) {
            binding.tvIndicator.visibility = GONE
        } else {
            binding.tvIndicator.text = "1/" + datas.size.toString()
        }
    }

    init {
        binding.headerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)

                val position = index

                // The index is zero-based, so page 2 of 3 arrives as 1 and shows "2/3".
                binding.tvIndicator.text = "${position+1}/${datas.size}"
                onPageSelectedListener?.onPageSelected(position)
            }
        })
        // Keeps up to three pages on each side of the current one created and bound, so nearby
        // images are ready before a swipe.
        binding.headerViewPager.offscreenPageLimit = 3
        // ViewPager2's first child is its internal RecyclerView; turning off its over-scroll
        // removes the edge effect at the first and last page.
        val view = binding.headerViewPager.getChildAt(0)
        if (view is RecyclerView) {
            view.overScrollMode = OVER_SCROLL_NEVER
        }
    }

    inner class HeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // Only TYPE_IMAGE is handled, and any other type in datas throws here; FIT_XY
                // stretches the picture to fill the page without keeping its aspect ratio.
                TYPE_IMAGE -> {
                    val imageView = ImageView(context)
                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    imageView.layoutParams = layoutParams
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    LiveDetailHeaderImageViewHolder(imageView)
                }
                else -> {
                    throw RuntimeException("$viewType no support")
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders of other classes are left unbound.
            if (holder is LiveDetailHeaderImageViewHolder) {
                holder.bind(datas[position].url)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return datas[position].type
        }

        override fun getItemCount(): Int {
            return datas.size
        }
    }

    interface OnPageSelectedListener{
        fun onPageSelected(position: Int)
    }
}
