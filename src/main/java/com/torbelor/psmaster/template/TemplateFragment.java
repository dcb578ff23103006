/*
 * Displays one template screen and drives its comment and bookmark flow around a
 * TemplatePresenter. onCreate injects dependencies and builds the presenter. onActivityCreated
 * fills the header views, wires the TemplateView and InputView callbacks and starts the presenter,
 * and the TemplateContract.View methods push presenter results back into the views. The comment
 * input replaces the toolbar while the keyboard is open, and a global-layout listener on the root
 * watches the keyboard; that listener is detached while the image picker runs and re-attached
 * afterwards. Sharing first gets a local copy of the cover image off the main thread, then opens
 * the share screen.
 */
package com.torbelor.psmaster.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.model.AppConfig;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;
import com.torbelor.model.util.FileUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.eventbus.CommentEvent;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.share.ShareActivityStarter;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.util.FrescoUtil;
import com.torbelor.psmaster.view.ClickAnimationImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shows one template with its author, usage count, comments and a comment input bar. The template
 * must be set through TemplateFragmentBuilder before onCreate, because onCreate builds the
 * presenter from template.getRecommendId().
 */
@FragmentWithArgs
public class TemplateFragment extends BaseFragment implements
        TemplateContract.View {
    @Bind(R.id.avatar)
    SimpleDraweeView mAvatar;
    @Bind(R.id.authorName)
    TextView mName;
    @Bind(R.id.usedTimes)
    TextView mUsedTimes;

    @Bind(R.id.template_view)
    TemplateView mTemplateView;

    @Bind(R.id.bookmark)
    ClickAnimationImageView mBookmarkView;

    @Inject
    ApiService apiService;

    @Inject
    AppConfig appConfig;

    @Inject
    KeyboardHeightCache keyboardHeightCache;

    @Arg
    DiscoverTemplate template;

    @Bind(R.id.toolbar)
    ViewGroup mToolbar;

    @Bind(R.id.input_container)
    InputView mInputView;

    @Bind(R.id.root)
    ViewGroup mRootView;

    @Inject
    FileManager fileManager;

    @Inject
    NativeAdManager nativeAdManager;

    /**
     * Built in onCreate and destroyed in onDestroyView; the input callbacks and TemplateView's
     * callback both lead into it.
     */
    private TemplateContract.Presenter presenter;

    /**
     * Kept in a field so the same instance can be removed from and re-added to the root's
     * ViewTreeObserver around the image picker.
     */
    private SizeUtil.KeyboardResizeListener keyboardResizeListener;

    /**
     * Set on the template view only while the keyboard is open, so any touch there hides the
     * keyboard; returning false leaves the touch unconsumed, so the template view still handles
     * it.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mInputView.hideKeyboard();
            return false;
        }
    };

    /**
     * Built in onCreate; bookmarking and commenting both need a logged-in user who also has a
     * mobile number.
     */
    private LoginSp loginSp;

    @OnClick(R.id.btnBack)
    void back() {
        getActivity().finish();
    }

    @OnClick(R.id.share)
    void onShareClick() {
        // The callable runs on the io scheduler and the result is handled on the main thread. A
        // cached Fresco file for the cover's effect picture is reused when one exists; otherwise
        // downloadImage fetches it, and it returns null after an IOException.
        Single.<String>fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String imageUrl = template.getCover().getEffectPic();
                File cachedFile = FrescoUtil.getCachedFile(imageUrl);
                return cachedFile == null
                        ? downloadImage(imageUrl)
                        : cachedFile.getAbsolutePath();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String imageFilePath) {
                        if (imageFilePath == null) {
                            throw new RuntimeException("图片下载失败");
                        }
                        // The share link is the configured base URL plus share/template_recommend/
                        // plus the recommend id, so id 42 gives the base URL followed by
                        // share/template_recommend/42.
                        String url = appConfig.getHost().getBaseUrl()
                                + "share/template_recommend/"
                                + template.getRecommendId();

                        ShareActivityStarter.start(getContext(), imageFilePath, url);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors thrown by the image lookup or download reach this action, which
                        // shows a single toast.
                        showToast("分享失败");
                    }
                });
    }

    @OnClick(R.id.bookmark)
    void onBookmarkClick() {
        // A user who is logged out, or logged in without a mobile number, is sent to LoginActivity
        // and nothing is bookmarked.
        if (!loginSp.isLoggedIn() || !loginSp.hasMobile()) {
            openLogin();
            return;
        }

        // The new state is the inverse of the current selection. The button, presenter and
        // template view all change before any server answer. onBookmarkFailed is what later
        // restores a given state and shows a failure toast.
        boolean isCheck = !mBookmarkView.isSelected();
        mBookmarkView.setChecked(isCheck, true);

        presenter.setBookmark(isCheck);

        mTemplateView.updateBookmarkState(isCheck);
    }

    @OnClick(R.id.make)
    void onMakeClick() {
        MakeTemplateClickHandler.handleClick(this, getActivity(), template, apiService);
    }

    @OnClick(R.id.comment)
    void onCommentClick() {
        if (!loginSp.isLoggedIn() || !loginSp.hasMobile()) {
            openLogin();
            return;
        }

        // The toolbar and input swap places here; onKeyboardClosed swaps them back, so closing the
        // keyboard also ends comment entry.
        mToolbar.setVisibility(View.GONE);
        mInputView.setVisibility(View.VISIBLE);
        mInputView.focusInput();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the presenter below is built from the injected
        // apiService and nativeAdManager.
        ComponentManager.getInstance()
                .getApplicationComponent()
                .inject(this);

        presenter = new TemplatePresenter(apiService, template.getRecommendId(), nativeAdManager);
        presenter.attachView(this);
        loginSp = new LoginSp(getContext());
    }

    /**
     * 子线程中
     */
    @Nullable
    private String downloadImage(String imageUrl) {
        // Streams the URL into a new cache file, created through fileManager with a file type
        // parsed from the URL, and returns that file's absolute path. An IOException from
        // connecting, reading or copying yields null, which onShareClick reports as a failed
        // share.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream in = connection.getInputStream();

            JalvitiaFileDesc desc = JalvitiaFileDesc.builder()
                    .setFileType(ImageFileUtil.parseFileType(imageUrl))
                    .setFileSource(FileSource.SMEAR_PHOTO)
                    .setFileDir(FileDir.CACHE)
                    .build();
            JalvitiaFile file = fileManager.createFile(desc);

            FileUtil.copyStreamToFile(in, file.getFile().getAbsolutePath());
            return file.getFile().getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup layout,
                                       Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_template, layout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header comes straight from the template argument, with the use count formatted by
        // TextUtil into the used_times string.
        mAvatar.setImageURI(template.getAuthorAvatar());
        mName.setText(template.getAuthorName());
        mUsedTimes.setText(getString(R.string.used_times,
                TextUtil.formatCount(template.getUseTimes())));
        mTemplateView.setTemplate(template);
        // The presenter also serves as TemplateView's callback, so actions inside the template
        // view reach it directly.
        mTemplateView.setCallback(presenter);

        mInputView.setHint("发表你的大神言论");
        mInputView.setCallback(new InputView.Callback() {
            @Override
            public void onImageRequested() {
                // Stop tracking the keyboard while the image picker is shown
                mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardResizeListener);

                // Request code 0 is the one onActivityResult matches. The listener is detached
                // first so the keyboard closing for the picker never reaches onKeyboardClosed,
                // which would hide the input and drop the comment in progress.
                ImagePicker.create(TemplateFragment.this)
                        .folderMode(true)
                        .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                        .single()
                        .start(0);
            }

            @Override
            public void onSend(String reply, String imagePath) {
                // The presenter answers through showPostedComment, which still reads the text left
                // in the input.
                presenter.submitComment(reply, imagePath);
            }
        });
        // diff and physicalHeight go unused. Opening the keyboard resets comment loading and
        // starts hiding the keyboard on touches; closing it restores the toolbar and removes that
        // touch listener.
        keyboardResizeListener = new SizeUtil.KeyboardResizeListener(mRootView, new SizeUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardOpened(int diff, int physicalHeight) {
                mTemplateView.resetCommentLoad();
                mTemplateView.setOnTouchListener(touchListener);
            }

            @Override
            public void onKeyboardClosed(int physicalHeight) {
                mInputView.setVisibility(View.GONE);
                mToolbar.setVisibility(View.VISIBLE);
                mTemplateView.setOnTouchListener(null);
            }
        });
        mRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardResizeListener);

        // Started only after every view callback is set. The EventBus registration below is undone
        // in onDestroyView.
        presenter.start();
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick changes the input. A null or empty image list leaves it as it
        // was, and in single mode the first image is the only one.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    List<Image> images = ImagePicker.getImages(data);
                    if (images != null && images.size() > 0) {
                        Image image = images.get(0);
                        mInputView.setImage(image.getPath());
                    }
                    break;
            }
        }
        // This runs for request 0 whatever the result code, so cancelling the picker still
        // restores keyboard tracking.
        if (requestCode == 0) {
            // Resume keyboard tracking once the layout has settled
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(keyboardResizeListener);
                }
            }, 300);
        }
    }

    @Override
    public void onDestroyView() {
        // If the view is destroyed while the picker is open, the listener is already detached and
        // this removal has nothing to remove.
        mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardResizeListener);
        super.onDestroyView();
        presenter.destroy();

        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    public void showComments(TemplateCommentResponse comments, boolean isFirstPage) {
        mTemplateView.addComments(comments, isFirstPage);
    }

    @Override
    public void showTemplateInfo(TemplateInfoResponse templateInfo) {
        // isFavorite sets the bookmark selection that onBookmarkClick later inverts; the counts go
        // to the template view unchanged.
        setLiked(templateInfo.isLiked());
        setBookmarked(templateInfo.isFavorite());

        mTemplateView.updateTemplateCounts(templateInfo.getLikeNumber(),
                templateInfo.getBookmarkNumber(), templateInfo.getCommentNumber());
    }

    @Override
    public void setLiked(boolean liked) {

    }

    @Override
    public void setBookmarked(boolean bookmarked) {
        mBookmarkView.setSelected(bookmarked);
    }

    @Override
    public void showPostedComment(long commentId, String imagePath) {
        // The text is read from the input before clear() below, so the local comment carries what
        // was sent; swapping those steps would give it an empty text. The comment is stamped with
        // the device's current time and the stored user.
        Comment comment = Comment.create(commentId, UserSp.getInstance(getContext()).getUser(),
                System.currentTimeMillis(), mInputView.getText(), imagePath,
                0, false);

        mInputView.clear();
        mInputView.hideKeyboard();

        // The header is refreshed before the new comment is added to the list.
        mTemplateView.refreshCommentHeader();
        mTemplateView.addComment(comment);
    }

    @Override
    public void showLikeFailed() {
        setLiked(false);

        mTemplateView.updateLikeState(false);
        showToast("喜欢模板失败");
    }

    @Override
    public void onBookmarkFailed(boolean bookmarked) {
        // The argument is the state put back on the button and the template view, and it also
        // picks which of the two failure toasts is shown.
        setBookmarked(bookmarked);
        mTemplateView.updateBookmarkState(bookmarked);

        if (bookmarked) {
            showToast("取消收藏失败");
        } else {
            showToast("收藏失败");
        }
    }

    /**
     * Only a TemplateActivity host keeps the unbookmarked ids; SingleTemplateActivity keeps none.
     */
    @Override
    public void onBookmarked() {
        // On success the recommend id comes off the host's unbookmarked list; onUnbookmarked below
        // adds it back.
        if (getActivity() instanceof TemplateActivity) ((TemplateActivity) getActivity()).removeUnBookmarkId(template.getRecommendId());

        showToast("收藏成功");
    }

    @Override
    public void onUnbookmarked() {
        if (getActivity() instanceof TemplateActivity) ((TemplateActivity) getActivity()).addUnBookmarkId(template.getRecommendId());
    }

    @Override
    public void showAd(DiscoverTemplateContract.IDiscoverItem item, int position) {
        mTemplateView.addAd(item, position);
    }

    private void openLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Subscribe
    public void onEvent(CommentEvent commentEvent) {
        // CommentEvents arrive only while the fragment is registered, between onActivityCreated
        // and onDestroyView, and the changed comment is handed to the template view.
        mTemplateView.updateComment(commentEvent.getComment());
    }
}
