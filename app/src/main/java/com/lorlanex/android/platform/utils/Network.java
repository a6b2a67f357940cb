package com.lorlanex.android.platform.utils;

/**
 * The same network checks as com.zaltenex.newclass.utils.Network, under the name some parts import.
 */
public class Network extends com.zaltenex.newclass.utils.Network {
}
