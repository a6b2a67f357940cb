package com.edu24.data.server.msgcenter;

/** The message center's API. */
public interface IMsgCenterApi {
}
