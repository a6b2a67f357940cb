/*
 * Builds display text for comments whose content may start with a reply marker "@name " (an @,
 * then text up to the first space). That prefix is rewritten to " 回复 name " with the name colored
 * and is followed by "：", while plain content passes through as it is. The reply helpers cut off
 * the marker or return it, and the factory methods build local comment objects from
 * DiscoverUserHelper's current user.
 */
package com.zaltenex.newclass.discover.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.edu24.data.server.discover.entity.ArticleComment;
import com.edu24.data.server.discover.entity.CommentBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentUtils {

    /**
     * Replaced only once, at the start of the content.
     */
    public static final String atSign = "@";
    /**
     * Four characters, spaces included; its length is used to skip past it when placing the name's
     * color span.
     */
    public static final String replayString = " 回复 ";
    /**
     * Full-width colon placed after the reply target.
     */
    public static final String endSign = "：";

    public static SpannableStringBuilder getCommentContent(String commentContent, int userLightColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(commentContent)) {
            if (hasAtUserString(commentContent)) {
                // Example: "@Tom hello" becomes " 回复 Tom hello", and the pattern below then
                // matches " 回复 Tom " with end() 8.
                commentContent = commentContent.replaceFirst(atSign, replayString);
                String patternString = "^( 回复 )(.*?)( )";
                Pattern pattern = Pattern.compile(patternString);
                Matcher matcher = pattern.matcher(commentContent);
                if (matcher.lookingAt()) {
                    spannableStringBuilder.append(commentContent.substring(0, matcher.end()));
                    // The span runs from length - end + 4 to length. With an empty builder and end
                    // 8 that is 4..8, coloring "Tom " and its trailing space. The result reads "
                    // 回复 Tom ：hello".
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userLightColor),
                            spannableStringBuilder.length() - matcher.end() + replayString.length(),
                            spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(endSign);
                    spannableStringBuilder.append(commentContent.substring(matcher.end()));
                } else {
                    spannableStringBuilder.append(commentContent);
                }
            } else {
                spannableStringBuilder.append(commentContent);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Prefixes the colored user name and a space, then formats content as getCommentContent does,
     * with "：" after the reply target. The leading "@" shows as " 回复 "; articleComment.content
     * is left as it is, so a second call renders the same text.
     */
    public static SpannableStringBuilder getSecondCommentContent(ArticleComment articleComment, int userLightColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A null or empty userName gives an empty prefix, so the span below has zero length.
        spannableStringBuilder.append(TextUtils.isEmpty(articleComment.userName) ? "" : articleComment.userName + " ");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(userLightColor),
                0,
                spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(articleComment.content)) {
            if (hasAtUserString(articleComment.content)) {
                String content = articleComment.content.replaceFirst(atSign, replayString);
                String patternString = "^( 回复 )(.*?)( )";
                Pattern pattern = Pattern.compile(patternString);
                Matcher matcher = pattern.matcher(content);
                if (matcher.lookingAt()) {
                    spannableStringBuilder.append(content.substring(0, matcher.end()));
                    // Same arithmetic as in getCommentContent, but shifted by the prefix. With
                    // "Alice " (6 chars) and end 8 the length is 14, and the span is 10..14,
                    // covering "Tom ".
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(userLightColor),
                            spannableStringBuilder.length() - matcher.end() + replayString.length(),
                            spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    appendUserSaySign(spannableStringBuilder);
                    spannableStringBuilder.append(content.substring(matcher.end()));
                } else {
                    appendUserSaySign(spannableStringBuilder);
                    spannableStringBuilder.append(content);
                }
            } else {
                appendUserSaySign(spannableStringBuilder);
                spannableStringBuilder.append(articleComment.content);
            }
        } else {
            // Empty content still gets an ASCII ": " after the name, and only its last character
            // is colored.
            spannableStringBuilder.append(": ");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(userLightColor),
                    spannableStringBuilder.length() - 1,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    private static void appendUserSaySign(SpannableStringBuilder spannableStringBuilder) {
        spannableStringBuilder.append(endSign);
    }

    private static boolean hasAtUserString (String content) {
        String patternString = "^(@)(.*?)( )";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(content);
        if (matcher.lookingAt()) {
            return true;
        } else {
            return false;
        }
    }

    private static String replayStringPattern = "^(@)(.*?)( )";

    /**
     * 回复内容以@用户开头时, 返回开头的@用户部分, 否则返回空字符串
     * @param commentContent
     * @return
     */
    public static String getSecondCommentContentReplyUser(String commentContent) {
        // For "@Tom hi" this returns "@Tom " including the space; null, empty or unmarked content
        // returns "".
        if (!TextUtils.isEmpty(commentContent)) {
            if (hasAtUserString(commentContent)) {
                Pattern pattern = Pattern.compile(replayStringPattern);
                Matcher matcher = pattern.matcher(commentContent);
                if (matcher.lookingAt()) {
                    return commentContent.substring(0, matcher.end());
                }
            }
        }
        return "";
    }

    /**
     * 处理MALL评论,可能会返回@数据,如果是直接展示的需要去掉@部分文字
     * @param commentContent
     */
    public static String getMallVideoSecondCommentContent(String commentContent) {
        // For "@Tom hi" this returns "hi". Content without the marker comes back unchanged, null
        // included.
        if (!TextUtils.isEmpty(commentContent)) {
            if (hasAtUserString(commentContent)) {
                Pattern pattern = Pattern.compile(replayStringPattern);
                Matcher matcher = pattern.matcher(commentContent);
                if (matcher.lookingAt()) {
                    return commentContent.substring(matcher.end());
                }
            }
        }
        return commentContent;
    }

    /**
     * 创建自己的评论
     * @param content
     * @param commentId 评论ID
     * @return
     */
    public static ArticleComment createArticleComment(String content, long commentId) {
        // The id comes from the caller, while the user fields are read from DiscoverUserHelper at
        // call time.
        ArticleComment articleComment = new ArticleComment();
        // UID
        articleComment.uid = DiscoverUserHelper.getUserId();
        // 用户名称
        articleComment.userName = DiscoverUserHelper.getName();
        // 用户头像
        articleComment.avatar = DiscoverUserHelper.getAvatar();
        // 评论内容
        articleComment.content = content;
        // 评论ID
        articleComment.id = commentId;
        // 评论时间
        articleComment.createDate = System.currentTimeMillis();

        return articleComment;
    }

    /**
     * 创建评论详情中自己的评论
     * @param content
     * @param commentId 评论ID
     * @return
     */
    public static CommentBean createComment(String content, long commentId) {
        // Same fields as createArticleComment, but set through CommentBean's setters for the
        // comment detail list.
        CommentBean commentBean = new CommentBean();
        // 评论内容
        commentBean.setContent(content);
        // 用户头像
        commentBean.setAvatar(DiscoverUserHelper.getAvatar());
        // 用户名称
        commentBean.setUserName(DiscoverUserHelper.getName());
        // UID
        commentBean.setUid(DiscoverUserHelper.getUserId());
        // 评论ID
        commentBean.setId(commentId);
        // 评论时间
        commentBean.setCreateTime(System.currentTimeMillis());

        return commentBean;
    }

}
