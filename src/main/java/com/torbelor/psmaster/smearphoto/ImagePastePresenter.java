/*
 * Drives the image-sticker tab. It loads sticker sections from the data source, wraps each item in
 * a list view model and feeds download events to those models so they show progress and receive
 * their file. attachView must come before start, because every callback writes to view without a
 * null check. Picking a remote item starts a download and remembers it in pendingItem, which is
 * pasted when its URL reports DONE. Picking a ready item calls pasteImage, which adds an image pic
 * and an optional caption pic to the shared board; applyPaste renders that board into the target,
 * and destroy releases everything held in subscriptions.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.ITextPasteCounterBoard;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.model.ps.imagepaste.PasteClass;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * 贴图Tab的Presenter
 */

public class ImagePastePresenter implements AddLocalPasteViewModel.IAddLocalPasteClickListener,
        ImagePasteContract.Presenter, PasteItemViewModel.IPasteItemCallback,
        PasteTypeViewModel.OnTypeClickListener {
    /**
     * 应用资源
     */
    private final Resources    resources;
    /**
     * 图像画板
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targets;
    /**
     * Paste board shared by pasteImage (adds pics), setBoardSize (sets canvas size) and applyPaste
     * (rendered into the target).
     */
    private final ITextPasteCounterBoard board;
    private final PastePicFactory        picFactory;
    private final IImagePasteDataSource  dataSource;
    private final IJalvitiaDownloadManager  downloadManager;
    private final FileManager fileManager;
    private final LocalPasteImageManager imageManager;
    /**
     * Computes starting offsets for new pics; pasteImage picks one of its two methods depending on
     * whether the board already holds pics.
     */
    private final IImagePasteInitLocation initLocation;
    /**
     * 用于控制组件的{@code View}
     */
    private ImagePasteContract.View<BitmapCacheFileTarget.BitmapCache> view;
    /**
     * 画板的大小
     */
    @Nullable
    private JalvitiaSize     size;
    /**
     * 等待下载完成后插入的贴图
     */
    @Nullable
    private PasteItem     pendingItem;

    /**
     * 由下载路径到{@link PasteItemViewModel}的映射集合
     */
    private Map<String, List<PasteItemViewModel>> modelsByUrl = new HashMap<>();
    /**
     * 下载进度事件
     */
    private Subject<JalvitiaDownloadTask, JalvitiaDownloadTask> downloadSubject = PublishSubject.create();
    /**
     * 资源的统一退订器
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    public ImagePastePresenter(
            Application application,
            Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> target,
            ITextPasteCounterBoard board,
            PastePicFactory picFactory,
            IImagePasteDataSource dataSource,
            IJalvitiaDownloadManager downloadManager,
            FileManager fileManager,
            LocalPasteImageManager imageManager,
            IImagePasteInitLocation initLocation
    ) {
        // Only the Resources is kept from the Application; pasteImage reads the caption's text
        // size and stroke width from it.
        this.resources = application.getResources();
        this.targets = target;
        this.board = board;
        this.picFactory = picFactory;
        this.dataSource = dataSource;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
        this.imageManager = imageManager;
        this.initLocation = initLocation;
    }

    @Override
    public void attachView(ImagePasteContract.View<BitmapCacheFileTarget.BitmapCache> picPasterItemClickView) {
        // Must run before start, setBoardSize or any paste call, since their callbacks use view
        // directly.
        this.view = picPasterItemClickView;
    }

    /**
     * Subscribes three streams in order: the download listener first, so task events that
     * loadSections pipes into downloadSubject already have a consumer; then the target cache for
     * display; then the sections. Each subscription is added to subscriptions so destroy can
     * release it.
     */
    @Override
    public void start() {
        // 监听下载进度
        Subscription downloadSubscription = downloadSubject.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaDownloadTask>() {
                    @Override
                    public void call(JalvitiaDownloadTask task) {
                        // Each event is fanned out to every view model registered under the task's
                        // URL; URLs missing from modelsByUrl, such as local items, are ignored.
                        String url = task.getUrl();

                        if(modelsByUrl.containsKey(url)) {
                            for(PasteItemViewModel pasteItemViewModel : modelsByUrl.get(url)) {
                                switch (task.getStatus()) {
                                    case WAITING:
                                        pasteItemViewModel.setProgress(0.0F);
                                        break;
                                    case EXECUTING:
                                        // Progress is currentSize/totalSize as a fraction from 0
                                        // to 1, e.g. 512 KB of 2048 KB gives 0.25; events without
                                        // a positive total leave progress unchanged, and a null
                                        // currentSize counts as 0.
                                        Long totalSize = task.getTotalSize();

                                        if(totalSize != null && totalSize > 0) {
                                            // 不一定每次都有totalSize

                                            Long currentSize = task.getCurrentSize();

                                            if(currentSize == null) {
                                                currentSize = 0L;
                                            }

                                            float progress = (float)currentSize / totalSize;

                                            pasteItemViewModel.setProgress(progress);
                                        }
                                        break;
                                    case DONE:
                                        // Every model sharing the URL receives the file, but
                                        // pendingItem is cleared after the first match inside the
                                        // loop, so a pending item is pasted only once.
                                        File bitmapFile = new File(task.getFilePath());
                                        pasteItemViewModel.setFile(bitmapFile);

                                        if(pendingItem != null) {
                                            if(pendingItem.getSelectedUrl()
                                                    .equals(url)) {
                                                pasteImage(pendingItem, bitmapFile);

                                                pendingItem = null;
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.t("ImagePasterPresenter")
                                .e(e, "\u76d1\u542c\u4e0b\u8f7d\u8fdb\u5ea6");
                    }
                });

        subscriptions.add(downloadSubscription);

        // 加载目标图像的{@code Bitmap}
        Subscription targetSubscription = targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget
                    .BitmapCache> target) {
                // flatMap turns each emitted target into its cached bitmaps, which are shown on
                // the main thread.
                return target.getFile();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                    @Override
                    public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        view.showCache(bitmapCache);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.e(e, "Load target bitmap.");
                    }
                });
        subscriptions.add(targetSubscription);

        loadSections();
    }

    /**
     * 从数据源加载贴图数据，并设置到用户界面中
     */
    private void loadSections() {
        // 取得贴图数据，并与下载进度绑定
        Subscription subscription = dataSource.getPasteSections()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<PasteSection>, List<PasteSectionView.Section>>() {
                    // This map runs on the main thread because of the observeOn before it, so
                    // modelsByUrl is only changed on the same thread as the download listener
                    // reads it.
                    @Override
                    public List<PasteSectionView.Section> call(List<PasteSection>
                            pasterSections) {
                        // The URL map is rebuilt on every load (from start and after applyFace),
                        // so download events only reach the models of the list currently shown.
                        modelsByUrl.clear();

                        List<PasteSectionView.Section> sections = new ArrayList<>();

                        for (PasteSection section : pasterSections) {
                            List<IJalvitiaListItem>
                                    pasteItemViewModels =
                                    new ArrayList<IJalvitiaListItem>();

                            // Section id -1 holds local stickers: an add-local entry comes first,
                            // then items whose selected URL is parsed as a URI and whose path is
                            // used as the file directly, with no download tracking.
                            if (section.getId() == -1) {
                                // 添加从本地机器中选择贴图的项
                                pasteItemViewModels.add(new
                                        AddLocalPasteViewModel(ImagePastePresenter
                                        .this));

                                for (PasteItem pasteItem : section.getPasteItems()) {
                                    PasteItemViewModel model = new PasteItemViewModel
                                            (pasteItem, ImagePastePresenter.this);

                                    Uri uri = Uri.parse(pasteItem.getSelectedUrl());
                                    model.setFile(new File(uri.getPath()));

                                    pasteItemViewModels.add(model);
                                }
                            } else {
                                // 绑定下载事件到ViewModel中
                                for (PasteItem pasteItem : section.getPasteItems()) {
                                    // For remote items the download manager's task stream for that
                                    // URL is piped into downloadSubject, which the listener set up
                                    // in start consumes; the subscription is kept for destroy.
                                    Subscription s = downloadManager
                                            .observeTaskByUrl(pasteItem.getSelectedUrl())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers
                                                    .mainThread())
                                            .subscribe(downloadSubject);
                                    subscriptions.add(s);

                                    PasteItemViewModel pasteItemViewModel = new
                                            PasteItemViewModel(pasteItem,
                                            ImagePastePresenter.this);

                                    pasteItemViewModels.add(pasteItemViewModel);

                                    List<PasteItemViewModel>
                                            pasteItemViewModelsOfCurrentUrl;

                                    // Several items can share one URL; they are grouped in one
                                    // list so a single download event updates all of them.
                                    if (modelsByUrl.containsKey(pasteItem.getSelectedUrl())) {
                                        pasteItemViewModelsOfCurrentUrl = modelsByUrl
                                                .get(pasteItem
                                                        .getSelectedUrl());
                                    } else {
                                        pasteItemViewModelsOfCurrentUrl = new ArrayList<>();
                                        modelsByUrl.put(pasteItem.getSelectedUrl(),
                                                pasteItemViewModelsOfCurrentUrl);
                                    }

                                    pasteItemViewModelsOfCurrentUrl.add(pasteItemViewModel);
                                }
                            }

                            // Sections keep the data source's order, each carrying its title, url,
                            // selected URL and item models.
                            sections.add(new PasteSectionView.Section(section
                                    .getTitle(), section.getUrl(),
                                    section.getSelectedUrl(), pasteItemViewModels));
                        }

                        return sections;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PasteSectionView.Section>>() {
                    @Override
                    public void call(List<PasteSectionView.Section> sections) {
                        view.showSections(sections);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.t("ImagePasterPresenter")
                                .e(e, "getData");
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * After unsubscribe, RxJava's CompositeSubscription unsubscribes anything added later, so this
     * presenter cannot be started again once destroyed.
     */
    @Override
    public void destroy() {
        // 退订所有事件
        subscriptions.unsubscribe();

        imageManager.closeDatabase();
    }

    /**
     * Takes the first bitmap of the target cache for the image's real size, fits it into boardSize
     * with SizeUtil.fitSize and gives the result to both the board and the view, so later
     * placement in pasteImage uses that canvas.
     */
    @Override
    public void setBoardSize(final JalvitiaSize boardSize) {
        // 获取目标文件描述
        subscriptions.add(targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>,
                        Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call
                            (ITarget<BitmapCacheFileTarget.BitmapCache>
                                     bitmapCacheITarget) {
                        return bitmapCacheITarget.getFile();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                    @Override
                    public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        Bitmap targetBitmap = bitmapCache.getFirstBitmap();

                        // 获取目标{@code Bitmap}的真实大小
                        JalvitiaSize
                                sourceSize =
                                new JalvitiaSize(targetBitmap.getWidth(),
                                        targetBitmap.getHeight());

                        // 获取可用的目标文件大小
                        size = SizeUtil.fitSize(sourceSize, boardSize);

                        board.setCanvasSize(size);
                        view.setBoardSize(size);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.e(e, "Get target size.");
                    }
                }));
    }

    /**
     * Shows loading, then renders the board into the target; on success it hides loading and
     * closes the view, on failure it hides loading and shows the error message as a toast.
     */
    @Override
    public void applyPaste() {
        view.showLoading(false);

        subscriptions.add(targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(ITarget<BitmapCacheFileTarget
                                    .BitmapCache> bitmapCacheITarget) {
                        return bitmapCacheITarget.renderBoard(board);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        view.hideLoading();
                        view.close();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        view.hideLoading();
                        view.showToast(e.getMessage());
                        Logger.t("ImagePasterPresenter")
                                .e(e, "Apply paste board");
                    }
                }));
    }

    /**
     * Saves the chosen file to the local sticker store and reloads all sections on success so the
     * new item appears in the local section; loading is hidden on error or on completion.
     */
    @Override
    public void applyFace(File file) {
        view.showLoading(false);

        // 存储选中的贴图
        subscriptions.add(imageManager.savePastedImage(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // 刷新本地贴图列表
                            loadSections();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            view.hideLoading();
                            // Prefixing with an empty string makes a null message display as the
                            // text null instead of passing null on.
                            view.showToast("" + throwable.getMessage());
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            view.hideLoading();
                        }
                    }));
    }

    @Override
    public void onTypeClick(PasteClass pasteClass) {
    }

    /**
     * Queues a high-priority download into a file from fileManager; there is only one pending
     * slot, so a later call replaces an earlier one and only the last chosen item is pasted when
     * done.
     */
    @Override
    public void startDownload(PasteItem pasteItem) {
        // 开始下载图片
        downloadManager.insertTask(pasteItem.getSelectedUrl(), WebFilePriority.HIGH,
                fileManager.createDownloadFile(pasteItem.getSelectedUrl()), null, null, null);

        // 设置标记，下载完成后直接加载该图片
        pendingItem = pasteItem;
    }

    /**
     * Items with id -1 come from the local section and are not recorded as used.
     */
    @Override
    public void pasteImage(PasteItem pasteItem, File file) {
        // 对于本地机选中的贴图不进行惯性分析
        if(pasteItem.getId() != -1L) {
            dataSource.recordPasteUse(pasteItem.getId());
        }

        // 创建贴图
        List<IPastePic> pastePics = new ArrayList<>();

        // The image pic is selected and placed at index 0, the optional caption at index 1; the
        // size and location arrays below follow this same order.
        IPastePic frontPic = picFactory.createImagePastePic(board, file);
        frontPic.setSelected(true);
        // 贴到图片的最前面
        pastePics.add(frontPic);

        String pasteText = pasteItem.getSubtitle();
        // 画板上还没有文字贴图时添加标题
        if (board.getTextPasteCount() < 1 && !TextUtils.isEmpty(pasteText)) {
            // 添加文字贴图
            int textPasterSize = resources.getDimensionPixelSize(com.torbelor.psmaster.R.dimen
                    .text_paste_size);
            int textStrokeWidth = resources.getDimensionPixelSize(com.torbelor.psmaster.R.dimen
                    .text_stroke_width);
            ITextPastePic textPastePic = picFactory.createTextPastePic(board,
                    textPasterSize, textStrokeWidth, true);
            textPastePic.setText(pasteText);
            // If converting either color throws, the rest of the styling in this block is skipped
            // and logged, but the caption is still added.
            try {
                textPastePic.setColor(MathUtil.toColorInt(pasteItem.getColor()));
                textPastePic.setBorderColor(MathUtil.toColorInt(pasteItem.getBorderColor()));
                textPastePic.setBorder(true);
            } catch(Exception e1) {
                Logger.t("ImagePasterPresenter").e(e1, "");
            }

            // 添加到图片的最后面
            pastePics.add(textPastePic);
        }

        // 计算每个贴图(包括文字、图片以及贴图上可能的表情)的大小
        JalvitiaSize[] picturesInfo = new JalvitiaSize[pastePics.size()];
        // Each size is frame 0's width and height times the pic's scale, truncated to int; e.g. a
        // 300x200 frame at scale 0.5 gives 150x100.
        int index = 0;

        for(IPastePic pic : pastePics) {
            final Bitmap picFrame = pic.getFrame(0);
            final int picWidth = (int) (picFrame.getWidth() * pic.getScale());
            final int picHeight = (int) (picFrame.getHeight() * pic.getScale());

            picturesInfo[index] = new JalvitiaSize(picWidth, picHeight);

            ++index;
        }

        // 计算每个贴图(包括文字、图片以及贴图上可能的表情)的位置
        JalvitiaPoint[] jalvitiaLocations;

        // A board that already has pics uses computeInitLocations, an empty board uses
        // computeAlternateLocations; both get the canvas size and the sizes in pastePics order.
        if(board.getPastePics().size() > 0) {
            jalvitiaLocations = initLocation.computeInitLocations(board.getCanvasSize(), picturesInfo);
        } else {
            jalvitiaLocations = initLocation.computeAlternateLocations(board.getCanvasSize(), picturesInfo);
        }

        // 插入贴图
        for(int picIndex = pastePics.size() - 1; picIndex >= 0; --picIndex) {
            IPastePic currentPic = pastePics.get(picIndex);
            JalvitiaPoint location = jalvitiaLocations[picIndex];

            board.add(currentPic);
            currentPic.moveBy(location.getX(), location.getY());
        }

        // Redraws the board, then closes the sticker library panel.
        view.renderPaste();

        // 关闭PasteTab
        view.closePasteLibIfOpen();
    }

    /**
     * Cancelling the add-local entry opens the image picker.
     */
    @Override
    public void onCancel() {
        view.openImagePicker();
    }
}
