/*
 * Immutable value holder: every field is final and the with methods return a changed copy, so a
 * snapshot handed to observers or saved never changes afterwards.
 */
package com.torbelor.buguabase.webfile;

/**
 * One download as its observers see it: a snapshot, a change brings a new one. The sizes are in
 * bytes and null while unknown.
 */
public class JalvitiaDownloadTask {
    private final String url;
    private final String filePath;
    private final WebFilePriority priority;
    private final WebFileStatus status;
    private final Long currentSize;
    private final Long totalSize;

    /**
     * No checks are made, so any field may be null.
     */
    public JalvitiaDownloadTask(String url, String filePath, WebFilePriority priority,
                                WebFileStatus status, Long currentSize, Long totalSize) {
        this.url = url;
        this.filePath = filePath;
        this.priority = priority;
        this.status = status;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public WebFilePriority getPriority() {
        return priority;
    }

    public WebFileStatus getStatus() {
        return status;
    }

    public Long getCurrentSize() {
        return currentSize;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    /**
     * Keeps both sizes; the manager uses it to mark a taken task EXECUTING.
     */
    public JalvitiaDownloadTask withStatus(WebFileStatus status) {
        return new JalvitiaDownloadTask(url, filePath, priority, status, currentSize, totalSize);
    }

    /**
     * Replaces both sizes and keeps the status, so a progress update does not change the task's
     * place in the queue; either size may be null.
     */
    public JalvitiaDownloadTask withProgress(Long currentSize, Long totalSize) {
        return new JalvitiaDownloadTask(url, filePath, priority, status, currentSize, totalSize);
    }
}
