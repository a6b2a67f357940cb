package com.lorlanex.android.platform.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Texts the screens build: prices, indexes, phone numbers, durations, HTML pages.
 */
public class StringUtils {

    private static final Pattern HANDSET = Pattern.compile("^1\\d{10}$");
    private static final Pattern PHONE_IN_TEXT = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)|(?<!\\d)0\\d{2,3}-?\\d{7,8}(?!\\d)");

    /** A price with two decimals, e.g. 99.00 */
    public static String formatPrice(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }

    /** A float price with two decimals, rounded as its decimal text reads (e.g. 0.1f -> 0.10) */
    public static String formatPrice(float price) {
        return formatPrice(Double.parseDouble(Float.toString(price)));
    }

    /** A price without trailing zeros, e.g. 99.50 -> 99.5, 99.00 -> 99 */
    public static String formatPriceStringWithOutZero(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatPriceStringWithOutZero(String price) {
        try {
            return formatPriceStringWithOutZero(Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException e) {
            return price;
        }
    }

    /** A price to show, e.g. ¥99.5 */
    public static String getPricePatternString(double price) {
        return "¥" + formatPriceStringWithOutZero(price);
    }

    /** The number padded with zeros to the width, e.g. (3, 2) -> 03 */
    public static String formatIndex(int index, int width) {
        return String.format(Locale.CHINA, "%0" + width + "d", index);
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isHandset(String phone) {
        return phone != null && HANDSET.matcher(phone.trim()).matches();
    }

    /** [start, end) of the first phone number in the text, or null when it has none. */
    public static int[] getPhoneNumberIndex(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = PHONE_IN_TEXT.matcher(text);
        return m.find() ? new int[]{m.start(), m.end()} : null;
    }

    /** A duration in seconds as mm:ss, or hh:mm:ss from an hour up. */
    public static String getFormatFileLength(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** A duration in seconds in words, e.g. 1小时5分钟, 12分钟 (under a minute: N秒). */
    public static String getFormatFileLength2(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60;
        if (h > 0) {
            return h + "小时" + (m > 0 ? m + "分钟" : "");
        }
        return m > 0 ? m + "分钟" : seconds + "秒";
    }

    /** A goods detail (HTML body) as a page that fits the screen width. */
    public static String getGoodsDetailHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto !important;}body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }

    /** Escaped HTML (&lt;p&gt;) back to markup. */
    public static String parseJsToRawHtml(String escaped) {
        if (escaped == null) {
            return null;
        }
        return escaped.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * The text cut to fit maxLines lines of the view at this width, leaving room for
     * reserveChars characters (an "...展开" after it), or null when the whole text fits.
     */
    public static String getCloseTextContent(TextView view, int width, int maxLines, String text, int reserveChars) {
        if (text == null || width <= 0) {
            return null;
        }
        StaticLayout layout = new StaticLayout(text.replaceAll("\n+$", ""), view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLines) {
            return null;
        }
        int end = Math.max(0, layout.getLineEnd(maxLines - 1) - reserveChars);
        return text.substring(0, end);
    }
}
