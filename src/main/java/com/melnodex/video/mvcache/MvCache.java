/*
 * Declares the contract for a cache that takes a CacheEntry with a remote URL, queues or starts
 * its download, and maps it to a local URL. It also reports each entry's state and the cache's
 * overall state, controls all tasks together, and exposes failures as integer codes.
 */
package com.melnodex.video.mvcache;

import model.CacheEntry;

public interface MvCache {
    /**
     * The four codes are distinct and none is zero.
     */
    int ERROR_URL_EMPTY = 1;
    int ERROR_LOCALURL_EMPTY = 2;
    int ERROR_NETWORK_ERROR = 3;
    int ERROR_FILEIO_ERROR = 4;

    boolean isReady();

    boolean isStopped();

    boolean isDownloading(CacheEntry ci);

    boolean isCached(CacheEntry ci);

    boolean hasPending();

    boolean isIdle();

    boolean isBusy();

    boolean isLocalUrlValid(CacheEntry ci, String url);

    boolean verifyFile(CacheEntry ci, String filePath, long fileSize);

    boolean addTask(CacheEntry ci, String url);

    boolean startDownload(CacheEntry ci, String url);

    void stopAll();

    void pauseAll();

    void resumeAll();

    void clearAll();

    String getLocalUrl(CacheEntry ci, String url);

    void setLocalUrl(CacheEntry ci, String url);

    void updateLocalUrl(CacheEntry ci, String url);

    void markFailed(CacheEntry ci, String url);

    // One of the ERROR_* codes above.
    int getErrorCode();
}
