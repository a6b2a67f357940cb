/*
 * Holds the fields of one custom homework submission and turns them into a JSON answer-list
 * string. There are two layouts: submitHomeworkAnswerListStr for the normal submit, and
 * alSubmitHomeworkAnswerListStr for the A/L submit. Both getters rebuild the JSON from the current
 * field values on every read, so any field set before reading is reflected. Each getter returns a
 * JSON array holding exactly one answer object, keyed by questionId and topicId.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import com.edu24.data.server.discover.entity.ArticleImage
import com.google.gson.Gson

/**
 *  提交自定义作业 提交的数据Model
 */
class SubmitCustomHomeworkModel {

    var userAnswerId: String? = null
    var goodsId: Long = 0
    var productId: Long = 0
    var objId: Long = 0
    var categoryId: Long = 0
    var answerStartTime: Long = 0
    var answerEndTime: Long = 0
    var questionId: Long = 0
    var topicId: Long = 0
    var extendType: Int = 200
    var isSubmit: Int = 1
    /**
     * 是否是A、L跳转
     */
    var isAl: Int = 0

    //子题Id-老验收
    var homeworkId: Long = 0
    var txt: String? = null
    var imageList: List<ArticleImage>? = null


    val submitHomeworkAnswerListStr : String
        get() {
            // The text and the images are packed into one AnswerModel, and its JSON is appended to
            // answer, so the answer carries JSON nested inside JSON.
            val gson = Gson()
            val answerList: MutableList<CustomHomeworkAnswer> = ArrayList()
            val customHomeworkAnswer = CustomHomeworkAnswer()
            customHomeworkAnswer.question_id = questionId
            customHomeworkAnswer.topic_id = topicId
            val answerModel = AnswerModel()
            answerModel.txt = txt
            val pics: MutableList<ArticleImage>? = ArrayList()
            // A null or empty imageList leaves pics empty, so imgs is serialized as an empty list
            // rather than omitted.
            if (!imageList.isNullOrEmpty()) {
                for ((index, item) in imageList!!.withIndex()) {
                    val articleImage = ArticleImage()
                    articleImage.url = item.url
                    pics?.add(item)
                }
            }
            answerModel.imgs = pics

            customHomeworkAnswer.answer += gson.toJson(answerModel)
            answerList.add(customHomeworkAnswer)
            return gson.toJson(answerList)
        }

    val alSubmitHomeworkAnswerListStr : String
        get() {
            val gson = Gson()
            val answerList: MutableList<CSProCustomHomeworkAnswer> = ArrayList()
            val customHomeworkAnswer = CSProCustomHomeworkAnswer()
            customHomeworkAnswer.question_id = questionId
            customHomeworkAnswer.topic_id = topicId
            // A null txt adds nothing, so the answer list is empty when only images are sent.
            txt?.let {
                customHomeworkAnswer.answer.add(it)
            }
            if (!imageList.isNullOrEmpty()) {
                for ((index, item) in imageList!!.withIndex()) {
                    val articleImage = ArticleImage()
                    articleImage.url = item.url
                    // Each image is serialized separately and appended to pic, one JSON object per
                    // image, in list order.
                    customHomeworkAnswer.pic += gson.toJson(item)
                }
            }
            answerList.add(customHomeworkAnswer)
            return gson.toJson(answerList)
        }

    var resourceId: Long = -1
    var planDate: String? = null
    var pathSource = 0
}
