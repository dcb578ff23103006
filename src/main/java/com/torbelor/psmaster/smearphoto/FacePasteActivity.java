/*
 * Screen for the two-step face paste flow: in step one the user paints blur onto a PathBlurView,
 * and in step two pastes from a downloadable library are laid over the picture before saving.
 * Dagger injects a presenter and a paste renderer in preCreate. Once views are ready, the activity
 * attaches itself as the presenter's view and then mostly relays, turning taps on the data-bound
 * ViewModel into presenter calls and presenter callbacks into view changes. Download progress and
 * finished files reach list items through a map keyed by URL, which is rebuilt whenever sections
 * are shown.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.facepaste.FacePasteContract;
import com.torbelor.model.ps.facepaste.FacePasteModule;
import com.torbelor.model.ps.facepaste.FacePastePresenter;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityFacePasteBinding;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.view.PathBlurView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 贴脸：第一步用画笔把脸涂模糊，第二步贴上表情脸，然后保存
 */
public class FacePasteActivity extends BaseNoFragmentActivity implements FacePasteContract.View,
        PasteItemViewModel.IPasteItemCallback {
    /**
     * These values go both to the blur view's setMode and to the title colour getters; MODE_BLUR
     * is the starting mode.
     */
    private static final int MODE_BLUR = 0;
    private static final int MODE_ERASE = 1;

    @Inject FacePastePresenter presenter;
    @Inject IPastePicRender pasteRender;
    @Inject PastePicFactory pastePicFactory;

    private ActivityFacePasteBinding binding;
    private ViewModel viewModel;
    /**
     * 由下载地址到贴图项的映射
     */
    private final Map<String, List<PasteItemViewModel>> itemsByUrl = new HashMap<>();

    /**
     * Data-binding state for the toolbar and the step panels. Its setters notify bound properties,
     * but canUndo and canRedo are written directly by the blur view callback without notification,
     * because they only gate the undo and redo clicks.
     */
    public class ViewModel extends BaseObservable {
        private boolean stepTwo;
        private boolean helpShown;
        private int mode = MODE_BLUR;
        private boolean canUndo;
        private boolean canRedo;

        /**
         * One flag drives both panels: getVisibilityOne shows while stepTwo is true and
         * getVisibilityThree while it is false, so exactly one of the two is visible.
         */
        public void setStepTwo(boolean stepTwo) {
            this.stepTwo = stepTwo;
            notifyPropertyChanged(109);
            notifyPropertyChanged(108);
        }

        public void setHelpShown(boolean helpShown) {
            this.helpShown = helpShown;
            notifyPropertyChanged(57);
        }

        /**
         * The mode goes to the blur view as well as to the bindings, so the painting behaviour and
         * the highlighted title or subtitle colour change together.
         */
        public void setMode(int mode) {
            this.mode = mode;
            binding.pathBlurView.setMode(mode);
            notifyPropertyChanged(30);
            notifyPropertyChanged(22);
        }

        @Bindable
        public int getVisibilityOne() {
            return stepTwo ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getVisibilityThree() {
            return stepTwo ? View.GONE : View.VISIBLE;
        }

        @Bindable
        public int getVisibilityTwo() {
            return helpShown ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getIcon() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getBadgeIcon() {
            return R.drawable.smear_icon_normal;
        }

        @Bindable
        public int getTitle() {
            return R.string.face_paste_blur;
        }

        @Bindable
        public int getTitleColor() {
            // For example, after onEraseClick the mode is MODE_ERASE, so the title gets
            // smear_text_normal and the subtitle gets smear_text_selected.
            return mode == MODE_BLUR ? R.color.smear_text_selected : R.color.smear_text_normal;
        }

        @Bindable
        public int getSubtitle() {
            return R.string.face_paste_erase;
        }

        @Bindable
        public int getSubtitleColor() {
            return mode == MODE_ERASE ? R.color.smear_text_selected : R.color.smear_text_normal;
        }

        public void onBackClick(View view) {
            presenter.onCancelClick();
        }

        public void onBrushClick(View view) {
            setMode(MODE_BLUR);
        }

        public void onRotateClick(View view) {
            setMode(MODE_BLUR);
        }

        public void onFlipClick(View view) {
            setMode(MODE_ERASE);
        }

        public void onEraseClick(View view) {
            setMode(MODE_ERASE);
        }

        /**
         * The flags mirror the last history callback from the blur view. Both are false until the
         * first callback arrives, so taps before then do nothing.
         */
        public void onUndoClick(View view) {
            if (canUndo) {
                binding.pathBlurView.undo();
            }
        }

        public void onRedoClick(View view) {
            if (canRedo) {
                binding.pathBlurView.redo();
            }
        }

        public void onZoomClick(View view) {
            presenter.onHelpDismissed();
        }

        public void onPasteClick(View view) {
            presenter.onNextStep();
        }

        public void onBlurClick(View view) {
            presenter.onPreviousStep();
        }

        public void onSaveClick(View view) {
            presenter.saveImage();
        }
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void preCreate() {
        // The view model is created here because createContent binds it. Injection fills
        // presenter, pasteRender and pastePicFactory from a face paste subcomponent of the smear
        // target component.
        viewModel = new ViewModel();
        ComponentManager.getInstance().getSmearTargetComponent()
                .createFacePasteComponent(new FacePasteModule(), new FacePasteViewModule(null))
                .inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityFacePasteBinding.inflate(inflater, container, true);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewsReady() {
        // The callback is installed before the presenter is attached and started. Only
        // onHistoryChanged does any work: it stores the undo and redo availability that the
        // ViewModel's click handlers check. Scale, translate and drag events are ignored.
        binding.pathBlurView.setCallback(new PathBlurView.Callback() {
            @Override
            public void onHistoryChanged(boolean canUndo, boolean canRedo) {
                viewModel.canUndo = canUndo;
                viewModel.canRedo = canRedo;
            }

            @Override
            public void onScaleStart() {
            }

            @Override
            public void onScale(float factor) {
            }

            @Override
            public void onTranslate(float dx, float dy) {
            }

            @Override
            public void onDragStart() {
            }
        });

        presenter.attachView(this);
        presenter.start();

        // Posting defers the size read until the frame has been laid out, since before layout its
        // width and height can still be 0. The measured size is then handed to the presenter as
        // the canvas size.
        binding.framePreview.post(new Runnable() {
            @Override
            public void run() {
                presenter.applyCanvasSize(new JalvitiaSize(binding.framePreview.getWidth(),
                        binding.framePreview.getHeight()));
            }
        });
    }

    @Override
    public Bitmap getCanvasBitmap() {
        return binding.pathBlurView.getBlurredBitmap();
    }

    @Override
    public void showSections(List<PasteSection> sections) {
        // Clearing the map stops URLs from a previous list from receiving progress or file
        // updates.
        itemsByUrl.clear();
        List<PasteSectionView.Section> sectionList = new ArrayList<>();

        for (PasteSection section : sections) {
            List<IJalvitiaListItem> items = new ArrayList<>();
            for (PasteItem pasteItem : section.getPasteItems()) {
                PasteItemViewModel itemViewModel = new PasteItemViewModel(pasteItem, this);
                items.add(itemViewModel);

                // Several items can share one selected URL, so each URL keeps a list, and a
                // download for that URL updates every item in it. For example, two items with the
                // same URL in different sections end up in one list of two.
                List<PasteItemViewModel> itemsOfUrl = itemsByUrl.get(pasteItem.getSelectedUrl());
                if (itemsOfUrl == null) {
                    itemsOfUrl = new ArrayList<>();
                    itemsByUrl.put(pasteItem.getSelectedUrl(), itemsOfUrl);
                }
                itemsOfUrl.add(itemViewModel);
            }
            sectionList.add(new PasteSectionView.Section(section.getTitle(), section.getUrl(),
                    section.getSelectedUrl(), items));
        }

        binding.sectionView.setPasteSections(sectionList);
    }

    @Override
    public void showStepOne() {
        viewModel.setStepTwo(false);
        // Painting is allowed only in step one; showStepTwo turns touch off on the blur view and
        // shows the paste library instead.
        binding.pathBlurView.setTouchAble(true);
        binding.layoutFacePasteLib.setVisibility(View.GONE);
    }

    @Override
    public void showStepTwo() {
        viewModel.setStepTwo(true);
        binding.pathBlurView.setTouchAble(false);
        binding.layoutFacePasteLib.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStepThree() {
        binding.layoutFacePasteLib.setVisibility(View.GONE);
    }

    @Override
    public void showDownloadProgress(String url, float progress) {
        if (itemsByUrl.containsKey(url)) {
            for (PasteItemViewModel itemViewModel : itemsByUrl.get(url)) {
                itemViewModel.setProgress(progress);
            }
        }
    }

    @Override
    public void showDownloadedItem(String url, File file) {
        if (itemsByUrl.containsKey(url)) {
            for (PasteItemViewModel itemViewModel : itemsByUrl.get(url)) {
                itemViewModel.setFile(file);
            }
        }
    }

    @Override
    public void showHelp() {
        viewModel.setHelpShown(true);
    }

    @Override
    public void hideHelp() {
        viewModel.setHelpShown(false);
    }

    @Override
    public void showPreview(Bitmap original, Bitmap result) {
        binding.pathBlurView.setBitmaps(original, result);
    }

    @Override
    public void showSaveSuccess() {
        showToast(R.string.save_success);
    }

    @Override
    public void showSaveFailed() {
        showToast(R.string.save_failed);
    }

    @Override
    public void showCanvasSize(JalvitiaSize size) {
        // The blur view and the step two frame get the same pixel size, so whatever is rendered
        // into frameTwo covers the same area as the blurred picture.
        setViewSize(binding.pathBlurView, size);
        setViewSize(binding.frameTwo, size);
    }

    /**
     * This reuses the view's existing layout params, so the view must already have them. The new
     * size takes effect on the next layout pass.
     */
    private void setViewSize(View view, JalvitiaSize size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size.getWidth();
        layoutParams.height = size.getHeight();
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void resetCanvas() {
        pasteRender.renderAll();
    }

    @Override
    public void initStepTwo() {
        pasteRender.print(binding.frameTwo);
    }

    @Override
    public void onPastePicAdded() {
        binding.layoutFacePasteLib.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshBoard() {
        pasteRender.renderAll();
    }

    /**
     * PasteItemViewModel callbacks are forwarded unchanged to the presenter; the activity keeps no
     * download state of its own beyond itemsByUrl.
     */
    @Override
    public void startDownload(PasteItem pasteItem) {
        presenter.downloadItemImage(pasteItem);
    }

    @Override
    public void pasteImage(PasteItem pasteItem, File file) {
        presenter.applyDownloadedItem(pasteItem, file);
    }

    @Override
    protected void releaseResources() {
        presenter.destroy();
    }
}
