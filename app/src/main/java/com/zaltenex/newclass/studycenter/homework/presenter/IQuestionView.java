package com.zaltenex.newclass.studycenter.homework.presenter;

import com.edu24.data.server.entity.UserQuestionLog;

import java.util.List;

/** What QuestionViewPresenter reports to a question view: the user's logs of a question, and saving one. */
public interface IQuestionView {

    void onGetUserQuestionLog(boolean success, List<UserQuestionLog> data);

    void onSaveUserQuestionLog(boolean success);
}
