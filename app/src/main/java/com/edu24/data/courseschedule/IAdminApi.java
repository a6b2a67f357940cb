package com.edu24.data.courseschedule;

/** The course schedule admin API. */
public interface IAdminApi {
}
