package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class ArticleCommentListResponse extends BaseRes {
}
