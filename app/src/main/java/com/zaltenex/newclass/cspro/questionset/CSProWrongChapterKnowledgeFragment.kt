/*
 * Loads the chapter tree of the wrong-question set through an ErrorQuestionChapterTreePresenter
 * and reports isCollection as false. The presenter is created and attached in initPresenter, used
 * by getDataFromServer, and detached in onDestroyView.
 */
package com.zaltenex.newclass.cspro.questionset

import android.os.Bundle
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.studycenter.wrongcollect.presenter.ErrorQuestionChapterTreePresenter
import com.zaltenex.newclass.utils.StudyCenterUserHelper

class CSProWrongChapterKnowledgeFragment : CSProChapterKnowledgeFragment() {
    private var mPresenter: ErrorQuestionChapterTreePresenter? = null

    override fun isCollection(): Boolean {
        return false
    }

    override fun initPresenter() {
        mPresenter = ErrorQuestionChapterTreePresenter()
        mPresenter?.onAttach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter?.onDetach()
    }

    fun onEvent(msg: LogicMessage) {
        val what = msg.type
    }

    override fun getDataFromServer() {
        // Sends the current user's authorization with the base class's categoryId and goodsId,
        // both null when params is null.
        mPresenter?.getChapterTree(StudyCenterUserHelper.getAuthorization(), params?.categoryId,
            params?.goodsId,
            1)
    }

    companion object {
        fun newInstance(params: CSProQuestionSetParams): CSProWrongChapterKnowledgeFragment {
            val fragment = CSProWrongChapterKnowledgeFragment()
            val args = Bundle()
            // Stored as a Parcelable under question_set_param, whereas CSProQuestionTypeFragment
            // passes JSON under question_set_params.
            args.putParcelable("question_set_param", params)
            fragment.arguments = args
            return fragment
        }
    }
}
