/*
 * Face-capture screen that shows the picked image, lets the user trace and erase a face region,
 * and passes the result on. The presenter arrives asynchronously from an injected Observable, and
 * the layout settles on its own schedule. attachPresenter runs from both callbacks but starts the
 * presenter only when both have happened, because onSizeChanged needs originImage's laid-out size.
 * From then on the presenter drives the screen through the FaceCaptureContract.View methods, and
 * the buttons and zoom gestures call back into it. onDestroyView cuts the subscription and
 * onDestroy destroys the presenter.
 */
package com.torbelor.psmaster.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.FaceCaptureContract;
import com.torbelor.model.template.FaceCapturePresenter;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.view.DrawPathView;
import com.torbelor.psmaster.view.EraseView;
import com.torbelor.psmaster.view.EraseViewFrameLayout;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FaceCaptureFragment extends BaseFragment implements FaceCaptureContract.View {
    @Bind(R.id.originImage)
    ImageView originImage;

    @Bind(R.id.drawPathView)
    DrawPathView drawPathView;

    @Bind(R.id.btnReset)
    ImageView btnReset;

    @Bind(R.id.capturePreview)
    EraseView capturePreview;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.safeLayer)
    View safeLayer;

    @Bind(R.id.erase_vg)
    EraseViewFrameLayout eraseViewFrameLayout;

    @Bind(R.id.zoom_view)
    ZoomableFrameLayout zoomableFrameLayout;

    /**
     * Set on the main thread by the subscription; it stays null until then, or for good if loading
     * fails, so every use checks it.
     */
    @Nullable
    FaceCapturePresenter presenter;

    /** Inject by Component */
    @Inject Observable<FaceCapturePresenter> presenterObservable;

    @Nullable @Inject INextIntent nextIntent;

    /**
     * Becomes true after the first global layout, when originImage has its real width and height.
     */
    private boolean previewReady = false;

    @Nullable
    private Subscription presenterSubscription;

    @OnClick(R.id.btnNext)
    public void nextClick(View view) {
        if (null != presenter) {
            presenter.save();
        }
    }

    @OnClick(R.id.btnCancel)
    public void backClick(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.btnReset)
    public void resetClick(View view) {
        if (null != presenter) {
            presenter.reset();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FaceCaptureActivity creates this component before its super.onCreate, so it exists here
        // even when the fragment is restored.
        ComponentManager.getInstance().getFaceCaptureComponent().inject(this);
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_face_capture, container, true);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the presenter is attached after the first layout pass only,
                // not on every relayout.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                previewReady = true;
                attachPresenter();
            }
        });

        // Stays disabled until the presenter calls setEraserEnabled(true).
        btnReset.setEnabled(false);

        zoomableFrameLayout.setCallback(new ZoomableFrameLayout.Callback() {
            @Override
            public void onZoomChanged(float scale) {
                // Zoom before the presenter arrives is ignored. After that, one scale value sets
                // the brush size, the preview stroke width and the eraser scale together.
                if (null != presenter) {
                    presenter.onBrushSizeChanged(scale);
                    capturePreview.setStrokeWidth(scale);
                    eraseViewFrameLayout.setScale(scale);
                }
            }
        });

        showLoading(false);
        // The presenter is produced on an io thread and delivered on the main thread, because the
        // success handler touches views.
        presenterSubscription = presenterObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FaceCapturePresenter>() {
                    @Override
                    public void call(FaceCapturePresenter presenter) {
                        FaceCaptureFragment.this.presenter = presenter;
                        attachPresenter();

                        hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "");
                        hideLoading();
                    }
                });
    }

    private void attachPresenter() {
        // Example: if the presenter is delivered before layout, this first call returns early and
        // the layout callback repeats it with both conditions true; in the reverse order, the
        // subscription's call is the one that starts it.
        if (previewReady && null != presenter) {
            presenter.attachView(this);
            drawPathView.setDrawPathCallback(presenter);

            presenter.onSizeChanged(new JalvitiaSize(originImage.getWidth(), originImage.getHeight()));

            presenter.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (null != presenterSubscription) {
            // Unsubscribing stops a late delivery from touching views that are being torn down.
            presenterSubscription.unsubscribe();
            presenterSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != presenter) {
            presenter.destroy();
        }
    }

    @Override
    public void showTip(int resId) {
        title.setText(resId);
    }

    @Override
    public void showImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only the image dimensions, without allocating pixels, to pick a
        // sample size for originImage's current size.
        options.inJustDecodeBounds = true;
        ImageFileUtil.decodeFileWithOrientation(file.getAbsolutePath(), options);

        int inSampleSize = SizeUtil.calculateInSampleSize(options,
                originImage.getWidth(), originImage.getHeight());
        options.inJustDecodeBounds = false;
        // BitmapFactory shrinks each side by this factor; e.g. 4 decodes a 4000×3000 file at
        // 1000×750, so memory use follows the view's size.
        options.inSampleSize = inSampleSize;

        Bitmap bitmap = ImageFileUtil.decodeFileWithOrientation(
                file.getAbsolutePath(), options);

        originImage.setImageBitmap(bitmap);
    }

    @Override
    public void showImageSize(JalvitiaSize size) {
        ViewGroup.LayoutParams layoutParams = drawPathView.getLayoutParams();
        layoutParams.width = size.getWidth();
        layoutParams.height = size.getHeight();

        drawPathView.setLayoutParams(layoutParams);
    }

    @Override
    public void showResultFile(File file) {
        Activity activity = getActivity();

        if (null != activity) {
            // Without a next step, the face file goes back to the caller as the "faceFile" extra.
            // With one, the next screen starts with REQUEST_CODE, and FaceCaptureActivity finishes
            // when that screen reports OK.
            if (null == nextIntent) {
                Intent data = new Intent();
                data.putExtra("faceFile", file);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                activity.startActivityForResult(nextIntent.createIntent(getActivity(), file),
                        FaceCaptureActivity.REQUEST_CODE);
            }
        }
    }

    @Override
    public void setEraserEnabled(boolean enabled) {
        btnReset.setEnabled(enabled);
        // safeLayer is visible exactly while the eraser is enabled.
        safeLayer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void drawPath(Path path, Paint paint, boolean isPreview) {
        drawPathView.setPreview(isPreview);
        drawPathView.drawPath(path, paint);
    }

    @Override
    public void showResultBitmap(Bitmap bitmap, JalvitiaPoint point) {
        capturePreview.setBitmap(bitmap);

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) capturePreview
                        .getLayoutParams();

        layoutParams.width = bitmap.getWidth();
        layoutParams.height = bitmap.getHeight();
        // The point is relative to drawPathView, so its left and top offsets are added; e.g. point
        // (20, 30) with drawPathView at (100, 50) gives margins (120, 80).
        layoutParams.leftMargin = point.getX() + drawPathView.getLeft();
        layoutParams.topMargin = point.getY() + drawPathView.getTop();

        capturePreview.setLayoutParams(layoutParams);
        capturePreview.setVisibility(View.VISIBLE);

        eraseViewFrameLayout.getEraseViewHitRect();
    }

    @Override
    public void hideGuide() {
        capturePreview.clear();
        capturePreview.setVisibility(View.GONE);
        // Clears the cut-out preview and returns the eraser layer to its initial state.
        eraseViewFrameLayout.reset();
    }

    @Override
    public void showGuide() {
        getActivity().startActivity(new Intent(getActivity(), FaceCaptureGuideActivity.class));
    }

    @Override
    public void showSavedFile(File faceFile) {
        capturePreview.saveTo(faceFile);
    }
}
