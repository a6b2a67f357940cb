/*
 * Turns the HTML comment inside a DetailInfo into plain text plus a list of images. Assigning data
 * clears earlier results and posts an asynchronous parse to HtmlParseExecutor. Its callback
 * appends text elements to correctTxt and wraps each image URL in an ArticleImage in
 * correctPicList. Both fields are complete only after that callback has run. type() returns the
 * homework-answer item constant.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import android.text.TextUtils
import androidx.annotation.Keep
import com.app.utils.htmlparser.HtmlElement
import com.edu24.data.server.discover.entity.ArticleImage
import com.zaltenex.newclass.cspro.executor.HtmlParseExecutor
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.zaltenex.newclass.studycenter.customhomework.utils.CustomHomeworkItemConst
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.model.DetailInfo

@Keep
class CustomHomeworkDetailsAnswerModel : Visitable {
    override fun type(): Int {
        return CustomHomeworkItemConst.TYPE_HOMEWORK_ANSWER
    }

    var correctTxt = ""
    var correctPicList = mutableListOf<ArticleImage>()

    var data: DetailInfo? = null
        set(value) {
            field = value
            // Null data, a missing correct object, or a blank comment returns right after storing
            // data. In that case correctTxt and correctPicList keep whatever they held before.
            if (value?.customHomeworkCorrectVo?.comment.isNullOrBlank()) {
                return
            }
            // The non-null assertion cannot fail here: a non-blank comment implies every link in
            // the chain is non-null.
            val comment: String? = value?.customHomeworkCorrectVo!!.comment
            if (!TextUtils.isEmpty(comment)) {
                // Both fields are reset before posting, so results from a previous comment do not
                // mix into the new parse's output.
                correctPicList.clear()
                correctTxt = ""
                val htmlParserCallback = object : CSProContentProxy.HtmlParserCallback {
                    override fun onParseCompleted(elements: List<HtmlElement>?) {
                        if (elements != null) {
                            for (element in elements) {
                                if (TextUtils.equals(element.type, "image")) {
                                    val articleImage = ArticleImage()
                                    articleImage.url = element.url
                                    correctPicList.add(articleImage)
                                } else if (TextUtils.equals(element.type, "text")) {
                                    correctTxt += element.value
                                }
                            }
                        }
                        // Strips trailing newlines one at a time, so "ok\n\n" becomes "ok". Other
                        // trailing whitespace is kept.
                        while (correctTxt.endsWith("\n")) {
                            val lastIndexOf = correctTxt.lastIndexOf("\n")
                            correctTxt = correctTxt.substring(0, lastIndexOf)
                        }
                    }
                }
                HtmlParseExecutor.getInstance().postTask(comment, htmlParserCallback)
            }
        }


}
