/*
 * Single-method callback whose handleTokenValid returns a boolean that implementations decide.
 */
package com.zaltenex.newclass.studycenter.utils;

public interface ITokenInvalidHandler {
    boolean handleTokenValid();
}
