package com.edu24.data.server.impl;

/** The kjapi domain's calls: credit tasks, goods schedules. */
public interface IRetrofitKjApi {
}
