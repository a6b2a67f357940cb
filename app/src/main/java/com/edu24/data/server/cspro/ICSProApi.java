package com.edu24.data.server.cspro;

/** The CSPro study product's API. */
public interface ICSProApi {
}
