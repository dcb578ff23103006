/*
 * Shows one comment image full screen and lets the user save it to the device or share it.
 * onViewsReady starts a spinning progress indicator and loads url with Glide, and sets imageLoaded
 * once the drawable is ready; download and share do nothing until then. Both actions get the
 * original file through Glide on an IO thread and handle the result on the main thread. Download
 * copies the file into a FileManager file, tracked by downloadState. Share hands Glide's cached
 * path to the share screen. The loading overlay serves as the downloading indicator and then as a
 * saved confirmation that holds and fades out.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.FileUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.share.ShareActivityStarter;
import com.torbelor.psmaster.view.PinchImageView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentImagePreviewActivity extends BaseNoFragmentActivity {
    // 0: not saved, 1: saving, 2: saved
    private int downloadState;

    @Inject
    FileManager fileManager;
    /**
     * The image address, used for display, for fetching the original file, and for deriving the
     * saved file's type and name in saveImage.
     */
    @Arg
    String url;
    @Bind(R.id.iv)
    PinchImageView mIv;
    @Bind(R.id.loading)
    ViewGroup mLoading;
    @Bind(R.id.progress_bar)
    View mProgressBar;
    @Bind(R.id.done_iv)
    ImageView mDongIv;
    @Bind(R.id.tv)
    TextView mTv;

    /**
     * Set only in onResourceReady. A failed load leaves it false, so download and share stay
     * inert.
     */
    private boolean imageLoaded;
    /**
     * Built on the first showSavedState call and reused afterwards, so its running state can block
     * overlapping confirmations.
     */
    private AnimatorSet savedAnimator;
    /**
     * Kept so onDestroy can cancel the rotation, which never ends on its own.
     */
    private ObjectAnimator progressAnimator;

    {
        // Only onDownloadClick moves 0 to 1. saveImage sets 2 on success, and every failure path
        // resets to 0. While the state is 1, further download taps fall through both branches and
        // do nothing.
        downloadState = 0;
    }

    @OnClick(R.id.iv)
    void onClick() {
        finish();
    }

    @OnClick(R.id.bottom)
    void onBottomClick() {
        // Nothing to do, just add a click listener to consume.
    }

    @OnClick(R.id.download)
    void onDownloadClick() {
        if (imageLoaded) {
            if (downloadState == 0) {
                // Begin to download
                downloadState = 1;
                showDownloading();
                // Glide's blocking get() runs on Schedulers.io(). Results come back on the main
                // thread, because saveImage and the failure handler change views.
                createImageFileSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String imagePath) {
                                onResult(imagePath);
                            }

                            public void onResult(String imagePath) {
                                saveImage(imagePath);
                            }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    onFailure(throwable);
                                }

                                public void onFailure(Throwable throwable) {
                                    // Resetting to 0 and hiding the overlay lets the user tap
                                    // download again to retry.
                                    showToast("保存失败");
                                    downloadState = 0;
                                    mLoading.setVisibility(View.GONE);
                                }
                            }
                        );
            } else if (downloadState == 2) {
                // Already saved: a tap replays the saved confirmation instead of copying the file
                // again.
                showSavedState();
            }
        }
    }


    @OnClick(R.id.share)
    void onShareClick() {
        if (imageLoaded) {
            // Share does not touch downloadState, so it can run while a save is in progress or
            // after one.
            Single<String> imageFileSingle = createImageFileSingle();
            imageFileSingle
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String imagePath) {
                            onResult(imagePath);
                        }

                        public void onResult(String imagePath) {
                            // The share screen gets Glide's own cached file path, not a copy made
                            // through FileManager.
                            ShareActivityStarter.start(CommentImagePreviewActivity.this, imagePath);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onFailure(throwable);
                        }

                        public void onFailure(Throwable throwable) {

                        }
                    });

        }
    }

    @Override
    protected void preCreate() {
        ComponentManager.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fade transition for opening. finish applies the same pair for closing.
        overridePendingTransition(R.anim.alpha_0_to_1, R.anim.alpha_1_to_0);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_comment_image_preview, parent);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onViewsReady() {
        // The spinner starts before the request, so it turns while Glide fetches the image.
        startProgressRotation();
        Glide.with(this)
                .load(url)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves error handling to Glide. The overlay stays
                        // visible and imageLoaded stays false.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Hides the overlay once the drawable arrives. Returning false lets Glide
                        // still set it into mIv.
                        mLoading.setVisibility(View.GONE);
                        imageLoaded = true;
                        return false;
                    }
                })
                .into(mIv);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_0_to_1, R.anim.alpha_1_to_0);
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {

    }

    /**
     * Nothing runs until subscribe, and each subscription, whether download or share, resolves the
     * file again.
     */
    private Single<String> createImageFileSingle() {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getImageFilePath();
            }

            public String getImageFilePath() throws Exception {
                // Uses the application context so the request is not bound to this activity's
                // lifecycle. SIZE_ORIGINAL fetches the unresized source file. get() blocks until
                // the file is on disk.
                return Glide
                        .with(CommentImagePreviewActivity.this.getApplicationContext())
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                        .getAbsolutePath();
            }
        });
    }

    /**
     * Runs on the main thread, since the subscriber in onDownloadClick observes there, so the file
     * copy also runs on that thread.
     */
    private void saveImage(String imagePath) {
        FileType fileType = ImageFileUtil.parseFileType(url);

        // If parseFileType returns null for the url, the state goes back to 0 and the overlay
        // hides without a toast.
        if (fileType != null) {
            // The saved file takes the url's base name and is described as a TEMPLATE file in the
            // SD_CARD directory; fileManager turns that description into the target file.
            String fileName = ImageFileUtil.getFileNameWithoutExtension(url);
            final JalvitiaFileDesc fileDesc = JalvitiaFileDesc.builder()
                    .setFileType(fileType)
                    .setFileSource(FileSource.TEMPLATE)
                    .setFileDir(FileDir.SD_CARD)
                    .setFileName(fileName)
                    .build();

            final JalvitiaFile file = fileManager.createFile(fileDesc);

            try {
                // Copies from Glide's cache file into the new file, then passes the new path to
                // ImageFileUtil.scanMediaFile. An IOException from either call sends control to
                // the catch block.
                FileUtil.copyFile(new File(imagePath), file.getFile().getAbsoluteFile());
                ImageFileUtil.scanMediaFile(CommentImagePreviewActivity.this, file.getFile().getAbsolutePath());

                showSavedState();
                downloadState = 2;
            } catch (IOException e) {
                e.printStackTrace();
                downloadState = 0;
                mLoading.setVisibility(View.GONE);
                showToast("保存失败");
            }

        } else {
            downloadState = 0;
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the overlay into its downloading look: spinner shown, done icon hidden, downloading
     * label. INVISIBLE keeps the icon's space in the layout.
     */
    private void showDownloading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mDongIv.setVisibility(View.INVISIBLE);
        mTv.setText("下载中...");
        mLoading.setVisibility(View.VISIBLE);
    }

    private void showSavedState() {
        // The first call builds a 1000 ms hold followed by a 500 ms fade, 1.5 s in all, after
        // which the overlay is set to GONE. On later calls it returns early while that sequence is
        // still running, so repeated taps do not restart it.
        if (savedAnimator == null) {
            savedAnimator = new AnimatorSet();
            // Animating alpha from 1 to 1 is a pure delay. It also sets alpha back to 1 at the
            // start, which matters on replays because the previous fade left the overlay at 0.
            ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(mLoading, "alpha", 1f, 1f);
            holdAnimator.setDuration(1000);

            ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(mLoading, "alpha", 1f, 0f);
            fadeOutAnimator.setDuration(500);
            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mLoading.setVisibility(View.GONE);
                }
            });

            savedAnimator.playSequentially(holdAnimator, fadeOutAnimator);
        } else if (savedAnimator.isRunning()) {
            return;
        }

        // Switches the overlay to its saved look: spinner hidden, done icon shown, saved label. It
        // is then made visible before the hold-and-fade starts.
        mProgressBar.setVisibility(View.INVISIBLE);
        mDongIv.setVisibility(View.VISIBLE);
        mTv.setText("已存到本地");
        mLoading.setVisibility(View.VISIBLE);
        savedAnimator.start();
    }

    private void startProgressRotation() {
        // Animates 0 to 360 degrees over 1000 ms with a linear interpolator and infinite repeats,
        // which gives a steady one turn per second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mProgressBar, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        progressAnimator = animator;
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before onViewsReady created the animator. Cancelling
        // stops the infinite rotation before the base class tears down.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }
}
