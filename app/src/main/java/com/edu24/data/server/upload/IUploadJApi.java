package com.edu24.data.server.upload;

/** The file upload API (whole files and multipart uploads). */
public interface IUploadJApi {
}
