/*
 * Supplies the top item of a homework details list. Title, submit count and score are read live
 * from the held CustomHomeworkDetailsData, falling back to "" or 0 when any link is null.
 * setQuestionData stores that data and, when the first topic has content, parses its HTML through
 * HtmlParseExecutor into contentHtmlHandleStr and questionImageList. The listener runs once per
 * call: after the parse finishes, or immediately when there is nothing to parse. Callers should
 * therefore read the parsed fields from inside the listener.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import android.text.TextUtils
import androidx.annotation.Keep
import com.app.utils.htmlparser.HtmlElement
import com.edu24.data.server.entity.Homework
import com.zaltenex.newclass.cspro.executor.HtmlParseExecutor
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.zaltenex.newclass.studycenter.customhomework.utils.CustomHomeworkItemConst
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.model.CustomHomeworkDetailsData

@Keep
class CustomHomeworkDetailsTopModel : Visitable {
    override fun type(): Int {
        return CustomHomeworkItemConst.TYPE_HOMEWORK_DETAILS_TOP
    }

    var isHomeworkDetails: Boolean = true

    /**
     * The getter ignores the backing field and always derives the value from questionData, so
     * assigning title changes nothing visible. submitCount and score below behave the same way,
     * falling back to 0.
     */
    var title: String = ""
        get() {
            return questionData?.question?.title ?: ""
        }

    var submitCount: Int = 0
        get() {
            return questionData?.submitPeople ?: 0
        }
    var score: Int = 0
        get() {
            return questionData?.score ?: 0
        }

    /**
     * Filled only by setQuestionData's parse callback. isCollapse starts true and is not changed
     * in this class.
     */
    var contentHtmlHandleStr: String = ""
    var questionImageList = mutableListOf<String>()
    var isCollapse: Boolean = true


    private var questionData: CustomHomeworkDetailsData? = null


    fun setQuestionData(data: CustomHomeworkDetailsData?, listener: () -> Unit) {
        this.questionData = data
        val topicList = questionData?.question?.topicList
        // If there are no topics, or the first topic has empty content, nothing is parsed and
        // listener is called right away.
        if (!topicList.isNullOrEmpty()) {
            // Only the first topic is parsed; any later topics are ignored.
            val item: Homework.Topic? = questionData?.question?.topicList?.get(0)
            if (!TextUtils.isEmpty(item?.content)) {
                // Reset before posting so a new call's results replace earlier ones instead of
                // appending to them.
                questionImageList.clear()
                contentHtmlHandleStr = ""
                val htmlParserCallback = object : CSProContentProxy.HtmlParserCallback {
                    override fun onParseCompleted(elements: List<HtmlElement>?) {
                        if (elements != null) {
                            for (element in elements) {
                                if (TextUtils.equals(element.type, "image")) {
                                    // Images are kept as bare URL strings here, not wrapped in
                                    // ArticleImage.
                                    val articleImage = element.url
                                    questionImageList.add(articleImage)
                                } else if (TextUtils.equals(element.type, "text")) {
                                    contentHtmlHandleStr += element.value
                                }
                            }
                        }
                        // Removes every trailing newline, so "a\nb\n\n" becomes "a\nb". Newlines
                        // inside the text are kept.
                        while (contentHtmlHandleStr.endsWith("\n")) {
                            val lastIndexOf = contentHtmlHandleStr.lastIndexOf("\n")
                            contentHtmlHandleStr = contentHtmlHandleStr.substring(0, lastIndexOf)
                        }
                        // Called only after trimming, so the listener sees the final text and
                        // image list.
                        listener.invoke()
                    }
                }
                HtmlParseExecutor.getInstance().postTask(item?.content, htmlParserCallback)
            } else {
                listener.invoke()
            }
        } else {
            listener.invoke()
        }
    }


}
