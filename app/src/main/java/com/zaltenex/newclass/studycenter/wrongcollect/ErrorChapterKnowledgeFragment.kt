/*
 * Error-question variant of the chapter tree. initPresenter creates and attaches an
 * ErrorQuestionChapterTreePresenter, which getDataFromServer asks for the tree using the current
 * authorization, category id and goods id. The presenter is detached in onDestroyView.
 * isCollection keeps the base value false, so taps use open type 3 and source page 11. newInstance
 * stores params under the key the base class reads.
 */
package com.zaltenex.newclass.studycenter.wrongcollect

import android.os.Bundle
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.wrongcollect.presenter.ErrorQuestionChapterTreePresenter
import com.zaltenex.newclass.utils.StudyCenterUserHelper

/**
 * 错题界面
 */
class ErrorChapterKnowledgeFragment : ChapterKnowledgeFragment() {
    private var mPresenter: ErrorQuestionChapterTreePresenter? = null

    override fun initPresenter() {
        mPresenter = ErrorQuestionChapterTreePresenter()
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

    companion object {
        fun newInstance(params: QuestionInternalParams): ErrorChapterKnowledgeFragment {
            val fragment = ErrorChapterKnowledgeFragment()
            val bundle = Bundle()
            bundle.putSerializable("question_set_param", params)
            fragment.arguments = bundle
            return fragment
        }
    }
}
