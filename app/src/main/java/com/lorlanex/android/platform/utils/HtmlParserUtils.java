package com.lorlanex.android.platform.utils;

import com.app.utils.htmlparser.HtmlElement;
import com.zaltenex.newclass.utils.ExerciseDataConverter;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Question and article HTML as the server sends it: wrapped in a script call (parseJsHtml takes
 * the HTML out, as ExerciseDataConverter does), parsed into pieces to draw, or made a page.
 */
public class HtmlParserUtils {

    /** The start of the script wrapper, as ExerciseDataConverter takes it off. */
    private static final Pattern WRAPPER = Pattern.compile("[A-Za-z0-9]{21}[(]{1}\"[A-Za-z0-9]{40}\",\"");

    /** The HTML inside the server's script wrapper ("" for none); content without the wrapper is the HTML itself. */
    public static String parseJsHtml(String content) {
        if (content != null && !WRAPPER.matcher(content).find()) {
            return content;
        }
        return ExerciseDataConverter.parseJsTorawHtml(content);
    }

    /** The text, image and tag pieces of the HTML, in order (null for none). */
    public static List<HtmlElement> parseHtml(String html) {
        return ExerciseDataConverter.parseRawHtmlToList(html);
    }

    /** A body of HTML as a page that fits the screen width. */
    public static String getHtmlData(String body) {
        return StringUtils.getGoodsDetailHtml(body);
    }
}
