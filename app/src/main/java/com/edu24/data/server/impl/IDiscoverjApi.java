package com.edu24.data.server.impl;

/** The discover part's API on the japi domain. */
public interface IDiscoverjApi {
}
