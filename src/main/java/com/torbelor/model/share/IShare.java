package com.torbelor.model.share;

import android.support.annotation.WorkerThread;

import com.torbelor.model.file.JalvitiaFile;

public interface IShare {
    /**
     * Shares a local file to the given destination.
     */
    @WorkerThread
    void shareFile(JalvitiaFile destFile, ShareDest destDest);

    /**
     * Shares a webpage to the given destination.
     */
    @WorkerThread
    void shareWebpage(String remoteFileUrl, String title, String description, String thumbFilePath, ShareDest destDest);
}
