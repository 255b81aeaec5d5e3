/*
 * Empty marker interface; DownloadDialog implements it and passes itself to
 * ApkDownloader.setListener.
 */
package com.ralvilor;

public interface DownloadListener {
}
