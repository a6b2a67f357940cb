package com.lorlanex.android.platform.server.base;

import java.io.Serializable;

/**
 * Base of plain entities that Gson maps from the server's JSON.
 */
public class BaseEntity implements Serializable {
}
