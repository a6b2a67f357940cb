package com.edu24.data.server.discover;

/** The discover feed's API (articles, comments). */
public interface IDiscoverApi {
}
