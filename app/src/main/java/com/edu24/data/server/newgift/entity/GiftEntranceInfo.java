/*
 * Serializable type that declares no fields.
 */
package com.edu24.data.server.newgift.entity;

import java.io.Serializable;

public class GiftEntranceInfo implements Serializable {
}
