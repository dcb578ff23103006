/*
 * Lets the user paint over parts of a photo to blend them away. The original bitmap is loaded from
 * the injected target. Each finished stroke on the mask overlay is blended into the newest image
 * off the main thread. Ok overlays the newest image onto the target and closes. bitmapHistory is
 * the shared state: its last entry is what is shown and edited, and undo removes it. The stroke
 * width is the pen size chosen on the point view divided by the current zoom.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.opencv.CVUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InpaintActivity extends BaseNoFragmentActivity {
    @Bind(R.id.zoomableFrameLayout) ZoomableFrameLayout mZoomableFrameLayout;
    @Bind(R.id.imagePreview) ImageView mImageView;
    @Bind(R.id.point_view) PointView mPointView;
    @Bind(R.id.inpaint_mask) InpaintMask mMask;
    @Bind(R.id.undo) View mUndoView;

    /**
     * Each use goes through flatMap, so the work runs for every target the observable emits.
     */
    @Inject Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable;
    /**
     * Pen width in pixels for the selected point, before dividing by the zoom; it comes from one
     * of four dimension resources.
     */
    private int penWidth;

    /**
     * Ordered oldest to newest; applyInpaint keeps it at no more than five entries.
     */
    private List<Bitmap> bitmapHistory = new LinkedList<>();

    @OnClick(R.id.undo)
    void onUndoClick() {
        // The button is enabled only with more than one entry, so at least one image remains here
        // for getLastBitmap.
        bitmapHistory.remove(getLastBitmap());
        mImageView.setImageBitmap(getLastBitmap());
        updateUndoButton();
    }

    @OnClick(R.id.help)
    void onHelpClick() {
        startActivity(new Intent(this, InpaintHelpActivity.class));
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.ok)
    void onOkClick() {
        showLoading(false);

        targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(
                            ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        // The newest edited image, not the loaded original, is what gets overlaid
                        // onto the target.
                        return target.overlayBitmap(getLastBitmap());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideLoading();
                        // The screen finishes only on success; on failure it stays open with the
                        // edits in place.
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        showError(throwable);
                    }
                });
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_inpaint, parent);
    }

    @Override
    protected void handleArguments(Bundle arguments) {

    }

    @Override
    public void onViewsReady() {
        mZoomableFrameLayout.setCallback(new ZoomableFrameLayout.Callback() {
            @Override
            public void onZoomChanged(float zoomFactor) {
                // Example: penWidth 30 at zoom 2 gives a mask stroke of 15; the int cast
                // truncates, so 25 at zoom 2 gives 12.
                mMask.setStrokeWidth(
                        (int) (InpaintActivity.this.penWidth / zoomFactor));
            }
        });

        mPointView.setCallback(new PointView.Callback() {
            @Override
            public void onPointSelected(int index) {
                // An index outside 0 to 3 leaves penWidth unchanged.
                switch (index) {
                    case 0:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_1);
                        break;
                    case 1:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_2);
                        break;
                    case 2:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_3);
                        break;
                    case 3:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_4);
                        break;
                }

                // Uses the same formula as onZoomChanged, so a size change made while zoomed
                // matches the current scale.
                mMask.setStrokeWidth((int) (InpaintActivity.this.penWidth /
                        mZoomableFrameLayout.getScaleFactor()));
            }
        });

        mMask.setCallback(new InpaintMask.Callback() {
            @Override
            public void onMaskReady(Bitmap maskBitmap) {
                applyInpaint(maskBitmap);
            }
        });

        // Stays disabled until the history holds more than one image.
        mUndoView.setEnabled(false);

        addSubscription(targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(
                            ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.getFile();
                    }
                })
                .flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(final BitmapCacheFileTarget.BitmapCache cache) {
                        Bitmap bitmap = cache.getFirstBitmap();
                        // This runs on the io thread before the bitmap reaches the main thread,
                        // and it becomes the first history entry.
                        bitmapHistory.add(bitmap);
                        return Observable.just(bitmap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(final Bitmap bitmap) {
                        hideLoading();
                        mImageView.setImageBitmap(bitmap);

                        // Posted so the sizes are read after mImageView is laid out with the new
                        // bitmap; before layout its width and height can still be zero.
                        mImageView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The mask is sized to what SizeUtil.fitSize returns for the
                                // bitmap within the image view's bounds. applyInpaint later scales
                                // the mask to the bitmap's full pixel size.
                                JalvitiaSize visibleSize = SizeUtil.fitSize(
                                        new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight()),
                                        new JalvitiaSize(mImageView.getWidth(), mImageView.getHeight()));
                                ViewGroup.LayoutParams params = mMask.getLayoutParams();
                                params.width = visibleSize.getWidth();
                                params.height = visibleSize.getHeight();
                                mMask.setLayoutParams(params);
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        showError(throwable);
                    }
                }));
    }

    @Override
    protected void preCreate() {
        // Fills targetObservable before onViewsReady and the click handlers use it.
        ComponentManager.getInstance().getSmearTargetComponent().inject(this);
    }

    @Override
    protected void releaseResources() {

    }

    private void applyInpaint(final Bitmap maskBitmap) {
        showLoading(false);
        Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception{
                // Each stroke edits the newest image, so strokes build on one another.
                Bitmap srcBitmap = getLastBitmap();
                // The mask is stretched to the source's pixel size without filtering, so both
                // inputs to blendBitmaps match. Example: a 540x720 mask over a 1080x1440 photo is
                // doubled in each direction.
                Bitmap dstBitmap = CVUtil.blendBitmaps(srcBitmap,
                        Bitmap.createScaledBitmap(maskBitmap, srcBitmap.getWidth(),
                                srcBitmap.getHeight(), false));
                // Example: with five entries, the oldest is removed (5 to 4) and the new one is
                // added (back to 5). After enough strokes the original is dropped, and undo can
                // step back at most four times.
                if (bitmapHistory.size() >= 5) {
                    bitmapHistory.remove(0);
                }

                bitmapHistory.add(dstBitmap);

                return dstBitmap;
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap dst) {
                hideLoading();
                mImageView.setImageBitmap(dst);
                // The history now holds at least two entries, so undo becomes available.
                updateUndoButton();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure clears the loading state and shows the error, and the image shown
                // stays as it was.
                hideLoading();
                showError(throwable);
            }
        });
    }

    private void updateUndoButton() {
        // Enabled only when there is an older image to return to.
        mUndoView.setEnabled(bitmapHistory.size() > 1);
    }

    private Bitmap getLastBitmap() {
        // Throws IndexOutOfBoundsException if the history is empty.
        return bitmapHistory.get(bitmapHistory.size() - 1);
    }
}
