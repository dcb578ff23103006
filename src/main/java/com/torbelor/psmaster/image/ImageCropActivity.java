/*
 * Shows an image behind a movable crop rectangle and relays the user's drags, pinches and button
 * presses to a crop presenter that arrives asynchronously. Extras from the intent supply the image
 * file and initial crop values, and preCreate builds the Dagger subcomponent from that file and
 * injects an Observable that yields the presenter. When the views are ready, the activity
 * subscribes on an IO thread and attaches itself on the main thread. It hands the presenter the
 * measured preview size once both are known. The presenter calls back through showSize,
 * showCropRegion and showFile, and the activity mirrors the crop insets into a data-bound
 * ViewModel and into the corner points used to hit-test touches.
 */
package com.torbelor.psmaster.image;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.image.ImageCropContract;
import com.torbelor.model.image.ImageCropModule;
import com.torbelor.model.image.ImageCropPresenter;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityImageCropBinding;
import com.torbelor.psmaster.util.SensitiveScaleGestureDetector;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class ImageCropActivity extends BaseNoFragmentActivity implements ImageCropContract.View {
    /**
     * Filled by ImageCropActivityIntentBuilder.injectExtras from the keys "target", "x" and "y";
     * each field is null when its key is absent.
     */
    @Extra File imageFile;
    @Extra Integer cropX;
    @Extra Integer cropY;

    /**
     * Emits the presenter; it is subscribed once, in onViewsReady.
     */
    @Inject Observable<ImageCropPresenter> presenterObservable;
    /**
     * Null until the observable emits, so every use checks it first; clicks and gestures before
     * then are ignored.
     */
    @Nullable ImageCropContract.Presenter presenter;

    private ActivityImageCropBinding binding;

    /**
     * Bound into the layout in createContent, so it must be created in preCreate before that
     * binding happens.
     */
    private ViewModel viewModel;

    // The radius of the crop bar.
    private int barRadius;

    private ImageCropComponent component;

    /**
     * Kept so releaseResources can unsubscribe and stop the presenter callback from running after
     * teardown.
     */
    @Nullable private Subscription presenterSubscription;

    /**
     * Preview size that layout has measured but that has not been sent yet because the presenter
     * had not arrived; sendPendingSize clears it after sending.
     */
    @Nullable private JalvitiaSize pendingSize;

    // The top-left point of crop region.
    private JalvitiaPoint topLeft = new JalvitiaPoint(0, 0);
    // The top-right point of crop region.
    private JalvitiaPoint topRight = new JalvitiaPoint(0, 0);
    // The bottom-left point of crop region.
    private JalvitiaPoint bottomLeft = new JalvitiaPoint(0, 0);
    // The bottom-right point of crop region.
    private JalvitiaPoint bottomRight = new JalvitiaPoint(0, 0);

    public class ViewModel extends BaseObservable {
        private int left;
        private int top;
        private int right;
        private int bottom;

        /**
         * Stores all four insets before any notification, so each bound property reads the new
         * values when it is notified.
         */
        public void setInsets(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;

            // Data binding property ids of left, top, right and bottom
            notifyPropertyChanged(75);
            notifyPropertyChanged(119);
            notifyPropertyChanged(97);
            notifyPropertyChanged(14);
        }

        @Bindable
        public int getLeft() {
            return left;
        }

        @Bindable
        public int getTop() {
            return top;
        }

        @Bindable
        public int getRight() {
            return right;
        }

        @Bindable
        public int getBottom() {
            return bottom;
        }
    }

    /**
     * Changes the view's existing layout params in place and reassigns them, so the new width and
     * height take effect on the next layout; the view must already have layout params.
     */
    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Ends the activity; a result set earlier through showFile is what the caller receives.
     */
    @Override
    public void reset() {
        finish();
    }

    @Override
    public void showImage(File imageFile) {
        binding.imagePreview.setImageURI(Uri.fromFile(imageFile));
    }

    /**
     * Resizes the crop container, which is the area that the crop-region insets are measured
     * within.
     */
    @Override
    public void showSize(JalvitiaSize size) {
        setViewSize(binding.cropCoverContainer, size.getWidth(), size.getHeight());
    }

    /**
     * Converts insets from the container's edges into corner points. For example, a 1000x800
     * container with insets 50, 40, 100 and 60 gives topLeft (50, 40) and bottomRight (900, 740).
     * The corners use the container's current laid-out size, not a size just requested through
     * showSize.
     */
    @Override
    public void showCropRegion(int left, int top, int right, int bottom) {
        View baseView = this.binding.cropCoverContainer;

        topLeft.setLocation(left, top);
        topRight.setLocation(baseView.getWidth() - right, top);
        bottomLeft.setLocation(left, baseView.getHeight() - bottom);
        bottomRight.setLocation(baseView.getWidth() - right, baseView.getHeight() - bottom);

        viewModel.setInsets(left, top, right, bottom);
    }

    /**
     * Hands the cropped file back as the RESULT_OK extra "file" without finishing; closing is left
     * to reset.
     */
    @Override
    public void showFile(JalvitiaFile file) {
        Intent intent = new Intent();
        intent.putExtra("file", file.getFile());
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityImageCropBinding.inflate(inflater, container, true);
        binding.setViewModel(viewModel);
    }

    /**
     * imageFile must be filled here before preCreate builds ImageCropModule from it.
     */
    @Override
    protected void handleArguments(Bundle savedInstanceState) {
        // Reads extras from Intent.
        ImageCropActivityIntentBuilder.injectExtras(getIntent(), this);
    }

    /**
     * Builds the view model and the activity's subcomponent; the injected presenterObservable is
     * only subscribed later, in onViewsReady.
     */
    @Override
    protected void preCreate() {
        barRadius = this.getResources().getDimensionPixelOffset(R.dimen.image_crop_bar_radius);
        viewModel = new ViewModel();

        // Kept in a field and dropped in releaseResources.
        component = ComponentManager.getInstance()
                .getApplicationComponent()
                .imageCropComponent(new ImageCropModule(imageFile));

        component.inject(this);
    }

    /**
     * Starts presenter delivery, size measurement and touch handling; the first two finish in
     * either order, so both call sendPendingSize.
     */
    @Override
    public void onViewsReady() {
        super.onViewsReady();

        showLoading(false);

        // The presenter is created on an IO thread and the callbacks run on the main thread
        // because they touch views. On success the view is attached, the initial crop values are
        // passed, any waiting size is sent and the overlay is shown. On error the error is shown
        // and loading is hidden.
        presenterSubscription = presenterObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ImageCropPresenter>() {
                    @Override
                    public void call(ImageCropPresenter presenter) {
                        ImageCropActivity.this.presenter = presenter;
                        ImageCropActivity.this.presenter.attachView(ImageCropActivity.this);
                        ImageCropActivity.this.presenter.updateCropRegion(ImageCropActivity.this.cropX, ImageCropActivity.this.cropY);

                        sendPendingSize();

                        // The crop overlay stays hidden until the presenter has been attached.
                        binding.scope.setVisibility(View.VISIBLE);
                        hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                        hideLoading();
                    }
                });

        // Waits for the first layout pass, because the preview's width and height are zero before
        // it; the listener removes itself, so the size is captured once.
        binding.imagePreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.imagePreview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ImageCropActivity.this.pendingSize = new JalvitiaSize(binding.imagePreview.getWidth(), binding.imagePreview.getHeight());
                sendPendingSize();
            }
        });

        binding.cropCoverContainer.setOnTouchListener(touchListener);
    }

    /**
     * Whichever of the presenter or the size arrives second triggers the send; clearing
     * pendingSize stops it from being sent twice.
     */
    private void sendPendingSize() {
        if (presenter != null && pendingSize != null) {
            presenter.setTargetSize(pendingSize);
            pendingSize = null;
        }
    }

    /**
     * Unsubscribing first means a presenter still being created on the IO thread never reaches the
     * success callback after teardown.
     */
    @Override
    protected void releaseResources() {
        if (presenterSubscription != null) {
            presenterSubscription.unsubscribe();
            presenterSubscription = null;
        }
        component = null;
    }

    /**
     * Routes gestures on the crop container. Once any event in a gesture has seen two or more
     * pointers, the rest of that gesture, until UP or CANCEL, goes to the scale detector, which
     * drives setAspectRatio. Otherwise, a press strictly inside the crop rectangle followed by
     * moves drags the crop through presenter.moveCrop.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float lastRawX;
        private float lastRawY;

        private boolean dragging;
        private boolean pressedInside;
        private int pointerCount;

        private SensitiveScaleGestureDetector scaleDetector;

        {
            // pressedInside starts false, so moves that come before any ACTION_DOWN do not drag.
            dragging = true;
            pressedInside = false;
            pointerCount = 0;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Created lazily on the first touch, with the activity as context.
            if (scaleDetector == null) {
                scaleDetector = new SensitiveScaleGestureDetector(ImageCropActivity.this,
                        new SensitiveScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(SensitiveScaleGestureDetector detector) {
                        if (ImageCropActivity.this.presenter != null) {
                            // The detector's scale factor for this event is passed straight to the
                            // presenter.
                            ImageCropActivity.this.presenter.setAspectRatio(detector.getScaleFactor());
                        }
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(SensitiveScaleGestureDetector detector) {
                        return true;
                    }

                    @Override
                    public void onScaleEnd(SensitiveScaleGestureDetector detector) {

                    }
                });
            }

            boolean consumed = true;

            // Keeps the highest pointer count seen in the current gesture, so lifting one of two
            // fingers still routes to the scale detector; for example, counts 1, 2, 1 keep it at
            // 2.
            pointerCount = Math.max(pointerCount, event.getPointerCount());

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Reset before the check below, so the final UP goes to the single-pointer
                    // branch, where it matches no case.
                    pointerCount = 0;

                    break;
                default:
            }

            if (pointerCount > 1) {
                consumed = scaleDetector.onTouchEvent(event);
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = true;
                        pressedInside = false;

                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();

                        float touchX = event.getX();
                        float touchY = event.getY();

                        // The comparisons are strict, so a press exactly on the crop edge counts
                        // as outside and starts no drag.
                        if (touchX > topLeft.getX() && touchX < bottomRight.getX() &&
                                touchY > topLeft.getY() && touchY < bottomRight.getY()) {
                            pressedInside = true;
                        } else {
                            dragging = false;
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();

                        // Moves without a press inside the rectangle only update the last
                        // position.
                        if (dragging && pressedInside) {
                            if (presenter != null) {
                                // Raw screen coordinates keep the deltas independent of the view's
                                // own movement. The int cast truncates: 100.0 to 100.7 sends 0,
                                // and the 0.7 is carried over to the next move.
                                int dx = (int) (rawX - lastRawX);
                                int dy = (int) (rawY - lastRawY);
                                presenter.moveCrop(dx, dy);
                                rawX = lastRawX + dx;
                                rawY = lastRawY + dy;
                            }
                        }

                        // Updated on every move, dragging or not, so the next delta is measured
                        // from the last position sent.
                        lastRawX = rawX;
                        lastRawY = rawY;

                        break;

                    default:
                        break;
                }
            }

            return consumed;
        }
    };

    /**
     * Back asks the presenter to cancel and OK asks it to save; both do nothing until the
     * presenter has arrived.
     */
    @OnClick({R.id.btnBack, R.id.btnOk})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (presenter != null) {
                    presenter.cancel();
                }

                break;

            case R.id.btnOk:
                if (presenter != null) {
                    presenter.save();
                }

                break;
            default:
        }
    }
}
