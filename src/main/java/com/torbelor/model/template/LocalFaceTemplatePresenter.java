/*
 * Drives the local face template screen. It pages templates from the server and builds two item
 * view models per template: one sized by the presenter's own size, the other by a fixed dimension.
 * On a click it downloads the template file, generates the result from that file and the source
 * image, and caches the result by template id. Requests run on the io scheduler and generation on
 * the computation scheduler, with every view call made on the main thread. attachView must come
 * before start, and setSize before main-list items are measured.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.R;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.template.network.TemplateResponse;
import com.torbelor.model.template.network.TemplateWithThumb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocalFaceTemplatePresenter extends BasePresenter<LocalFaceTemplateContract.View>
        implements LocalFaceTemplateContract.Presenter,
        LocalFaceTemplateItemViewModel.ITemplateCallback {
    private final Application application;
    private final File sourceFile;
    private final ITemplateLocalGenerator generator;
    private final ApiService apiService;
    private final IJalvitiaDownloadManager downloadManager;
    private final FileManager fileManager;
    private LocalFaceTemplateContract.View view;
    /**
     * Generated results keyed by template id; a hit skips both the download and the generation on
     * later clicks.
     */
    private Map<Long, JalvitiaFile> fileCache = new HashMap<>();
    /**
     * Size for main-list items; it stays null until setSize is called.
     */
    private JalvitiaSize size;
    private List<LocalFaceTemplateItemViewModel> items = new ArrayList<>();
    /**
     * Looked up by template id when an item is selected; if a template id arrives twice, the list
     * holds both view models but this map keeps only the later one.
     */
    private Map<Long, LocalFaceTemplateItemViewModel> itemsById = new HashMap<>();
    private List<LocalFaceTemplateItemViewModel> moreItems = new ArrayList<>();
    private Map<Long, LocalFaceTemplateItemViewModel> moreItemsById = new HashMap<>();
    private JalvitiaFile currentFile;
    private Template currentTemplate;
    /**
     * Paging cursor sent with each request: null for the first page, then the last id of the most
     * recent successful response.
     */
    private Long nextCursor = null;
    /**
     * Ensures that only the first non-empty page auto-selects a template.
     */
    private boolean firstLoad = true;
    /**
     * True after a load that returned at least one template; reloadTemplates refuses to page
     * further before any page has loaded or after an empty page.
     */
    private boolean hasLoaded = false;
    /**
     * Set while a request is in flight so reloadTemplates does not start an overlapping one; both
     * the success and error handlers clear it on the main thread.
     */
    private boolean loading = false;

    /**
     * Callback for the second list: clicks go to the same onTemplateClick, but the size is a
     * square of the more_template_item_size dimension, read from resources on each call.
     */
    private final LocalFaceTemplateItemViewModel.ITemplateCallback moreCallback
            = new LocalFaceTemplateItemViewModel.ITemplateCallback() {
        @Override public void onTemplateClick(Template template) {
            LocalFaceTemplatePresenter.this.onTemplateClick(template);
        }

        @Override public JalvitiaSize getItemSize() {
            int size = application.getResources().getDimensionPixelSize(R.dimen.more_template_item_size);
            return new JalvitiaSize(size, size);
        }
    };

    public LocalFaceTemplatePresenter(Application application,
            File sourceFile,
            ITemplateLocalGenerator generator,
            ApiService apiService,
            IJalvitiaDownloadManager downloadManager,
            FileManager fileManager) {
        this.application = application;
        this.sourceFile = sourceFile;
        this.generator = generator;
        this.apiService = apiService;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
    }

    @Override public void attachView(LocalFaceTemplateContract.View view) {
        this.view = view;
    }

    @Override public void start() {
        view.showLoading(false);

        loadTemplates();
    }

    private void loadTemplates() {
        loading = true;
        addSubscription(requestTemplates().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<TemplateWithThumb>>() {
                    @Override public void call(List<TemplateWithThumb> templates) {
                        onTemplatesLoaded(templates);
                    }

                    public void onTemplatesLoaded(List<TemplateWithThumb> items) {
                        view.hideLoading();

                        // A null or empty page leaves both lists as they were and clears
                        // hasLoaded, so later reloads do nothing until start runs again.
                        if (items != null && items.size() > 0) {
                            for (TemplateWithThumb item : items) {
                                LocalFaceTemplateItemViewModel viewModel =
                                        new LocalFaceTemplateItemViewModel(item.getTemplate(), item.getThumb(), LocalFaceTemplatePresenter.this);
                                LocalFaceTemplatePresenter.this.items.add(viewModel);
                                itemsById.put(item.getTemplate().getId(), viewModel);

                                LocalFaceTemplateItemViewModel moreViewModel =
                                        new LocalFaceTemplateItemViewModel(item.getTemplate(), item.getThumb(), moreCallback);
                                moreItems.add(moreViewModel);
                                moreItemsById.put(item.getTemplate().getId(), moreViewModel);
                            }

                            // The same list instances are passed on every load, so the view gets
                            // the accumulated items of all pages so far, not just the new page.
                            view.showTemplates(LocalFaceTemplatePresenter.this.items, moreItems);

                            // Inside this handler items is the parameter, the page just received,
                            // not the field of view models, so the first template of this page is
                            // selected.
                            if (LocalFaceTemplatePresenter.this.firstLoad) {
                                firstLoad = false;
                                // 加载完成后默认选中第一个表情
                                onTemplateClick(items.get(0).getTemplate());
                            }
                            LocalFaceTemplatePresenter.this.hasLoaded = true;
                        } else {
                            LocalFaceTemplatePresenter.this.hasLoaded = false;
                        }
                        loading = false;
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }

                    // hasLoaded keeps its previous value here, so after a failed later page
                    // reloadTemplates can retry, and it reuses the same cursor.
                    public void onLoadError(Throwable e) {
                        Logger.t("LocalFaceTemplatePresenter").e(e, "");
                        view.hideLoading();
                        view.showError(e);
                        loading = false;
                    }
                }));
    }

    private Observable<List<TemplateWithThumb>> requestTemplates() {
        return apiService.createService(ITemplateService.class)
                .getTemplates(nextCursor).flatMap(new Func1<TemplateResponse, Observable<List<TemplateWithThumb>>>() {
                    @Override public Observable<List<TemplateWithThumb>> call(TemplateResponse body) {
                        return toTemplates(body);
                    }

                    public Observable<List<TemplateWithThumb>> toTemplates(TemplateResponse response) {
                        // The cursor advances only on success, so a failed page is requested again
                        // with the same cursor; an unsuccessful response is turned into an error
                        // that reaches onLoadError.
                        if (response.isSuccess()) {
                            nextCursor = response.getLastId();
                            return Observable.just(response.getTemplates());
                        } else {
                            return Observable.error(new JalvitiaServerError(response.getMessage()));
                        }
                    }
                });
    }

    /**
     * Marks the template's view models in both lists as selected, so the id must be present in
     * both maps, as it is for any template from a loaded page.
     */
    @Override public void onTemplateClick(final Template template) {
        itemsById.get(template.getId()).setSelected(true);
        moreItemsById.get(template.getId()).setSelected(true);

        // On a cache hit the stored result is shown at once with no loading indicator.
        if (fileCache.containsKey(template.getId())) {
            currentFile = fileCache.get(template.getId());
            currentTemplate = template;
            view.showFile(currentFile);
        } else {
            // The template url serves both as the download url and as the name of the local
            // download file.
            view.showLoading(false);

            downloadManager.insertTask(template.getUrl(),
                    WebFilePriority.HIGH,
                    fileManager.createDownloadFile(template.getUrl()),
                    null, null, null);

            // Subscribes by url after queuing the task, keeps only DONE updates and stops after
            // the first one, so generation runs once per click; updates that arrive faster than
            // they are consumed are buffered rather than dropped.
            addSubscription(downloadManager.observeTaskByUrl(template.getUrl())
                    .onBackpressureBuffer()
                    .filter(new Func1<JalvitiaDownloadTask, Boolean>() {
                        @Override public Boolean call(JalvitiaDownloadTask task) {
                            return isDone(task);
                        }

                        public Boolean isDone(JalvitiaDownloadTask task) {
                            return task.getStatus() == WebFileStatus.DONE;
                        }
                    })
                    .takeFirst(new Func1<JalvitiaDownloadTask, Boolean>() {
                        @Override public Boolean call(JalvitiaDownloadTask task) {
                            return alwaysTrue(task);
                        }

                        public Boolean alwaysTrue(JalvitiaDownloadTask task) {
                            return true;
                        }
                    })
                    .flatMap(new Func1<JalvitiaDownloadTask, Observable<JalvitiaFile>>() {
                        @Override public Observable<JalvitiaFile> call(JalvitiaDownloadTask task) {
                            return toFile(task);
                        }

                        // Decodes the source image from disk on every generation and passes it to
                        // the generator together with the downloaded template file.
                        public Observable<JalvitiaFile> toFile(JalvitiaDownloadTask task) {
                            return generator.generate(template, new File(task.getFilePath()),
                                    BitmapFactory.decodeFile(sourceFile.getAbsolutePath()));
                        }
                    }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<JalvitiaFile>() {
                        @Override public void call(JalvitiaFile file) {
                            onFileReady(file);
                        }

                        // Only a successful generation is cached, so after an error the next click
                        // on the same template downloads and generates again.
                        public void onFileReady(JalvitiaFile file) {
                            fileCache.put(template.getId(), file);
                            currentFile = file;
                            currentTemplate = template;
                            view.hideLoading();
                            view.showFile(file);
                        }
                    }, new Action1<Throwable>() {
                        @Override public void call(Throwable throwable) {
                            onFileError(throwable);
                        }

                        public void onFileError(Throwable e) {
                            Logger.t("LocalFaceTemplatePresenter").e(e, "");
                            view.hideLoading();
                            view.showError(e);
                        }
                    }));
        }
    }

    /**
     * Returns whatever setSize last stored, or null before the first call.
     */
    @Override
    public JalvitiaSize getItemSize() {
        return size;
    }

    @Override
    public void redisplay() {
        // currentTemplate is always set together with currentFile, so it is non-null whenever this
        // branch runs.
        if (currentFile != null) {
            view.showFileWithTemplate(currentFile, currentTemplate);
        }
    }

    @Override
    public void setSize(JalvitiaSize size) {
        this.size = size;
    }

    @Override
    public void reloadTemplates() {
        // With templates already shown and no request running, this fetches the next page using
        // the stored cursor.
        if (hasLoaded && !loading) {
            loadTemplates();
        }
    }
}
