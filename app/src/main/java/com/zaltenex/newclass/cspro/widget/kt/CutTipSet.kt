/*
 * Pulls tagged phrases out of marked-up strings and styles plain text with spans. A regex collects
 * each tagged span, and every match has its tags stripped. The resulting list then feeds the add*
 * builders, which colour, bold or resize the first place each phrase appears in the input.
 */
package com.zaltenex.newclass.cspro.widget.kt

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The lazy quantifier makes every <br>…</br> pair a separate match instead of one match from the
 * first open tag to the last close tag; this is the default pattern for getHighlightText.
 */
const val javaUseTag: String = "<br>.*?</br>"

const val bTag: String = "<b>.*?</b>"

fun getHighlightTextByTag(inputStr: String, tag: String): List<String> {
    return getHighlightText(inputStr, tag)
}

fun getHighlightText(
    inputStr: String,
    tag: String = javaUseTag
): List<String> {
    val result = ArrayList<String>()
    val pattern: Pattern = Pattern.compile(tag)
    val matcher: Matcher = pattern.matcher(inputStr)

    // Both <br> and <b> tags are removed from every match whichever pattern was used; e.g.
    // "a<b>x</b>b" with bTag gives ["x"], and input with no match gives an empty list.
    while (matcher.find()) {
        matcher.group().replaceBr().replaceB().apply {
            result.add(this)
        }
    }
    return result
}

fun addHighlightText(input: String, highlightText: List<String>): SpannableStringBuilder {
    // Fixed default highlight colour for callers that don't pass one.
    return addHighlightText(input, highlightText, Color.parseColor("#5A82FF"))
}

fun addHighlightText(input: String, highlightText: List<String>, highlightColor: Int): SpannableStringBuilder {
    return SpannableStringBuilder(input).apply {
        highlightText.forEach {
            // indexOf finds only the first occurrence, so a repeated phrase is coloured once and a
            // phrase not found is skipped; an empty phrase gives index 0 and a zero-length span.
            val index = input.indexOf(it)
            if (index >= 0) {
                setSpan(
                    ForegroundColorSpan(highlightColor),
                    index,
                    index + it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

fun addBoldText(input: String, highlightText: List<String>): SpannableStringBuilder {
    return SpannableStringBuilder(input).apply {
        highlightText.forEach {
            val index = input.indexOf(it)
            if (index >= 0) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

fun addTextSize(input: String, highlightText: List<String>, textSizeDip: Int): SpannableStringBuilder {
    return SpannableStringBuilder(input).apply {
        highlightText.forEach {
            val index = input.indexOf(it)
            if (index >= 0) {
                setSpan(
                    AbsoluteSizeSpan(textSizeDip, true),
                    index,
                    index + it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

fun String.replaceBr(): String {
    return replace("<br>", "").replace("</br>", "")
}

fun String.replaceB(): String {
    return replace("<b>", "").replace("</b>", "")
}

/**
 * A string that starts with "<p>" yields an empty first element.
 */
fun String.cutStringByP(): List<String> {
    return split("<p>")
}
