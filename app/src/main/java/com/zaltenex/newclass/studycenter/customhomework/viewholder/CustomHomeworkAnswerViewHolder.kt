/*
 * Fills one answer row of the custom homework details list with the grading block and the user's
 * submitted answer. onBindViewHolder saves the model, runs the base bind, then calls setCorrect
 * and setUserAnswer, and setUserAnswer in turn calls setPics. The submitted answer is read as JSON
 * from the first string of the first answer detail and parsed into AnswerModel, which supplies the
 * text and the picture URLs. After binding, the picture list is set up so it does not react to
 * focus or nested scrolling.
 */
package com.zaltenex.newclass.studycenter.customhomework.viewholder

import android.content.Context
import android.view.View
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.zaltenex.newclass.studycenter.customhomework.model.AnswerModel
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkDetailsAnswerModel
import com.google.gson.Gson
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterCustomHomeworkAnswerItemBinding
import com.lorlanex.android.studycenter.model.UserAnswerSumVo
import com.yy.android.educommon.log.YLog

class CustomHomeworkAnswerViewHolder(val binding: StudyCenterCustomHomeworkAnswerItemBinding)
    : BaseViewHolder<CustomHomeworkDetailsAnswerModel>(binding.root) {

    /**
     * Holds the last bound model and is assigned before the base bind runs.
     */
    var mModel: CustomHomeworkDetailsAnswerModel? = null

    override fun onBindViewHolder(context: Context?, model: CustomHomeworkDetailsAnswerModel?, position: Int) {
        mModel = model
        super.onBindViewHolder(context, model, position)
        setCorrect(model)//批改
        val userAnswerSumVo = model?.data?.userAnswerSumVo
        setUserAnswer(userAnswerSumVo, position)
        // The picture list is made non-focusable in touch mode and takes no part in nested
        // scrolling with its parent.
        binding.rvUserPics.isFocusableInTouchMode = false
        binding.rvUserPics.requestFocus()
        binding.rvUserPics.isNestedScrollingEnabled = false
    }

    /**设置用户答案*/
    private fun setUserAnswer(userAnswerSumVo: UserAnswerSumVo?, position: Int) {
        // Only positions 1 and 2 get an order icon; any other position uses INVISIBLE, so the icon
        // keeps its space in the layout.
        if (position == 1) {
            binding.ivOrderNumber.visibility = View.VISIBLE
            binding.ivOrderNumber.setImageResource(R.drawable.study_center_answer_1_icon)
        } else if (position == 2) {
            binding.ivOrderNumber.visibility = View.VISIBLE
            binding.ivOrderNumber.setImageResource(R.drawable.study_center_answer_2_icon)
        } else {
            binding.ivOrderNumber.visibility = View.INVISIBLE
        }
        setPics(userAnswerSumVo)
    }

    private fun setPics(userAnswerSumVo: UserAnswerSumVo?) {
        // These defaults are written even when the answer is missing or fails to parse, so a
        // recycled row never keeps the previous row's answer.
        var picList = emptyList<String>()
        var txt = ""
        userAnswerSumVo?.answerDetail?.takeIf { it.isNotEmpty() }?.let {
            val userAnswerDetail = it[0]
            val gson = Gson()
            userAnswerDetail.answer?.takeIf { answerList ->
                answerList.isNotEmpty()
            }?.let { answerList ->
                try {
                    // Only the first element of the first answer detail is read; any later entries
                    // are ignored.
                    val answerVO = gson.fromJson(answerList[0], AnswerModel::class.java)
                    txt = answerVO.txt ?: ""
                    // Images with a null URL are dropped, so three images with one null URL give
                    // two pictures.
                    picList = answerVO.imgs?.mapNotNull { it.url } ?: emptyList()
                } catch (e: Exception) {
                    // If fromJson throws, txt and picList keep their empty defaults, so the row
                    // shows no answer.
                    YLog.error(this, "3699自定义作业提交json转换失败", e)
                }
            }
        }
        binding.tvUserAnswer.text = txt
        binding.rvUserPics.setPicture(picList)
    }

    /**设置批改内容*/
    private fun setCorrect(model: CustomHomeworkDetailsAnswerModel?) {
        val vo = model?.data?.customHomeworkCorrectVo
        // With no correction object, the whole graded group is hidden.
        if (vo == null) {
            binding.groupCorrect.visibility = View.GONE
        } else {
            binding.groupCorrect.visibility = View.VISIBLE
            binding.tvCorrectScore.text = "分数：${vo.score}"//得分
            //文本和图片的混排
            model?.data?.customHomeworkCorrectVo?.comment.let { it ->
                if (it.isNullOrBlank()) {
                    binding.tvCorrectContent.text = ""
                } else {
                    // The !! cannot fail here, because this branch runs only for a comment that is
                    // not blank.
                    val proxy = CSProContentProxy(model?.data?.customHomeworkCorrectVo?.comment!!)
                    proxy.setView(binding.tvCorrectContent)
                }
            }
        }
    }
}
