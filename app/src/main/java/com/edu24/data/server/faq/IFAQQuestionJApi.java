package com.edu24.data.server.faq;

/** The FAQ questions' API. */
public interface IFAQQuestionJApi {
}
