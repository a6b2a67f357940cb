/*
 * An empty Serializable type with no fields or methods of its own.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class Agreement implements Serializable {
}
