@file:JvmName("CutTipSetCalls")

package com.zaltenex.newclass.cspro.widget.kt

import android.text.SpannableStringBuilder

/** The <br>-tagged parts of this text, as the receiver form of getHighlightText. */
fun String.getHighlightText(): List<String> = getHighlightText(this, javaUseTag)

/** This text with the first occurrence of each part coloured, as the receiver form of addHighlightText. */
fun String.addHighlightText(highlightText: List<String>): SpannableStringBuilder = addHighlightText(this, highlightText)

/** The text with its <br> tags removed, as a plain function. */
@JvmName("replaceBrOf")
fun replaceBr(input: String): String = input.replaceBr()
