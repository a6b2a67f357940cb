/*
 * Collection-mode version of the chapter knowledge list. `initPresenter` creates a
 * `CollectQuestionChapterTreePresenter` and attaches this fragment to it, and `onDestroyView`
 * detaches it again. `getDataFromServer` asks that presenter for the chapter tree, using the
 * user's authorization and the category and goods ids from `params`, and `isCollection` reports
 * true.
 */
package com.zaltenex.newclass.cspro.questionset

import android.os.Bundle
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.studycenter.wrongcollect.presenter.CollectQuestionChapterTreePresenter
import com.zaltenex.newclass.utils.StudyCenterUserHelper

/**
 * 分章练习页面-知识点列表Fragment
 */
class CSProCollectChapterKnowledgeFragment : CSProChapterKnowledgeFragment() {

    private var mPresenter: CollectQuestionChapterTreePresenter? = null

    override fun initPresenter() {
        mPresenter = CollectQuestionChapterTreePresenter()?.apply {
            onAttach(this@CSProCollectChapterKnowledgeFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach runs after the base teardown, so any presenter callback arriving later no longer
        // reaches the destroyed view.
        mPresenter?.onDetach()
    }

    fun onEvent(msg: LogicMessage) {
        when (msg.type) {
            else -> {}
        }
    }

    override fun getDataFromServer() {
        // When `params` is null, both ids are passed as null rather than defaulted, unlike the
        // activity, which falls back to 0.
        mPresenter?.getChapterTree(StudyCenterUserHelper.getAuthorization(), params?.categoryId, params?.goodsId, 1)
    }

    override fun isCollection(): Boolean {
        return true
    }

    companion object {
        fun newInstance(params: CSProQuestionSetParams): CSProCollectChapterKnowledgeFragment {
            val fragment = CSProCollectChapterKnowledgeFragment()
            val args = Bundle()
            // The parameters travel as a Parcelable in the fragment arguments under the key
            // question_set_param, not as JSON.
            args.putParcelable("question_set_param", params)
            fragment.arguments = args
            return fragment
        }
    }
}
