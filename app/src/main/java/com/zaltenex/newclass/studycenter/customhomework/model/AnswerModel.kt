/*
 * Holds an optional text and an optional image list, both null until assigned.
 */
package com.zaltenex.newclass.studycenter.customhomework.model

import androidx.annotation.Keep
import com.edu24.data.server.discover.entity.ArticleImage

@Keep
class AnswerModel () {
    var txt: String? = null
    var imgs: List<ArticleImage>? = null
}
