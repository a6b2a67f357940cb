package com.lorlanex.android.platform.utils;

/**
 * HTML the server sends escaped (&lt;p&gt;…): back to markup, or as a page for a WebView.
 */
public class HtmlParserUtils {

    /** The server's escaped HTML (or a plain link) as markup; null stays null. */
    public static String parseJsHtml(String content) {
        return StringUtils.parseJsToRawHtml(content);
    }

    /** A body of HTML as a page that fits the screen width. */
    public static String getHtmlData(String body) {
        return StringUtils.getGoodsDetailHtml(body);
    }
}
