package com.edu24.data.server.cspro;

/** The CSPro product's newer API on the japi domain. */
public interface ICSProNewApi {
}
