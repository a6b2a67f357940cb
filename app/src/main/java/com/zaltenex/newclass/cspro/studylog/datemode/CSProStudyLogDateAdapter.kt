/*
 * Shows study log entries grouped into sections by a string key, and opens the matching screen
 * when a row is tapped. addData merges each new page into the section list, joining a section that
 * runs across a page boundary. onBindViewHolder shows a section header only on a section's first
 * row, picks the row background from the row's place in its group, and stores the entry and its
 * section key in the row's view tags. The click listener set in StudyLogViewHolder reads those
 * tags back, so a row must be bound before a tap can be handled.
 */
package com.zaltenex.newclass.cspro.studylog.datemode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBQuestionRecord
import com.edu24.data.server.cspro.response.CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean
import com.zaltenex.newclass.cspro.activity.CSProKnowledgeReviewActivity
import com.zaltenex.newclass.cspro.activity.CSProReviewPaperAndReportActivity
import com.zaltenex.newclass.cspro.activity.question.CSProPaperDetailsActivity
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.lorlanex.android.platform.widgets.AbsSectionAdapter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R

class CSProStudyLogDateAdapter(val params: CSProParams) :
    AbsSectionAdapter<String, KnowledgeListBean, CSProStudyLogDateAdapter.StudyLogViewHolder>() {

    /**
     * Example: existing sections end with key A, and the incoming page is [A, B]; the incoming A
     * items are appended to the existing A list, A is removed from data, and B is added. The
     * caller's list is changed in place, or taken over as is when nothing is loaded yet. data must
     * be non-empty once sections exist, because first() throws on an empty list.
     */
    fun addData(data: MutableList<Pair<String, MutableList<KnowledgeListBean>>>) {
        if (mPairs.isNullOrEmpty()) {
            mPairs = data
        } else {
            val dataLast = mPairs.last()
            val first = data.first()
            if (dataLast.first == first.first) {
                first.second?.let { dataLast.second?.addAll(it) }
                data.removeAt(0)
            }
            mPairs.addAll(data)
        }
    }

    /**
     * Holds the row views and sets one click listener per holder. The listener gets the entry and
     * its date from tags, not from a captured position.
     */
    class StudyLogViewHolder(params: CSProParams, itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val gSection: View = itemView.findViewById(R.id.g_section)
        val title: TextView = itemView.findViewById(R.id.title)
        val status: TextView = itemView.findViewById(R.id.status)
        val sectionTitle: TextView = itemView.findViewById(R.id.tv_section_name)
        val container: View = itemView.findViewById(R.id.container)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Both casts need the tags that onBindViewHolder sets. A row tapped before it
                    // is bound would fail here.
                    val bean = v?.tag as KnowledgeListBean
                    val date = v.getTag(R.id.tag_id) as String
                    // Entries with objType 2 go to one of three paper screens; every other entry
                    // goes to the knowledge review screen.
                    if (bean.objType == 2) {
                        if (bean.resourceType == 7) {
                            CSProReviewPaperAndReportActivity.startActivity(
                                v?.context,
                                bean.objId,
                                params.categoryId,
                                params.secondCategoryId,
                                params.productId,
                                bean.objId,
                                bean.objName,
                                params.goodsId,
                                bean.userAnswerId,
                                bean.chapter,
                                4,
                                date,
                                bean.pathId
                            )
                            // Returning here skips the local record lookup below, which only the
                            // other paper cases need.
                            return
                        }
                        // Looks up local question records for this paper, source 5 and the
                        // signed-in user. The result decides which paper screen opens.
                        val iDBApi = DataApiFactory.getInstance().dbApi
                        val paperRecord = iDBApi.getQuestionRecord(
                            DBQuestionRecord().apply {
                                setPaperId(bean.objId)
                                setSource(5)
                                setUserId(ServiceFactory.getAccountService().uid)
                            }
                        )

                        //查找本地记录
                        if (bean.userAnswerId > 0 && (paperRecord == null || paperRecord.size <= 0)) {
                            // Reached when userAnswerId is above 0 and no local record exists. For
                            // example, userAnswerId 12 with an empty result opens the answer
                            // screen.
                            CSProPaperQuestionAnswerActivity.startActivity(
                                v?.context,
                                bean.objId,
                                params.categoryId,
                                params.secondCategoryId,
                                params.productId,
                                bean.objId,
                                bean.objName,
                                params.goodsId,
                                bean.userAnswerId,
                                null,
                                4,
                                date,
                                bean.pathId
                            )
                        } else {
                            // Used when there is a local record or userAnswerId is 0 or less.
                            // Unlike the other paper screens, it also gets the goods and category
                            // names.
                            CSProPaperDetailsActivity.startActivity(
                                v.context,
                                bean.objId,
                                params.categoryId,
                                params.secondCategoryId,
                                params.productId,
                                bean.objId,
                                bean.objName,
                                params.goodsId,
                                bean.userAnswerId,
                                null,
                                4,
                                date,
                                bean.pathId,
                                params.goodsName,
                                params.secondCategoryName,
                                params.categoryName,
                            )
                        }
                    } else {
                        // Non-paper entries pass their mastery rate and study length along with
                        // the path and object ids.
                        CSProKnowledgeReviewActivity.start(
                            v?.context,
                            bean.pathId,
                            bean.objId,
                            bean.objName,
                            bean.masteryRateStr,
                            bean.studyLength,
                            params.goodsId,
                            params.goodsName,
                            params.categoryId,
                            params.categoryName,
                            params.secondCategoryId,
                            params.secondCategoryName,
                            params.productId,
                            true,
                            4,
                            date,
                        )
                    }

                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyLogViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cspro_item_study_log_date, parent, false)
        return StudyLogViewHolder(params, view)
    }

    override fun onBindViewHolder(holder: StudyLogViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            // Finds the row's section and that section's first position. The row is a header row
            // only when the two positions match.
            val section = getSectionForPosition(position)
            val sectionPosition = getPositionForSection(section)
            if (position == sectionPosition) {
                holder.gSection.visibility = View.VISIBLE
                holder.sectionTitle.text = mPairs[section].first
            } else {
                holder.gSection.visibility = View.GONE
            }
            // Example: a section of 3 items starting at position 10 gets the start background at
            // 10, a plain background at 11 and the end background at 12 (10 + 3 - 1). A section
            // with 1 item gets the fully rounded shape. When the size is 0, nothing below is set.
            val size = mPairs[section].second?.size ?: 0
            if (size > 0) {
                if (size == 1) {
                    holder.container.setBackgroundResource(R.drawable.shape_white_round_5dp)
                } else {
                    if (position == sectionPosition) {
                        holder.container.setBackgroundResource(R.drawable.cspro_bg_study_log_group_start)
                    } else if (position == sectionPosition + (mPairs[section].second?.size
                            ?: 0) - 1
                    ) { //最后一个
                        holder.container.setBackgroundResource(R.drawable.cspro_bg_study_log_group_end)
                    } else {
                        holder.container.setBackgroundColor(-0x1)
                    }

                }
                holder.title.text = it.objName
                if (it.objType == 2) {
                    // Paper entries show no status text; other entries show their mastery rate.
                    holder.status.text = ""
                } else {
                    holder.status.text = it.masteryRateStr
                }

                // These two tags are what the holder's click listener reads. The second tag holds
                // the section key, which is passed on as the date.
                holder.itemView.tag = item
                holder.itemView.setTag(R.id.tag_id, mPairs[section].first)
            }

        }

    }

}
