package com.edu24.data.server.refund;

/** The refund and study again API. */
public interface IRefundReStudyApi {
}
