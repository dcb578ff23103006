/*
 * Lets the user place a template's stickers, plus the template text when it has any, on a photo,
 * then renders them into the target image. The target observable feeds three paths: start() shows
 * the image, setSize() sizes the board from it, and confirmPaste() renders the board into it.
 * loadItems() fetches the template once and caches it in a field. It then watches one download per
 * item URL. selectItem() records a pending item and queues its download, so the DONE event for
 * that URL later calls pasteItem(). All subscriptions go through addSubscription; work runs on the
 * io scheduler and view calls on the main thread.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.model.R;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.template.network.PasteTemplateResponse;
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

/**
 * 贴图模板：在照片上贴模板中的贴图（及模板文字），确认后交给涂抹编辑
 */
public class PasteTemplatePresenter extends BasePresenter<PasteTemplateContract.View>
        implements PasteTemplateContract.Presenter {
    private final Application application;
    /**
     * Source of the image targets; getTargetCache() and confirmPaste() each subscribe to it again,
     * so each call reaches every target it emits.
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targets;
    /**
     * Holds the pasted pictures and the canvas size that setSize() fixes and pasteItem() reads to
     * place new pictures.
     */
    private final IPastePicBoard board;
    private final ITemplateCenterDataSource dataSource;
    private final IJalvitiaDownloadManager downloadManager;
    private final FileManager fileManager;
    private final PastePicFactory pastePicFactory;
    /**
     * Identifies the template to fetch and the template whose use is reported through
     * sendPasteTemplateClick.
     */
    private final Long templateId;
    /**
     * Picks starting offsets for newly pasted pictures from the canvas size and their sizes.
     */
    private final IImagePasteInitLocation initLocation;
    /**
     * 模板数据，第一次加载后缓存
     */
    private PasteTemplateResponse template;
    /**
     * 等待下载完成后贴上的贴图
     */
    private PasteItem pendingItem;

    @Inject
    public PasteTemplatePresenter(Application application,
                                  Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targets,
                                  IPastePicBoard board,
                                  ITemplateCenterDataSource dataSource,
                                  IJalvitiaDownloadManager downloadManager,
                                  FileManager fileManager,
                                  PastePicFactory pastePicFactory,
                                  Long templateId,
                                  IImagePasteInitLocation initLocation) {
        this.application = application;
        this.targets = targets;
        this.board = board;
        this.dataSource = dataSource;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
        this.pastePicFactory = pastePicFactory;
        this.templateId = templateId;
        this.initLocation = initLocation;
    }

    @Override
    public void start() {
        // Loading is shown before the target is read and hidden in both the success and the error
        // callback, so it never stays up after a terminal result.
        view.showLoading(false);
        addSubscription(getTargetCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                    @Override
                    public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        view.hideLoading();
                        view.showBitmap(bitmapCache);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        Logger.t("PasteTemplatePresenter").e(throwable, "Load target.");
                        view.showError(throwable);
                    }
                }));

        // Runs straight after subscribing to the target, so the image and the template list load
        // at the same time.
        loadItems();
    }

    /**
     * Flattens each target into the bitmap cache its getFile() emits; start() and setSize() both
     * use this and each starts its own subscription.
     */
    private Observable<BitmapCacheFileTarget.BitmapCache> getTargetCache() {
        return targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>,
                Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call(
                    ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                return target.getFile();
            }
        });
    }

    /**
     * 按图片比例适配预览区，画板与预览同尺寸
     */
    @Override
    public void setSize(final JalvitiaSize size) {
        // The fitting runs on the io scheduler because it reads the bitmap; only the board and
        // view updates go to the main thread.
        addSubscription(getTargetCache()
                .map(new Func1<BitmapCacheFileTarget.BitmapCache, JalvitiaSize>() {
                    @Override
                    public JalvitiaSize call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        // Only the first bitmap's width and height decide the aspect ratio passed
                        // to SizeUtil.fitSize along with the available preview size.
                        Bitmap bitmap = bitmapCache.getFirstBitmap();
                        return SizeUtil.fitSize(new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight()), size);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaSize>() {
                    @Override
                    public void call(JalvitiaSize fitSize) {
                        board.setCanvasSize(fitSize);
                        view.showSize(fitSize);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure here is only logged: the board keeps its previous canvas size
                        // and no error is shown.
                        Logger.t("PasteTemplatePresenter").e(throwable, "Get target size.");
                    }
                }));
    }

    @Override
    public void selectItem(PasteItem item) {
        // The item is remembered before the download is queued, so a DONE event arriving for its
        // URL in observeDownload() can match it and paste it.
        pendingItem = item;
        // Queued at HIGH priority into the file FileManager names for the URL; the result arrives
        // through the observeTaskByUrl subscription, not through this call.
        downloadManager.insertTask(item.getSelectedUrl(), WebFilePriority.HIGH,
                fileManager.createDownloadFile(item.getSelectedUrl()), null, null, null);
    }

    /**
     * 贴上模板贴图；模板带文字时同时贴上文字
     */
    @Override
    public void pasteItem(PasteItem pasteItem, File file) {
        // Cleared first so that a later DONE event for the same URL does not paste this item a
        // second time.
        pendingItem = null;
        List<IPastePic> pastePics = new ArrayList<>();
        // The image picture always comes first, so index 0 of pastePics, sizes and locations
        // refers to it.
        pastePics.add(pastePicFactory.createImagePastePic(board, file));

        // Text is added only once the template has been loaded and its word is non-empty; without
        // a cached template only the image is pasted.
        if (template != null && !TextUtils.isEmpty(template.getWord())) {
            ITextPastePic textPastePic = pastePicFactory.createTextPastePic(board,
                    application.getResources().getDimensionPixelSize(R.dimen.text_paste_size),
                    application.getResources().getDimensionPixelSize(R.dimen.text_stroke_width), true);
            textPastePic.setText(template.getWord());
            // If either color string fails to parse, the error is logged and the text is still
            // pasted. setBorder(true) is then skipped, and any color set before the failure stays.
            try {
                textPastePic.setColor(MathUtil.toColorInt(template.getColor()));
                textPastePic.setBorderColor(MathUtil.toColorInt(template.getBorderColor()));
                textPastePic.setBorder(true);
            } catch (Exception e) {
                Logger.t("PasteTemplatePresenter").e(e, "");
            }
            pastePics.add(textPastePic);
        }

        // One size per picture, in pastePics order, because computeAlternateLocations returns
        // points that are read back by the same index.
        JalvitiaSize[] sizes = new JalvitiaSize[pastePics.size()];
        for (int i = 0; i < sizes.length; i++) {
            Bitmap frame = pastePics.get(i).getFrame(0);
            // The size is frame 0 times the picture's scale, truncated to int; for example a
            // 200x100 frame at scale 1.5 gives 300x150, and at scale 0.33 gives 66x33.
            sizes[i] = new JalvitiaSize((int) (frame.getWidth() * pastePics.get(i).getScale()),
                    (int) (frame.getHeight() * pastePics.get(i).getScale()));
        }
        JalvitiaPoint[] locations = initLocation.computeAlternateLocations(board.getCanvasSize(), sizes);
        for (int i = 0; i < pastePics.size(); i++) {
            board.add(pastePics.get(i));
            // Each picture is added to the board first and then moved by the computed offset.
            pastePics.get(i).moveBy(locations[i].getX(), locations[i].getY());
        }

        // The item list is cleared from the view after the paste.
        view.clearItems();
    }

    /**
     * 取模板贴图列表并监听各贴图的下载
     */
    @Override
    public void loadItems() {
        // Iterates over a copy so that removing pictures does not change the collection being
        // looped over; every picture already on the board is taken off.
        for (IPastePic pastePic : new ArrayList<>(board.getPastePics())) {
            board.remove(pastePic);
        }
        view.clearItems();

        // Once the template is cached, the items are shown again with no request, no new download
        // observers and no new click report.
        if (template != null) {
            view.showItems(template.getItems());
            return;
        }

        view.showLoading(false);
        // The first load fetches the template by id; on success it caches the response so that
        // pasteItem() can read the word and colors.
        addSubscription(dataSource.getPasteTemplate(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PasteTemplateResponse>() {
                    @Override
                    public void call(PasteTemplateResponse response) {
                        view.hideLoading();
                        template = response;
                        view.showItems(response.getItems());
                        // One download observer per item URL lets the view show progress and files
                        // for items the user has not yet selected.
                        for (PasteItem item : response.getItems()) {
                            observeDownload(item.getSelectedUrl());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        Logger.t("PasteTemplatePresenter").e(throwable, "Load template.");
                        view.showError(throwable);
                    }
                }));
        // The use report runs on its own, in parallel with the fetch; its result is ignored and a
        // failure is only logged.
        addSubscription(dataSource.sendPasteTemplateClick(templateId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("PasteTemplatePresenter").e(throwable, "Send click.");
                    }
                }));
    }

    private void observeDownload(final String url) {
        // onBackpressureBuffer keeps progress events queued while the main thread catches up.
        addSubscription(downloadManager.observeTaskByUrl(url)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaDownloadTask>() {
                    @Override
                    public void call(JalvitiaDownloadTask task) {
                        switch (task.getStatus()) {
                            case EXECUTING:
                                Long totalSize = task.getTotalSize();
                                Long currentSize = task.getCurrentSize();
                                // Progress is sent only when the total is known and positive,
                                // which also avoids dividing by zero; a null current size counts
                                // as 0. For example, 250 of 1000 bytes gives 0.25.
                                if (totalSize != null && totalSize > 0) {
                                    view.showProgress(url, (float) (currentSize == null ? 0 : currentSize) / totalSize);
                                }
                                break;
                            case DONE:
                                File file = new File(task.getFilePath());
                                view.showFile(url, file);
                                // Only the item selected last is pasted; DONE events for other
                                // URLs just update that item's cell in the view.
                                if (pendingItem != null && pendingItem.getSelectedUrl().equals(url)) {
                                    pasteItem(pendingItem, file);
                                }
                                break;
                            // Other task statuses are ignored here.
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("PasteTemplatePresenter").e(throwable, "Download.");
                    }
                }));
    }

    /**
     * 应用：同 confirmPaste
     */
    @Override
    public void reloadItems() {
        confirmPaste();
    }

    /**
     * 将画板上的贴图渲染进目标图片，完成后进入涂抹编辑
     */
    @Override
    public void confirmPaste() {
        view.showLoading(false);
        // The board is rendered into each target the observable emits, on the io scheduler.
        addSubscription(targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.renderBoard(board);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs once for each item a render emits; the view then leaves for the
                        // next editing step.
                        view.hideLoading();
                        view.onPasteFinished();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        Logger.t("PasteTemplatePresenter").e(throwable, "Confirm paste.");
                        view.showError(throwable);
                    }
                }));
    }
}
