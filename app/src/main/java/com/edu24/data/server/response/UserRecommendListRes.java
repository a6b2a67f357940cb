/*
 * Response type whose data is a list of ArticleAuthor entries from the discover package, read
 * through getData.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class UserRecommendListRes extends BaseRes {
    public List<ArticleAuthor> data;

    public List<ArticleAuthor> getData() {
        return data;
    }
}
