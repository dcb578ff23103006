/*
 * Lets the user crop a face from a chosen image, checks that the crop contains a face, and passes
 * a saved copy to the next step. The image path arrives as an argument, and the crop view is held
 * to one fixed proportion. Pressing next runs face detection on an I/O thread. A negative result
 * or any error shows a toast; otherwise the cropped bitmap is written as a JPEG to the cache
 * directory by a second background job, after which FaceMorphSecondActivity starts with the file
 * path and this activity finishes. The loading state shown in next is hidden on every outcome.
 */
package com.torbelor.psmaster.facemorph;

import activitystarter.Arg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.util.BitmapUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.ImageCropView;
import com.ster.animal.morph.HamProcessing;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FaceMorphActivity extends BaseNoFragmentActivity {
    @Bind(R.id.crop_view)
    ImageCropView mCropView;

    /**
     * FaceMorphActivityStarter reads and writes this field under its argument key.
     */
    @Arg String mTargetImagePath;

    @OnClick(R.id.btnBack)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.next)
    void next() {
        showLoading(false);
        // The crop is taken on the main thread before the background job starts, and the same
        // bitmap is reused by the save step.
        final Bitmap bitmap = mCropView.getCroppedBitmap();

        // 检测人脸，失败时提示，成功时保存到本地缓存，启动下一个 Activity
        Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return detectFace();
            }

            // 检测人脸
            public Integer detectFace() throws Exception {
                HamProcessing hamProcessing = HamProcessing.getInstance(FaceMorphActivity.this);
                // The crop is scaled to 448 by 548 without filtering before detection, which
                // matches the proportion set on the crop view in onCreate.
                Bitmap hamInput = Bitmap.createScaledBitmap(bitmap, 448, 548, false);
                int[] faces = hamProcessing.detectFaces(hamInput);

                // Only the first element is read and treated as the count. An empty array throws
                // here, and that reaches the error handler below.
                return faces[0];
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer faceCount) {
                        onDetected(faceCount);
                    }

                    public void onDetected(Integer faceCount) {
                        // Only a negative value counts as failure, and any value of zero or more
                        // goes on to saving. Loading is not hidden on that branch because the save
                        // step hides it.
                        if (faceCount < 0) {
                            Toast.makeText(FaceMorphActivity.this, "未检测到人脸，请重新选择",
                                    Toast.LENGTH_SHORT).show();
                            hideLoading();
                        } else {
                            saveToCacheAndOpen(bitmap);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any exception during detection, including one from scaling or from an
                        // empty result, shows the same message as a failed detection.
                        Toast.makeText(FaceMorphActivity.this, "未检测到人脸，请重新选择",
                                Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
    }

    @Override
    protected void preCreate() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置用户要装扮的人脸
        mCropView.setRatio(0.81751823f);
        mCropView.setImage(mTargetImagePath);
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {

    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_face_morph, parentView);
    }

    @Override
    protected void releaseResources() {

    }

    private void saveToCacheAndOpen(final Bitmap bitmap) {
        // Named from the current time in milliseconds, so each save writes a new file in the app
        // cache directory.
        final File cacheFile = new File(getCacheDir(), System.currentTimeMillis() + ".jpeg");

        // 保存到本地缓存，启动下一个 Activity
        Single.fromCallable(new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                return save();
            }

            // 保存到本地缓存
            public Boolean save() throws Exception {
                BitmapUtil.saveBitmap(bitmap, cacheFile.getAbsolutePath(), Bitmap.CompressFormat.JPEG);
                // Returns true whenever saveBitmap returns without throwing, so a failure has to
                // surface as an exception to reach the error handler.
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean saved) {
                        onSaved(saved);
                    }

                    // 启动下一个 Activity
                    public void onSaved(Boolean saved) {
                        hideLoading();
                        // Passes the cache path on, then finishes so that Back does not return to
                        // the crop screen.
                        FaceMorphSecondActivityStarter.start(FaceMorphActivity.this, cacheFile.getAbsolutePath());
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A save error keeps the user on this screen with loading hidden, so next
                        // can be tried again.
                        Toast.makeText(FaceMorphActivity.this, R.string.save_failed,
                                Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
    }
}
