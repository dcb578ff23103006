/*
 * Runs a two-step face-sticker editor for one target image. applyCanvasSize fits the board to the
 * image and then builds a raw and blurred preview. start shows help, routes download updates to
 * the view and loads sticker sections, from the server or from JSON cached in the FacePaste
 * preferences. Choosing an item queues its download; when that download is DONE, the item is
 * placed on the board, stored as recent and the sections are reloaded. sectionsAction and
 * errorAction exist only after start, so start must run before any item is applied. saveImage
 * overlays the board on the target and closes the screen.
 */
package com.torbelor.model.ps.facepaste;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.model.R;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IImagePastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.PasteDataLastUpdateResponse;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class FacePastePresenter extends BasePresenter<FacePasteContract.View> implements
        FacePasteContract.Presenter {
    /**
     * 要编辑的目标图片
     */
    private final Observable<ITarget<BitmapCacheFileTarget
            .BitmapCache>> targetObservable;

    /**
     * 要绘制到 Bitmap 上的画板
     */
    private final IPastePicBoard board;
    private final ApiService apiService;
    private final IFacePasteService facePasteService;
    private final IJalvitiaDownloadManager downloadManager;
    private final SharedPrefsWrapperFactory
            prefsFactory;
    private final FileManager fileManager;
    private final IBitmapBlur bitmapBlur;
    private final PastePicFactory pastePicFactory;
    private final IImagePasteInitLocation initLocation;
    private final IRecentFacePaste recentFacePaste;
    private final Application application;
    /**
     * Image size fitted into the canvas by applyCanvasSize; null until that first succeeds.
     */
    private JalvitiaSize imageSize;
    /**
     * Current editing step; only setStep changes it, and onStepChanged then switches help and step
     * views.
     */
    private Step step = Step.STEP_ONE;
    /**
     * Set on the first move to step two, so view.initStepTwo runs once per presenter.
     */
    private boolean stepTwoShown = false;
    /**
     * Set true by loadPreviewBitmaps and never cleared in this class, so the preview is built at
     * most once even if applyCanvasSize runs again.
     */
    private boolean previewLoading = false;

    /**
     * Collects download-task updates for every listed sticker. sectionsAction feeds it, and the
     * subscription made in start turns its events into progress and finished items in the view.
     */
    private Subject<JalvitiaDownloadTask, JalvitiaDownloadTask> downloadSubject = PublishSubject.create();
    /**
     * 等待下载完成后添加到画板的贴图项
     */
    @Nullable
    private PasteItem pendingItem;
    private FacePasteContract.PathType pathType = FacePasteContract.PathType.PEN;

    /**
     * Both actions are assigned in start and reused by loadCachedSections, so they are null until
     * start has run.
     */
    private Action1<List<PasteSection>> sectionsAction;
    private Action1<Throwable> errorAction;

    @Inject
    public FacePastePresenter(Application application,
                              Observable<ITarget<BitmapCacheFileTarget
                                      .BitmapCache>> targetObservable,
                              IPastePicBoard board,
                              ApiService apiService,
                              IFacePasteService facePasteService,
                              IJalvitiaDownloadManager downloadManager,
                              SharedPrefsWrapperFactory prefsFactory,
                              FileManager fileManager,
                              IBitmapBlur bitmapBlur,
                              PastePicFactory pastePicFactory,
                              IImagePasteInitLocation initLocation,
                              IRecentFacePaste recentFacePaste) {
        this.application = application;
        this.targetObservable = targetObservable;
        this.board = board;
        this.apiService = apiService;
        this.facePasteService = facePasteService;
        this.downloadManager = downloadManager;
        this.prefsFactory = prefsFactory;
        this.fileManager = fileManager;
        this.bitmapBlur = bitmapBlur;
        this.pastePicFactory = pastePicFactory;
        this.initLocation = initLocation;
        this.recentFacePaste = recentFacePaste;
    }

    /**
     * 根据图片大小和传入的 size 计算实际编辑的尺寸，并设置到画板上
     *
     * @param canvasSize 可用的画布大小
     */
    public void applyCanvasSize(final JalvitiaSize canvasSize) {

        // The target's first bitmap is read on the io scheduler; the board and view are changed
        // only on the main thread. Any failure reports the error and closes the screen, because no
        // canvas size can be set.
        addSubscription(
                getTargetBitmap()
                        .map(new Func1<BitmapCacheFileTarget.BitmapCache,
                                JalvitiaSize>() {
                            @Override
                            public JalvitiaSize call(BitmapCacheFileTarget
                                                          .BitmapCache bitmapCache) {
                                Bitmap photoBitmap = bitmapCache
                                        .getFirstBitmap();

                                return new JalvitiaSize(
                                        photoBitmap.getWidth(),
                                        photoBitmap.getHeight());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<JalvitiaSize>() {
                            @Override
                            public void call(JalvitiaSize size) {
                                // The board, the view and the later preview all use this fitted
                                // size, and applyDownloadedItem later reads it back through
                                // board.getCanvasSize().
                                imageSize = SizeUtil.fitSize
                                        (size,
                                                canvasSize);

                                board.setCanvasSize(imageSize);
                                view.showCanvasSize(imageSize);
                                // The preview is requested only after the size is known;
                                // previewLoading turns later calls into no-ops.
                                loadPreviewBitmaps();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.e(throwable, "");
                                view.showError(throwable);
                                view.finish();
                            }
                        })
        );
    }

    public void onCancelClick() {
        view.finish();
    }

    public void onNextStep() {
        setStep(Step.STEP_TWO);

        if (!stepTwoShown) {
            view.initStepTwo();

            stepTwoShown = true;
        }
    }

    public void onPreviousStep() {
        setStep(Step.STEP_ONE);
    }

    /**
     * 将画板内容叠加到目标图片上，完成后关闭页面
     */
    public void saveImage() {
        // view.getCanvasBitmap() is read inside flatMap, which runs on the io scheduler because of
        // subscribeOn. On success loading is hidden and the screen closes; on failure the error is
        // shown and the screen stays open.
        view.showLoading(false);

        addSubscription(targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget
                        .BitmapCache>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call
                            (ITarget<BitmapCacheFileTarget.BitmapCache>
                                     bitmapCacheITarget) {
                        return bitmapCacheITarget.overlayBitmapWithBoard(view
                                .getCanvasBitmap(), board);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        view.hideLoading();
                        view.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("FacePastePresenter").e(throwable, "");
                        view.showError(throwable);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Queues a high-priority download of the item's selected URL into a file created by
     * fileManager, then remembers the item. Only one item is pending. A second call before the
     * first finishes replaces it, so the earlier download is only shown in the list and not put on
     * the board.
     */
    public void downloadItemImage(PasteItem item) {
        downloadManager.insertTask(item.getSelectedUrl(), WebFilePriority.HIGH,
                fileManager.createDownloadFile(item.getSelectedUrl()),
                null, null, null);

        this.pendingItem = item;
    }

    /**
     * Needs board.getCanvasSize() to be set already by applyCanvasSize, because the start position
     * is computed from the canvas size and the size of the sticker's first frame.
     */
    public void applyDownloadedItem(PasteItem item, File file) {
        // 将下载的图片放到画板上
        IImagePastePic pic = pastePicFactory.createImagePastePic(board, file);
        pic.setSelected(true);
        board.add(pic);

        Bitmap bitmap = pic.getFrame(0);
        JalvitiaPoint[] initLocations = initLocation.computeInitLocations(board
                .getCanvasSize(), new JalvitiaSize(
                bitmap.getWidth(), bitmap.getHeight()));

        // Only the first computed location is used; the picture is shifted from its initial place
        // by that point's x and y.
        pic.moveBy(initLocations[0].getX(), initLocations[0].getY());

        view.onPastePicAdded();
        view.refreshBoard();

        // Storing the item and then rereading the cache rebuilds the list with this item in the
        // recently-used section at the front. That reload uses sectionsAction and errorAction from
        // start.
        recentFacePaste.addRecentItem(item);
        loadCachedSections();

        // The click report runs separately from the board update, and its outcome is only logged,
        // so a failed report does not affect the added sticker.
        facePasteService.postFacePasteClick(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse jalvitiaResponse) {
                        Logger.t("FacePastePresenter").d("上报表情点击：%s ",
                                jalvitiaResponse.toString());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("FacePastePresenter").e(throwable, "");
                    }
                });
    }

    @Override
    public void start() {
        // Help appears before the sections load if the FacePaste showHelp flag is still true; the
        // flag defaults to true.
        showHelpIfNeeded();

        // onBackpressureBuffer keeps every task update from the subject instead of dropping it
        // when the main thread falls behind.
        addSubscription(
                downloadSubject.onBackpressureBuffer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<JalvitiaDownloadTask>() {
                            @Override
                            public void call(JalvitiaDownloadTask task) {
                                String url = task.getUrl();

                                // Only EXECUTING and DONE are handled; every other status is
                                // ignored.
                                switch (task.getStatus()) {
                                    case EXECUTING: {
                                        Long totalSize = task.getTotalSize();

                                        // totalSize 可能为 null
                                        if (totalSize != null && totalSize > 0) {
                                            Long currentSize = task
                                                    .getCurrentSize();

                                            // Example: currentSize 512 with totalSize 2048 gives
                                            // 0.25. A null currentSize counts as 0, and a null or
                                            // zero totalSize shows no progress at all.
                                            float percent = (float) (currentSize !=
                                                    null ? currentSize : 0) /
                                                    totalSize;

                                            view.showDownloadProgress(url, percent);
                                        }
                                        break;
                                    }
                                    case DONE: {
                                        File file = new File(task
                                                .getFilePath());
                                        // Every finished download updates its list cell. Only the
                                        // download whose URL matches pendingItem is also placed on
                                        // the board, and pendingItem is then cleared so a repeated
                                        // DONE for that URL does not add it twice.
                                        view.showDownloadedItem(url, file);

                                        if (pendingItem != null && pendingItem
                                                .getSelectedUrl()
                                                .equals(url)) {
                                            applyDownloadedItem(pendingItem,
                                                    file);
                                            pendingItem = null;
                                        }
                                        break;
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.t("FacePastePresenter").e(throwable, "");
                            }
                        })
        );

        // For each item in each section, the download manager's updates for its selected URL are
        // piped into downloadSubject, which delivers the progress and completion events to the
        // handler above.
        sectionsAction = new Action1<List<PasteSection>>() {
            @Override
            public void call(List<PasteSection> sections) {
                view.showSections(sections);

                for (PasteSection section : sections) {
                    for (PasteItem item : section
                            .getPasteItems()) {
                        addSubscription(
                                downloadManager
                                        .observeTaskByUrl(item
                                                .getSelectedUrl())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(downloadSubject)
                        );
                    }
                }
            }
        };

        // Logs the error, shows a toast and replaces the list with an empty section list.
        errorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.t("FacePastePresenter").e(throwable, "");
                view.showToast(application.getString(R.string
                        .get_face_image_failed));
                view.showSections(new ArrayList<PasteSection>());
            }
        };

        addSubscription(
                facePasteService.getFacePasteDataLastUpdateTime()
                        .flatMap(new Func1<PasteDataLastUpdateResponse,
                                Observable<List<PasteSection>>>() {
                            @Override
                            public Observable<List<PasteSection>> call
                                    (PasteDataLastUpdateResponse
                                             lastUpdateResponse) {

                                // Example: with nothing stored, localUpdateTime is 0, so a
                                // successful check returning 1500 fetches from the server. Once
                                // 1500 is stored, the same answer reads the cache. A failed check
                                // also fetches from the server.
                                if (lastUpdateResponse.isSuccess()) {
                                    long updateTime = lastUpdateResponse
                                            .getTime();
                                    SharedPrefsWrapper prefs = prefsFactory
                                            .create
                                                    ("FacePaste");
                                    long localUpdateTime = prefs.getLong
                                            ("updateTime", 0L);

                                    if (updateTime > localUpdateTime) {
                                        return fetchRemoteSections();
                                    }
                                } else {
                                    return fetchRemoteSections();
                                }

                                return readCachedSections();
                            }
                        })
                        .flatMap(new Func1<List<PasteSection>,
                                Observable<List<PasteSection>>>() {
                            @Override
                            public Observable<List<PasteSection>> call
                                    (List<PasteSection> pasteSections) {
                                // Recent items go in front of the sections from either source.
                                return prependRecentSection(pasteSections);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sectionsAction, errorAction)
        );
    }

    /**
     * 重新读取缓存的表情数据，加上最近使用的表情后刷新列表
     */
    private void loadCachedSections() {
        // readCachedSections is called immediately here, so the JSON is parsed on the calling
        // thread before subscribeOn applies; only the rest of the chain moves threads.
        addSubscription(readCachedSections()
                .flatMap(new Func1<List<PasteSection>,
                        Observable<List<PasteSection>>>() {
                    @Override
                    public Observable<List<PasteSection>> call(List<PasteSection>
                                                                       pasteSections) {
                        return prependRecentSection(pasteSections);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sectionsAction, errorAction));
    }

    /**
     * 添加最近使用的表情项到前面
     */
    private Observable<List<PasteSection>> prependRecentSection(List<PasteSection> sections) {
        List<PasteItem> recentItems = recentFacePaste
                .getRecentItems();

        if (recentItems != null && recentItems.size() > 0) {
            // Inserts into the given list itself, so that list must accept add. The recent section
            // has id -1 and uses the two recent icons as resource URIs. A null or empty recent
            // list leaves the sections unchanged.
            sections.add(0, PasteSection.create(-1L, application.getString
                    (R.string.recently_used), UriUtil.getUriForResourceId(R
                    .drawable.icon_recent_normal).toString(), UriUtil
                    .getUriForResourceId(R.drawable.icon_recent_selected).toString(),
                    recentItems));
        }

        return Observable.<List<PasteSection>>just(sections);
    }

    /**
     * On success the whole response is stored as JSON together with its time, so
     * readCachedSections and the next update check see the same data. A failed response is thrown
     * as JalvitiaServerError and reaches errorAction.
     */
    private Observable<List<PasteSection>> fetchRemoteSections() {
        // observeOn(mainThread) comes before map, so the JSON serialization and the preference
        // writes inside map run on the main thread.
        return facePasteService.getAllFacePasteData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<FacePasteDataResponse, List<PasteSection>>() {
                    @Override
                    public List<PasteSection> call(FacePasteDataResponse
                                                           response) {
                        if (response.isSuccess()) {
                            String cache = apiService.createGson().toJson
                                    (response);
                            SharedPrefsWrapper prefs = prefsFactory.create
                                    ("FacePaste");
                            prefs.putString("cache", cache);
                            prefs.putLong("updateTime", response
                                    .getTime());

                            return response.getSections();
                        } else {
                            throw new JalvitiaServerError(response
                                    .getMessage());
                        }
                    }
                });
    }

    /**
     * Parses the whole stored response under the FacePaste "cache" key with the ApiService Gson.
     * This happens when the method is called, not on subscription, and the sections are wrapped in
     * a single-value Observable.
     */
    private Observable<List<PasteSection>> readCachedSections() {
        String cache = prefsFactory.create("FacePaste")
                .getString("cache");
        FacePasteDataResponse facePasteDataResponse = apiService
                .createGson().fromJson
                        (cache, FacePasteDataResponse.class);

        return Observable.<List<PasteSection>>just(facePasteDataResponse
                .getSections());
    }

    /**
     * Shows loading, then on the computation scheduler fits the first target bitmap against
     * 360×360, scales a copy to that size and passes the copy to bitmapBlur. bitmaps[0] is the
     * unscaled original and bitmaps[1] is the blurred small copy; this order must match
     * view.showPreview.
     */
    private void loadPreviewBitmaps() {
        if (!previewLoading) {
            previewLoading = true;
            view.showLoading(false);

            addSubscription(
                    getTargetBitmap()
                            .map(new Func1<BitmapCacheFileTarget.BitmapCache,
                                    Bitmap[]>() {
                                @Override
                                public Bitmap[] call(BitmapCacheFileTarget
                                                             .BitmapCache bitmapCache) {
                                    Bitmap rawBitmap = bitmapCache
                                            .getFirstBitmap();

                                    JalvitiaSize blurPreviewSize = SizeUtil
                                            .fitSize(
                                                    new JalvitiaSize
                                                            (rawBitmap
                                                                    .getWidth(), rawBitmap
                                                                    .getHeight()
                                                            ), new JalvitiaSize
                                                            (360, 360));

                                    Bitmap newBitmap = Bitmap
                                            .createScaledBitmap
                                                    (rawBitmap, blurPreviewSize
                                                            .getWidth(),
                                                            blurPreviewSize
                                                                    .getHeight
                                                                            (),
                                                            true);

                                    Bitmap blurBitmap = bitmapBlur
                                            .blur(newBitmap, 25.0F);

                                    return new Bitmap[]{rawBitmap, blurBitmap};
                                }
                            })
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Bitmap[]>() {
                                @Override
                                public void call(Bitmap[] bitmaps) {
                                    view.hideLoading();
                                    view.showPreview(bitmaps[0], bitmaps[1]);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    view.hideLoading();
                                    Logger.t("FacePastePresenter").e
                                            (throwable, "");
                                    view.showError(throwable);
                                }
                            })
            );
        }
    }

    /**
     * Maps the target stream to each target's getFile() result. applyCanvasSize and
     * loadPreviewBitmaps subscribe separately, so getFile is called once for each subscription.
     */
    private Observable<BitmapCacheFileTarget.BitmapCache> getTargetBitmap() {
        return targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget
                        .BitmapCache>, Observable<BitmapCacheFileTarget
                        .BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call
                            (ITarget<BitmapCacheFileTarget.BitmapCache>
                                     bitmapCacheITarget) {
                        return bitmapCacheITarget.getFile();
                    }
                });
    }

    private void setStep(Step step) {
        this.step = step;

        onStepChanged();
    }

    private void onStepChanged() {
        // Step one checks the help flag again and may show help; step two always hides help.
        switch (step) {
            case STEP_ONE: {
                showHelpIfNeeded();
                view.showStepOne();

                break;
            }
            case STEP_TWO: {
                view.hideHelp();
                view.showStepTwo();

                break;
            }
        }
    }

    /**
     * The FacePaste preferences also hold the section cache and updateTime. showHelp stays true
     * until onHelpDismissed stores false, and after that help is not shown again.
     */
    private void showHelpIfNeeded() {
        SharedPrefsWrapper prefs = prefsFactory.create("FacePaste");
        boolean showHelp = prefs.getBoolean("showHelp", true);

        if (showHelp) {
            view.showHelp();
        }
    }

    public void onHelpDismissed() {
        SharedPrefsWrapper prefs = prefsFactory.create("FacePaste");
        prefs.putBoolean("showHelp", false);

        view.hideHelp();
    }

    /**
     * The editor's two screens. STEP_ONE is the starting screen and the only one where help can
     * appear.
     */
    private enum Step {
        STEP_ONE,
        STEP_TWO
    }
}
