package com.edu24.data.server.liveinfo;

/** The live lessons' API. */
public interface ILiveInfoApi {
}
