package com.torbelor.buguabase.webfile;

import java.io.File;
import java.util.Map;

import rx.Observable;

/**
 * Downloads web files into local files, higher priorities first; the tasks are kept in a database
 * so that finished files are known and unfinished ones go on after a restart.
 */
public interface IJalvitiaDownloadManager {

    /**
     * Queues the url for download into file. A url already done (its file still there) is not
     * fetched again, a failed one is tried again, a waiting one moves up to the higher priority.
     *
     * @param md5       not checked here (the callers pass null)
     * @param totalSize the expected size in bytes, or null: the server's length is used
     * @param headers   not sent here (the callers pass null)
     */
    void insertTask(String url, WebFilePriority priority, File file, String md5, Long totalSize,
                    Map<String, String> headers);

    /**
     * The task's current state (if the url is known) and every later change of it.
     */
    Observable<JalvitiaDownloadTask> observeTaskByUrl(String url);

    /**
     * Waits for the waiting task of the highest priority (the oldest among equals), marks it
     * executing and returns it.
     */
    JalvitiaDownloadTask takeNextTask() throws InterruptedException;

    /**
     * Stores the task's new state and tells its observers.
     */
    void updateTask(JalvitiaDownloadTask task);
}
