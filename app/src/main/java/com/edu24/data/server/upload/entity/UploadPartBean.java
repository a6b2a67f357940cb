/*
 * The data of a part upload answer; it declares no fields.
 */
package com.edu24.data.server.upload.entity;

import java.io.Serializable;

public class UploadPartBean implements Serializable {
}
