/*
 * Declares no methods. UpdateProgressDialog implements it and hands itself to
 * ApkDownloader.setCallback.
 */
package com.elvitor.lorvovex.update;

public interface DownloadCallback {
}
