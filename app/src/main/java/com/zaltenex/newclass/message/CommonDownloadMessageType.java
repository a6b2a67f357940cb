package com.zaltenex.newclass.message;

/**
 * What a {@link CommonDownloadMessage} tells its subscribers about the downloads.
 */
public enum CommonDownloadMessageType {
    KEY_DOWNLOAD_ADD,
    KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE,
    KEY_DOWNLOAD_REMOVE_DOWNLOADING
}
