/*
 * Integer constants naming four row kinds of an article detail list: detail info, course
 * recommendation, comment, and empty comment.
 */
package com.zaltenex.newclass.discover.adapter;

public class ArticleDetailModel<T> {
  public static final int TYPE_DETAIL_INFO = 1;
  public static final int TYPE_COURSE_RECOMMEND = 2;
  public static final int TYPE_COMMENT = 3;
  public static final int TYPE_COMMENT_EMPTY = 4;
}
