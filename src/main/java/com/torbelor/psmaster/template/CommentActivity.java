/*
 * Screen for replying to a single parent comment. It wires a CommentView list and an InputView to
 * a CommentPresenter that the activity creates. Clicks on the list go straight to the presenter.
 * Sends go from the input view to presenter.sendComment, and the presenter reports back through
 * showComments and addComment. A keyboard-resize listener on the root view scrolls the list and,
 * while the keyboard is open, makes a touch on the list dismiss the keyboard. Picked images come
 * back through onActivityResult into the input view.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.UserSp;

import java.util.List;

import javax.inject.Inject;

public class CommentActivity extends BaseNoFragmentActivity implements CommentContract.View {
    @Bind(R.id.root)
    View mRootView;
    @Bind(R.id.comment_view)
    CommentView mCommentView;
    @Bind(R.id.input_view)
    InputView mInputView;

    @Inject
    ApiService apiService;
    /**
     * The parent comment being replied to. onCreate reads its user's name, so it must be set
     * before onCreate's body runs.
     */
    @Arg
    Comment comment;

    private CommentContract.Presenter presenter;
    private SizeUtil.KeyboardResizeListener keyboardResizeListener;

    // Hides the keyboard when the comment list is touched while it is open
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mInputView.hideKeyboard();
            // Returning false leaves the touch unconsumed, so the list still scrolls and handles
            // taps after the keyboard is hidden.
            return false;
        }
    };

    @OnClick(R.id.btnBack)
    void back() {
        finish();
    }

    @Override
    protected void preCreate() {
        // Fills apiService, which onCreate passes to the presenter, so injection has to happen
        // before that point.
        ComponentManager.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_comment, parent);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are used right after super.onCreate, so they must already be bound when it
        // returns.
        presenter = new CommentPresenter(apiService, comment);
        presenter.attachView(this);
        mCommentView.setParentComment(comment);
        // The presenter doubles as the CommentView callback, as CommentContract requires, so list
        // interactions reach it with no adapter in between.
        mCommentView.setCallback(presenter);
        // The hint puts the parent comment's author name after a fixed prefix.
        mInputView.setHint("回复" + comment.getUser().getName());
        mInputView.setCallback(new InputView.Callback() {
            @Override
            public void onImageRequested() {
                // Request code 0 must match the case in onActivityResult. single() limits the pick
                // to one image.
                ImagePicker.create(CommentActivity.this)
                        .folderMode(true)
                        .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                        .single()
                        .start(0);
            }

            @Override
            public void onSend(String text, String selectedImageUrl) {
                presenter.sendComment(text, selectedImageUrl);
            }
        });
        // The input is focused up front. The keyboard that may open as a result is handled by the
        // resize listener registered next.
        mInputView.focusInput();
        keyboardResizeListener = new SizeUtil.KeyboardResizeListener(mRootView, new SizeUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight, int visibleHeight) {
                mCommentView.scrollToFirstComment();
                // The touch listener is installed only while the keyboard is open and removed when
                // it closes. This stops plain list touches from calling hideKeyboard when there is
                // nothing to hide.
                mCommentView.setOnTouchListener(touchListener);
            }

            @Override
            public void onKeyboardClosed(int keyboardHeight) {
                mCommentView.setOnTouchListener(null);
            }
        });
        // A global layout listener fires on every layout pass of the root view, which is how
        // keyboard height changes are detected.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardResizeListener);
        // Called last, so every view, callback and listener is in place before the presenter can
        // push comments.
        presenter.start();
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the base class has finished its own destruction.
        presenter.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the input unchanged. Only the first returned image is used,
        // which single() makes the only one.
        if (resultCode == RESULT_OK) {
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
    }

    @Override
    public void showComments(TemplateCommentResponse response, boolean completelyChange) {
        mCommentView.showComments(response, completelyChange);
    }

    @Override
    public void addComment(long commentId, String selectedImageUrl) {
        // The local comment is built from the stored user, the current time, the text still in the
        // input, and the image URL, with 0 and false for the remaining arguments. The text must be
        // read before clear() on the next line empties the input.
        Comment newComment = Comment.create(commentId, UserSp.getInstance(this).getUser(),
                System.currentTimeMillis(), mInputView.getText(), selectedImageUrl, 0, false);
        mInputView.clear();
        mInputView.hideKeyboard();
        // The comment is appended locally, without reloading from the server.
        mCommentView.appendComment(newComment);
    }
}
