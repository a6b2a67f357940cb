package com.edu24.data.server;

/** The main server's API (the study center, goods, lessons, homework). */
public interface IServerApi {
}
