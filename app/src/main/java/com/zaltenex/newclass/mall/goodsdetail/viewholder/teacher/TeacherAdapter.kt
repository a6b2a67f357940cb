/*
 * Shows teachers in a RecyclerView as rows with a circular avatar and a name, and routes each row
 * tap by the teacher's author id. onBindViewHolder passes the bean to bind, which draws it and
 * stores it in the row view's tag. The click listener is set once per holder and reads that tag
 * back, so a recycled holder acts on the bean it was last bound to.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.teacher

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.edu24.data.server.entity.GoodsGroupDetailBean
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemTeacherBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.discover.DiscoverRouter

class TeacherAdapter(
        private val teacherList: List<GoodsGroupDetailBean.GoodsGroupTeacher>,
        private var onTeacherClickListener: GoodsDetailClickEvent.OnTeacherClickListener? = null
) : RecyclerView.Adapter<TeacherAdapter.TeacherItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherItemViewHolder {
        return TeacherItemViewHolder(
                MallGoodsDetailItemTeacherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TeacherItemViewHolder, position: Int) {
        holder.bind(teacherList[position])
    }

    override fun getItemCount(): Int {
        return teacherList.size
    }

    inner class TeacherItemViewHolder(
            private val binding: MallGoodsDetailItemTeacherBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is registered once per holder instead of in bind, so it takes the teacher
         * from the tag that bind sets; a tag that is not a teacher bean is ignored.
         */
        init {
            itemView.setOnClickListener {
                (it.tag as? GoodsGroupDetailBean.GoodsGroupTeacher)?.let { bean ->
                    if (bean.teacherAuthorId == null) {
                        onTeacherClickListener?.onTeacherClick(bean.name, bean.id)
                    } else {
                        if (bean.teacherAuthorId > 0) {
                            DiscoverRouter.startDiscoverAuthorDetailActivity(it.context, bean.teacherAuthorId)
                        } else {
                            ToastUtil.showMessage(it.context, "暂无更多资料")
                        }
                    }
                }
            }
        }

        fun bind(bean: GoodsGroupDetailBean.GoodsGroupTeacher) {
            Glide.with(itemView)
                    .load(bean.pic)
                    .circleCrop()
                    .into(binding.ivTeacherAvatar)

            binding.tvTeacherName.text = bean.name
            itemView.tag = bean
        }
    }
}
