/*
 * Turns a list of Visitable items into three kinds of rows: date headers, category headers and
 * content rows. Each item's type() is used directly as the view type, and the three view types are
 * layout resource ids, so a model's type() must return one of these ids to get its matching
 * holder. onCreateViewHolder picks the holder from the view type. onBindViewHolder binds only when
 * the holder class and the model class agree.
 */
package com.zaltenex.newclass.studycenter.courseupdate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateCategoryModel
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateContentModel
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateDateModel
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemCourseUpdateCategoryBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemCourseUpdateCententBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemCourseUpdateDateBinding

class CourseUpdateAdapter(mContext: Context?): AbstractBaseRecycleViewAdapter<Visitable>(mContext) {

    companion object{
        /**
         * Layout ids serve as the view type values; they differ from each other because each names
         * a different layout.
         */
        val ITEM_TYPE_DATE = R.layout.study_center_item_course_update_date
        val ITEM_TYPE_CATEGORY = R.layout.study_center_item_course_update_category
        val ITEM_TYPE_CONTENT = R.layout.study_center_item_course_update_centent
    }
    var mContext: Context? = mContext
    /**
     * Any type that is neither category nor date, including the 0 given for a null item, gets a
     * content holder, and that path needs mContext to be non-null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_CATEGORY){
            return CourseUpdateCategoryViewHolder(
                StudyCenterItemCourseUpdateCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        if (viewType == ITEM_TYPE_DATE){
            return CourseUpdateDateViewHolder(
                StudyCenterItemCourseUpdateDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        return CourseUpdateViewHolder(mContext!!,
            StudyCenterItemCourseUpdateCententBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        // A null item reports type 0, which onCreateViewHolder handles as content.
        val bean = getItem(position) as Visitable?
        return bean?.type() ?: 0
    }

    /**
     * Each check pairs a holder class with its model class; if they do not match, for example a
     * content holder with a date model, nothing is bound and the row keeps what it last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position) as Visitable?
        if (holder is CourseUpdateDateViewHolder && bean is CourseUpdateDateModel) {
            holder.bindData(bean, position)
        }
        if (holder is CourseUpdateCategoryViewHolder && bean is CourseUpdateCategoryModel) {
            holder.bindData(bean, position)
        }
        if (holder is CourseUpdateViewHolder && bean is CourseUpdateContentModel) {
            holder.bindData(bean, position)
        }
    }

}
