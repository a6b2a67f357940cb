/*
 * Response type whose data is a list of UserQuestionLog entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.UserQuestionLog;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserQuestionLogRes extends BaseRes {
    public List<UserQuestionLog> data;
}
