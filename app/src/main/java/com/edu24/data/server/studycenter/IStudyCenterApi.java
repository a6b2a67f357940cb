package com.edu24.data.server.studycenter;

/** The study center's API on the japi domain. */
public interface IStudyCenterApi {
}
