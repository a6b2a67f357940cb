/*
 * Collection variant of the chapter tree. initPresenter creates and attaches a
 * CollectQuestionChapterTreePresenter, and getDataFromServer asks it for the tree with the current
 * authorization, category id and goods id. The presenter is detached in onDestroyView after the
 * base teardown. isCollection is true, so taps use open type 1 and source page 10. newInstance
 * stores params under the key the base class reads in onCreate.
 */
package com.zaltenex.newclass.studycenter.wrongcollect

import android.os.Bundle
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.wrongcollect.presenter.CollectQuestionChapterTreePresenter
import com.zaltenex.newclass.utils.StudyCenterUserHelper

/**
 * 收藏知识树界面
 */
class CollectChapterKnowledgeFragment : ChapterKnowledgeFragment() {
    private var mPresenter: CollectQuestionChapterTreePresenter? = null

    override fun initPresenter() {
        mPresenter = CollectQuestionChapterTreePresenter()
        mPresenter!!.onAttach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mPresenter != null) {
            mPresenter!!.onDetach()
        }
    }

    /**
     * Does nothing until initPresenter has run in onCreateView.
     */
    override fun getDataFromServer() {
        if (mPresenter != null) {
            mPresenter!!.getChapterTree(StudyCenterUserHelper.getAuthorization(), params?.categoryId?.toInt(), params?.goodsId?.toInt())
        }
    }

    fun onEvent(msg: LogicMessage) {
        when (msg.type) {
            else -> {}
        }
    }

    override val isCollection: Boolean
        get() = true

    companion object {
        fun newInstance(params: QuestionInternalParams): CollectChapterKnowledgeFragment {
            val fragment = CollectChapterKnowledgeFragment()
            val bundle = Bundle()
            bundle.putSerializable("question_set_param", params)
            fragment.arguments = bundle
            return fragment
        }
    }
}
