/*
 * Coordinates producers and the download worker through one monitor, the manager itself:
 * insertTask stores tasks and wakes takeNextTask, which blocks until a waiting row exists, and
 * updateTask stores progress. Each stored change is also pushed to the per-url subject that
 * observeTaskByUrl hands out; the database holds the state, and the subjects only relay it.
 */
package com.torbelor.buguabase.webfile;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Keeps the tasks in WebFileDBHelper and their changes in one subject per url; WebFileService
 * takes the waiting tasks and fetches them.
 */
public class JalvitiaDownloadManager implements IJalvitiaDownloadManager {
    private final WebFileDBHelper dbHelper;
    /**
     * One replaying subject per url, created on first publish or subscribe and kept for the
     * manager's lifetime; SerializedSubject lets different threads call onNext.
     */
    private final Map<String, Subject<JalvitiaDownloadTask, JalvitiaDownloadTask>> subjects =
            new HashMap<>();

    public JalvitiaDownloadManager(WebFileDBHelper dbHelper) {
        this.dbHelper = dbHelper;
        // Runs in the constructor, so rows left EXECUTING by an ended process are WAITING again
        // before any take.
        dbHelper.resetExecutingTasks();
    }

    @Override
    public void insertTask(String url, WebFilePriority priority, File file, String md5,
                           Long totalSize, Map<String, String> headers) {
        JalvitiaDownloadTask task;
        synchronized (this) {
            task = dbHelper.queryTask(url);
            if (task != null && task.getStatus() == WebFileStatus.DONE
                    && new File(task.getFilePath()).exists()) {
                // 已下载完成，不再下载
            } else if (task != null && (task.getStatus() == WebFileStatus.WAITING
                    || task.getStatus() == WebFileStatus.EXECUTING)) {
                // The higher number wins, as in the queue order: stored 1 and requested 2 raises
                // it; requested 1 or 0 returns without publishing.
                if (priority.priority <= task.getPriority().priority) {
                    return;
                }
                // Keeps the stored path, status and sizes, ignoring the passed file; there is no
                // notifyAll, since no row became newly waiting.
                task = new JalvitiaDownloadTask(url, task.getFilePath(), priority,
                        task.getStatus(), task.getCurrentSize(), task.getTotalSize());
                dbHelper.saveTask(task);
            } else {
                // Covers every other case, such as an unknown url, a failed task or a done task
                // whose file is gone; currentSize restarts at null, while an existing row keeps
                // its created time in saveTask.
                task = new JalvitiaDownloadTask(url, file.getAbsolutePath(), priority,
                        WebFileStatus.WAITING, null, totalSize);
                dbHelper.saveTask(task);
                // Wakes every blocked takeNextTask; each one re-queries, and those finding nothing
                // wait again.
                notifyAll();
            }
            // Published under the lock so observers see the stored order.
            publish(task);
        }
    }

    @Override
    public Observable<JalvitiaDownloadTask> observeTaskByUrl(final String url) {
        return Observable.defer(new Func0<Observable<JalvitiaDownloadTask>>() {
            @Override
            public Observable<JalvitiaDownloadTask> call() {
                return subjectOf(url);
            }
        });
    }

    @Override
    public JalvitiaDownloadTask takeNextTask() throws InterruptedException {
        JalvitiaDownloadTask task;
        synchronized (this) {
            while ((task = dbHelper.queryNextWaitingTask()) == null) {
                // wait() releases the monitor so insertTask can save and notify; the loop
                // re-checks after every wake.
                wait();
            }
            task = task.withStatus(WebFileStatus.EXECUTING);
            dbHelper.saveTask(task);
        }
        publish(task);
        return task;
    }

    @Override
    public void updateTask(JalvitiaDownloadTask task) {
        synchronized (this) {
            dbHelper.saveTask(task);
            publish(task);
        }
    }

    private void publish(JalvitiaDownloadTask task) {
        subjectOf(task.getUrl()).onNext(task);
    }

    /**
     * Starts with the stored state of the url, if any, so a late observer still sees it.
     */
    private synchronized Subject<JalvitiaDownloadTask, JalvitiaDownloadTask> subjectOf(String url) {
        Subject<JalvitiaDownloadTask, JalvitiaDownloadTask> subject = subjects.get(url);
        if (subject == null) {
            JalvitiaDownloadTask task = dbHelper.queryTask(url);
            subject = new SerializedSubject<>(task != null
                    ? BehaviorSubject.create(task)
                    : BehaviorSubject.<JalvitiaDownloadTask>create());
            subjects.put(url, subject);
        }
        return subject;
    }
}
