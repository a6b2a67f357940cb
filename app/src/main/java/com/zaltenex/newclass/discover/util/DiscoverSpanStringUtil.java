/*
 * Marks #topic# and @nickname mentions inside a Spannable. For each listed topic or user, the
 * marker text is quoted so that regex symbols in names match literally. Every occurrence in the
 * current text then gets a span: a clickable span carrying the topic id or the user uid, or a
 * plain blue foreground colour in the display-only variants. The clickable @-mention pass also
 * skips a match when a longer listed nickname starts at the same position. A null or empty list
 * leaves the text untouched.
 */
package com.zaltenex.newclass.discover.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.edu24.data.server.discover.entity.ArticleATUser;
import com.edu24.data.server.discover.entity.ArticleTopic;
import com.zaltenex.newclass.discover.text.AtUserClickableSpan;
import com.zaltenex.newclass.discover.text.TopicClickableSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoverSpanStringUtil {

    public static void setStringArticleTopicHighlight(Spannable spannable, List<ArticleTopic> articleTopicList) {
        if (articleTopicList == null || articleTopicList.size() <= 0) {
            //没有话题
            return;
        }
        if (articleTopicList != null && articleTopicList.size() > 0) {
            Pattern pattern;
            Matcher matcher;
            for (ArticleTopic articleTopic : articleTopicList) {
                // Pattern.quote keeps characters such as '+' or '(' literal, so a topic named
                // "C++" matches only the exact text "#C++#".
                pattern = Pattern.compile(Pattern.quote("#" + articleTopic.getTopicName() + "#"));
                // The matcher reads a String snapshot. Adding spans never changes the characters,
                // so the offsets it reports stay valid for the spannable.
                matcher = pattern.matcher(spannable.toString());
                while (matcher.find()) {
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the closing # join
                    // the span, while text inserted before the opening # does not. A topic listed
                    // twice gets two spans over the same range.
                    spannable.setSpan(new TopicClickableSpan(articleTopic.getId()), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            }
        }
    }

    public static void setArticleTopicOnlyHighlight(Spannable spannable, List<ArticleTopic> articleTopicList) {
        if (articleTopicList == null || articleTopicList.size() <= 0) {
            //没有话题
            return;
        }
        if (articleTopicList != null && articleTopicList.size() > 0) {
            Pattern pattern;
            Matcher matcher;
            for (ArticleTopic articleTopic : articleTopicList) {
                pattern = Pattern.compile(Pattern.quote("#" + articleTopic.getTopicName() + "#"));
                matcher = pattern.matcher(spannable.toString());
                while (matcher.find()) {
                    // The ARGB string is parsed again for every match. This span only colours the
                    // text and does not react to taps.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3965BC")), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            }
        }
    }

    public static void setStringArticleUserHighlight(Spannable spannable, List<ArticleATUser> atUsers) {
        if (atUsers == null || atUsers.size() <= 0) {
            //没有用户
            return;
        }
        if (atUsers != null && atUsers.size() > 0) {
            Pattern pattern;
            Matcher matcher;
            for (ArticleATUser articleATUser : atUsers) {
                // A longer listed mention at the same position takes precedence, so "@Tom" does not
                // span the first four characters of a listed "@Tommy".
                pattern = Pattern.compile(Pattern.quote("@" + articleATUser.getNickName()));
                String text = spannable.toString();
                matcher = pattern.matcher(text);
                while (matcher.find()) {
                    // The check reads the same snapshot as the matcher. A nickname listed twice
                    // never blocks itself, because only strictly longer mentions count.
                    if (isInsideLongerMention(text, matcher.start(), matcher.end() - matcher.start(), atUsers)) {
                        continue;
                    }
                    spannable.setSpan(new AtUserClickableSpan(articleATUser.getUid()), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            }
        }
    }

    /**
     * Returns true when any listed mention that is strictly longer than the match begins at start,
     * compared character by character with startsWith. Equal or shorter mentions never count, so a
     * mention is not blocked by itself. Each match costs one pass over atUsers.
     */
    private static boolean isInsideLongerMention(String text, int start, int matchLength, List<ArticleATUser> atUsers) {
        for (ArticleATUser other : atUsers) {
            String otherMention = "@" + other.getNickName();
            if (otherMention.length() > matchLength && text.startsWith(otherMention, start)) {
                return true;
            }
        }
        return false;
    }

    public static void setArticleUserOnlyHighlight(Spannable spannable, List<ArticleATUser> atUsers) {
        if (atUsers == null || atUsers.size() <= 0) {
            //没有用户
            return;
        }
        if (atUsers != null && atUsers.size() > 0) {
            Pattern pattern;
            Matcher matcher;
            for (ArticleATUser articleATUser : atUsers) {
                // This pass has no longer-mention check, so "@Tom" is also coloured inside a
                // listed "@Tommy".
                pattern = Pattern.compile(Pattern.quote("@" + articleATUser.getNickName()));
                matcher = pattern.matcher(spannable.toString());
                while (matcher.find()) {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3965BC")), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            }
        }
    }

}
