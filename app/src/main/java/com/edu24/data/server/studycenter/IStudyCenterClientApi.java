package com.edu24.data.server.studycenter;

/** The study center client's API (training camp, course detail). */
public interface IStudyCenterClientApi {
}
