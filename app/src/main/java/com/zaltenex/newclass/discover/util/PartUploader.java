package com.zaltenex.newclass.discover.util;

import java.util.Objects;

/**
 * One part of a multipart video upload: the file, the name it is uploaded under, the byte range
 * (start and size), its number (from 1) and the upload id. Equal parts are the same upload, so a
 * retry finds a part already sent in MultipartUploadUtil's cache.
 */
public class PartUploader {

    private final String filePath;
    private final String uploadFileName;
    private final long startPos;
    private final long partSize;
    private final int partNumber;
    private final String uploadId;

    public PartUploader(String filePath, String uploadFileName, long startPos, long partSize, int partNumber, String uploadId) {
        this.filePath = filePath;
        this.uploadFileName = uploadFileName;
        this.startPos = startPos;
        this.partSize = partSize;
        this.partNumber = partNumber;
        this.uploadId = uploadId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public long getStartPos() {
        return startPos;
    }

    public long getPartSize() {
        return partSize;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getUploadId() {
        return uploadId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PartUploader)) {
            return false;
        }
        PartUploader that = (PartUploader) o;
        return startPos == that.startPos && partSize == that.partSize && partNumber == that.partNumber
                && Objects.equals(filePath, that.filePath) && Objects.equals(uploadFileName, that.uploadFileName)
                && Objects.equals(uploadId, that.uploadId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filePath, uploadFileName, startPos, partSize, partNumber, uploadId);
    }
}
