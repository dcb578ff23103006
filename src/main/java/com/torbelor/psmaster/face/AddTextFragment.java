/*
 * Shows a source image, which may be animated, under an auto-resizing text overlay whose text
 * follows an edit box, and passes work to an injected AddTextContract.Presenter. The presenter
 * lays out the overlay through showTextItem (sizes, position, colors, rotation and initial text).
 * It is told the preview's new size after each layout change, and for an animated image it is
 * asked on each new frame whether the text shows. The current frame is read by reflection from the
 * animated drawable on each pre-draw of the preview. Save asks the presenter to generate the
 * image; getBitmap returns the overlay as a bitmap, and showFile opens the result screen.
 */
package com.torbelor.psmaster.face;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.animated.base.AbstractAnimatedDrawable;
import com.facebook.imagepipeline.image.ImageInfo;
import com.orhanobut.logger.Logger;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.AddTextContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;
import com.torbelor.psmaster.view.AutoResizeTextView;

import java.io.File;
import java.lang.reflect.Field;

import javax.inject.Inject;

public class AddTextFragment extends BaseFragment implements AddTextContract.View {
    /**
     * Injected in onCreate from the activity's add-text component, before any view callback can
     * use it.
     */
    @Inject AddTextContract.Presenter presenter;
    @Bind(R.id.autoResizeTextContainer) FrameLayout autoResizeTextContainer;
    @Bind(R.id.autoResizeTextView) AutoResizeTextView autoResizeTextView;
    @Bind(R.id.preview) SimpleDraweeView preview;
    /**
     * Set only when the loaded image is animated; for a still image it and scheduledFrameField
     * stay unset.
     */
    private AbstractAnimatedDrawable animatedDrawable;
    @Bind(R.id.editText) EditText editText;
    // 反射显示当前帧的属性。
    private Field scheduledFrameField;
    /**
     * Starts at -1, so the first frame number read, unless it is -1, applies a visibility.
     */
    private int lastFrameNumber = -1;
    /**
     * Runs before every draw of the preview's tree but acts only when the frame number changed, so
     * the visibility is set once per frame and not once per draw.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (scheduledFrameField != null) {
                try {
                    int frameNumber = scheduledFrameField.getInt(animatedDrawable);
                    if (frameNumber != lastFrameNumber) {
                        lastFrameNumber = frameNumber;

                        // 根据当前帧决定是否显示文字
                        if (presenter.isTextVisible(frameNumber)) {
                            autoResizeTextView.setVisibility(View.VISIBLE);
                        } else {
                            autoResizeTextView.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (IllegalAccessException e) {
                    // A failed read leaves the visibility as it was, and the next draw tries
                    // again.
                    e.printStackTrace();
                }
            }
            // Returning true lets the pending draw go ahead.
            return true;
        }
    };

    @OnClick({ R.id.btnBack, R.id.btnSave, R.id.btnClear })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // Back closes the host activity without setting a result.
                getActivity().finish();
                break;

            case R.id.btnClear:
                // Clearing passes through the text watcher, so the overlay is emptied too.
                editText.getEditableText().clear();
                break;

            case R.id.btnSave:
                presenter.generateImage();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getAddTextComponent must return the component the host activity created; injection then
        // gives this fragment its presenter.
        ComponentManager.getInstance().getAddTextComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // With attachToRoot true the layout is added straight to container, so nothing is
        // returned.
        inflater.inflate(R.layout.fragment_add_text, container, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reapplies size 100 and wraps setText in beforeTextChange and
                // afterTextChange, so the overlay always gets the full current box text.
                autoResizeTextView.setTextSize(100);
                autoResizeTextView.beforeTextChange();
                autoResizeTextView.setText(s.toString());
                autoResizeTextView.afterTextChange();
            }
        });

        preview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int oldWidth = oldRight - oldLeft;
                final int oldHeight = oldBottom - oldTop;
                final int newWidth = right - left;
                final int newHeight = bottom - top;
                // Layout passes that keep the size are ignored. The flag is true only when the old
                // width or height was 0, as on the first layout: 0x0 to 1080x720 gives
                // resizeToFit(1080x720, true), and 1080x720 to 720x480 gives false.
                if (oldWidth != newWidth || oldHeight != newHeight) {
                    Logger.d("刷新布局");
                    // Posting runs the resize after this layout pass, so layout params set in
                    // response go into a fresh layout request.
                    preview.post(new Runnable() {
                        @Override
                        public void run() {
                            presenter.resizeToFit(new JalvitiaSize(newWidth, newHeight),
                                    oldWidth == 0 || oldHeight == 0);
                        }
                    });
                }
            }
        });

        // Removed again in onDestroy.
        preview.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        // Called after the watcher is installed, so text that showTextItem appends from then on
        // reaches the overlay.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the fragment finishes destroying.
        presenter.detachView();
        super.onDestroy();

        preview.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    @Override
    public void showSourceImage(File file) {
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(
                            String id,
                            @Nullable ImageInfo imageInfo,
                            @Nullable Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);

                        // Only animated images store the drawable; for a still image anim is null
                        // and the frame check stays off.
                        if (anim != null && anim instanceof AbstractAnimatedDrawable) {
                            animatedDrawable = (AbstractAnimatedDrawable)anim;
                            try {
                                // The field is looked up on the superclass of the drawable's
                                // runtime class, so it depends on that class hierarchy. On
                                // NoSuchFieldException the trace is printed and
                                // scheduledFrameField is left as it was.
                                scheduledFrameField = animatedDrawable.getClass()
                                        .getSuperclass()
                                        .getDeclaredField("mScheduledFrameNumber");

                                // Lets getInt read the field even if it is not public.
                                scheduledFrameField.setAccessible(true);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setUri(Uri.fromFile(file))
                .setAutoPlayAnimations(true)
                .build();

        preview.setController(controller);
    }

    @Override
    public Bitmap getBitmap() {
        // Captures only the text overlay, not the image beneath it; the returned bitmap is the
        // view's own drawing cache.
        autoResizeTextView.setDrawingCacheEnabled(true);
        autoResizeTextView.buildDrawingCache();

        return autoResizeTextView.getDrawingCache();
    }

    @Override
    public void showTextItem(JalvitiaSize containerSize, JalvitiaSize jalvitiaSize, JalvitiaPoint coord,
                             String text, int textColor, int strokeColor, float rotation,
                             boolean shouldSetText) {
        // 调整文字View的尺寸
        FrameLayout.LayoutParams textLayoutParams =
                (FrameLayout.LayoutParams)autoResizeTextView.getLayoutParams();
        // Layout params take pixel sizes, so the text box is sized directly from jalvitiaSize.
        textLayoutParams.width = jalvitiaSize.getWidth();
        textLayoutParams.height = jalvitiaSize.getHeight();

        autoResizeTextView.setLayoutParams(textLayoutParams);

        // 调整容器View的尺寸。
        ViewGroup.LayoutParams containerLayoutParams =
                autoResizeTextContainer.getLayoutParams();
        containerLayoutParams.width = containerSize.getWidth();
        containerLayoutParams.height = containerSize.getHeight();
        autoResizeTextContainer.setLayoutParams(containerLayoutParams);

        autoResizeTextView.setTextColor(textColor);
        autoResizeTextView.setStrokeColor(strokeColor);
        // coord is the box center, so the translation is the center minus half the size: x 300
        // with width 200 gives 200. The halving is integer, so width 201 also gives 300 - 100 =
        // 200.
        ViewCompat.setTranslationX(
                autoResizeTextView,
                coord.getX() - jalvitiaSize.getWidth() / 2);

        ViewCompat.setTranslationY(
                autoResizeTextView,
                coord.getY() - jalvitiaSize.getHeight() / 2);

        // Rotates in degrees about the view's pivot, which by default is its center and so lies at
        // coord.
        ViewCompat.setRotation(autoResizeTextView, rotation);

        // Appends rather than replaces, and the watcher then refreshes the overlay. When false, or
        // when the box already holds text restored after recreation, the edit box keeps it.
        if (shouldSetText && editText.length() == 0) {
            editText.getEditableText().append(text);
        }
    }

    @Override
    public void showFile(JalvitiaFile file) {
        // Started from the activity with request code 1, so AddTextActivity.onActivityResult
        // receives the result and finishes on RESULT_OK.
        getActivity().startActivityForResult(
                new ResultActivityIntentBuilder(file).createIntent(getActivity()),
                1);
    }

    public void setText(String text) {
        // Clearing first makes this a full replacement; the watcher runs for both edits and ends
        // with the overlay showing text.
        editText.getEditableText().clear();
        editText.getEditableText().append(text);
    }
}
