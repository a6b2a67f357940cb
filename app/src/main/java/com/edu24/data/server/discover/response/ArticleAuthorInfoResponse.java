/*
 * Response whose data is a single ArticleAuthor record, read straight from the field.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.lorlanex.android.platform.server.BaseRes;

public class ArticleAuthorInfoResponse extends BaseRes {
    public ArticleAuthor data;
}
