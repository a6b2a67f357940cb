/*
 * Turns exercise content into a flat, ordered list of HtmlElement entries for display. Content
 * wrapped in a script call is first stripped to raw HTML by parseJsTorawHtml. parseRawHtmlToList
 * then decodes entities, parses the fragment with Jsoup and hands the body to parseElement.
 * parseElement walks the tree with a stack and emits text, line-break and image entries. The
 * remaining static helpers map letter answers to indices, join ids and test strings, and share no
 * state.
 */
package com.zaltenex.newclass.utils;

import com.app.utils.htmlparser.HtmlElement;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class ExerciseDataConverter {

    /**
     * 去掉Js数据的函数调用包装，提取其中的原始html
     *
     * @return 原始html数据
     */
    public static String parseJsTorawHtml(String jsString) {
        String newHtml = "";
        if (StringUtils.isEmpty(jsString)) {
            return newHtml;
        }
        // Matches a prefix of exactly 21 letters or digits, an opening parenthesis, a quoted run
        // of exactly 40 letters or digits, then the comma and quote that open the next argument;
        // replaceAll removes every such prefix.
        Pattern p = Pattern.compile("[A-Za-z0-9]{21}[(]{1}\"[A-Za-z0-9]{40}\",\"");
        Matcher m = p.matcher(jsString);
        newHtml = m.replaceAll("");
        // Drops the closing quote and parenthesis, so name("id","<p>x</p>") ends as <p>x</p>; with
        // fewer than two characters left, substring throws.
        newHtml = newHtml.substring(0, newHtml.length() - 2);
        return newHtml;
    }

    /**
     * Returns null for null or empty input, otherwise a new list in document order, which may be
     * empty.
     */
    public static List<HtmlElement> parseRawHtmlToList(String rawHtml) {
        if (StringUtils.isEmpty(rawHtml)) {
            return null;
        }

        // Entities are decoded before parsing, so escaped markup such as &lt;p&gt; becomes real
        // tags.
        rawHtml = StringEscapeUtils.unescapeHtml4(rawHtml);
        Document document = Jsoup.parseBodyFragment(rawHtml);
        Element body = document.body();
        List<HtmlElement> htmlElements = new ArrayList<>();
        parseElement(body, htmlElements);
        return htmlElements;
    }

    /**
     * 解析题目表达数据，表现形式可能是html，文本等
     *
     * @param rootElement
     */
    private static void parseElement(Element rootElement, List<HtmlElement> htmlElements) {
        // Used as a stack, since push and pop both work at the head. Children are pushed in
        // document order, so the last child is popped first and every entry is inserted at index 0
        // to restore forward order. For <p>a</p><p>b</p> the list grows as [\n], [b,\n],
        // [\n,b,\n], [a,\n,b,\n].
        LinkedList<Node> elementLinkedList = new LinkedList<>();
        elementLinkedList.push(rootElement);
        while (!elementLinkedList.isEmpty()) {
            Node node = elementLinkedList.pop();
            if (node.childNodeSize() > 0) {
                // The paragraph's newline is inserted before its children are visited, so it ends
                // up after the paragraph's content.
                if ("p".equals(((Element) node).tagName())) {
                    HtmlElement htmlElement = new HtmlElement("text",
                            null, "\n", 0, 0);
                    htmlElements.add(0, htmlElement);
                }
                List<Node> childNodes = node.childNodes();
                for (Node childNode : childNodes) {
                    elementLinkedList.push(childNode);
                }
            } else {
                if (node instanceof TextNode) {
                    // Reparsing and reading text() turns entities into characters and trims
                    // whitespace, so whitespace-only text yields an empty string and is skipped.
                    Document textNodeDocument = Jsoup.parseBodyFragment(node.toString());
                    String text = textNodeDocument.text();
                    if (!isEmpty(text)) {
                        HtmlElement htmlElement = new HtmlElement("text",
                                null, text, 0, 0);
                        htmlElements.add(0, htmlElement);
                    }
                } else if (node instanceof Element) {
                    Element childElement = (Element) node;
                    // Takes the first img among the child elements, or the element itself when it
                    // is an img; an image without a src gives no entry.
                    Element firstImgParentEle = childElement.children().select("img").first();
                    if (firstImgParentEle == null && "img".equals(childElement.tagName())) {
                        firstImgParentEle = childElement;
                    }

                    if (firstImgParentEle != null) {
                        String imgSrc = firstImgParentEle.attr("src");
                        if (!isEmpty(imgSrc)) {
                            long imgWidth = 0;
                            long imgHeight = 0;
                            // 根据style获取图片宽高
                            String imgStyle = firstImgParentEle.attr("style");
                            if (!isEmpty(imgStyle)) {
                                // Splits on ';' then ':' without trimming, so
                                // "width:300;height:200" gives 300 by 200. "width: 300" or
                                // "width:300px" fails to parse and leaves the value at 0.
                                String[] styles = imgStyle.split(";");
                                for (String s : styles) {
                                    String[] kv = s.split(":");
                                    if (kv.length == 2) {
                                        if ("width".equals(kv[0])) {
                                            try {
                                                imgWidth = Long.parseLong(kv[1]);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        } else if ("height".equals(kv[0])) {
                                            try {
                                                imgHeight = Long.parseLong(kv[1]);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            // 根据tag属性获取图片宽高
                            String width = firstImgParentEle.attr("width");
                            // Attributes are read after the style, so a parsable width or height
                            // attribute overrides the style value.
                            if (!isEmpty(width)) {
                                try {
                                    imgWidth = Long.parseLong(width);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                            String height = firstImgParentEle.attr("height");
                            if (!isEmpty(height)) {
                                try {
                                    imgHeight = Long.parseLong(height);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                            HtmlElement htmlElement = new HtmlElement("image",
                                    imgSrc, null, imgWidth, imgHeight);
                            htmlElements.add(0, htmlElement);
                        }
                    } else if ("br".equals(((Element) node).tagName())) {
                        HtmlElement htmlElement = new HtmlElement("text", null,
                                "\n", 0, 0);
                        htmlElements.add(0, htmlElement);
                    } else {
                        // A childless tag whose name holds anything but ASCII letters is emitted
                        // as literal text, so an empty h1 gives "<h1".
                        if (!isLetterOnly(((Element) node).tagName())) {
                            HtmlElement htmlElement = new HtmlElement("text",
                                    null, "<" + ((Element) node).tagName(), 0, 0);
                            htmlElements.add(0, htmlElement);
                        } else {
                            Document eleTextNodeDocument = Jsoup.parseBodyFragment(node.toString());
                            String text = eleTextNodeDocument.text();
                            if (!isEmpty(text)) {
                                HtmlElement htmlElement = new HtmlElement("text",
                                        null, text, 0, 0);
                                htmlElements.add(0, htmlElement);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     *  只包含字母
     * @param str
     * @return
     */
    public static boolean isLetterOnly(String str) {

        // The * also admits zero letters, so an empty string returns true.
        String regex = "^[a-zA-Z]*$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * @param content
     * @return true :content是一个js链接
     * false：不是js链接
     */
    public static boolean isContentJs(String content) {
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        return content.startsWith("http") && content.endsWith("js");

    }

    /**
     * Maps one-letter answers to zero-based indices ignoring case, so "A" gives 0 and "c" gives 2;
     * a null or empty list gives a new empty list.
     */
    public static List<Integer> parseAnswerToIndex(List<String> answerList) {
        if (answerList != null && answerList.size() > 0) {
            List<Integer> answerIndexs = new ArrayList<>();
            for (int i = 0; i < answerList.size(); i++) {
                char[] answerChars = answerList.get(i).toCharArray();
                // Entries that are not exactly one character are logged and skipped, so the result
                // can be shorter than the input.
                if (answerChars.length != 1) {
                    YLog.error("ExericseDataConverter", "method parseAnswerToIndex answer string format error");
                    continue;
                }
                // No range check: "1" gives 49 - 65 = -16.
                answerIndexs.add(Character.toUpperCase(answerChars[0]) - 'A');
            }
            return answerIndexs;
        }
        return new ArrayList<>();
    }

    private static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    private static String buildEmptyRichText() {
        return "[{\"name\":\"\",\"url\":\"\",\"compeleted\":true,\"size\":0,\"id\":\"\"}]";
    }

    /**
     * No trailing separator: {1, 2, 3} gives "1,2,3"; an empty array gives "".
     */
    public static String idsToString(long[] ids) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            builder.append(String.valueOf(ids[i]));
            if (i < ids.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static String idsToString(List<Long> ids) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            builder.append(String.valueOf(ids.get(i)));
            if (i < ids.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
