/*
 * Draws a board's pics as views that are positioned, scaled and rotated, and keeps one border view
 * over the selected pic. print(FrameLayout) must run first. It builds a pic layer with a border
 * layer above it, subscribes to the board's stream of selected pics and renders every pic. Until
 * then renderAll and print(IPastePic) return at once, because the pic container is null. Each pic
 * gets one view, kept in picViews and tagged with the pic, and every gesture changes the pic model
 * first and then copies the model onto the view and, for the selected pic, onto the border.
 * Subclasses supply the border background, the content paddings and the content binding.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.app.Application;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.SensitiveScaleGestureDetector;
import com.torbelor.psmaster.view.MirrorSimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public abstract class PastePicBaseRender implements IPastePicRender {
    /**
     * The view that will contain views to paste pics.
     */
    @Nullable
    private FrameLayout picContainer;
    /**
     * Inner container of the border whose background updateBorder switches to suit the selected
     * pic.
     */
    private View contentContainer;
    /**
     * The border view (contains cancel/mirror/resize buttons too), drawn above the pic views.
     */
    private View borderView;
    protected final Application application;
    private final IPastePicBoard board;
    /**
     * Last pic emitted by the board's stream, possibly null. The border, the cancel, mirror and
     * resize buttons, and the border-syncing branches in placeView, scaleView and rotateView all
     * act on it.
     */
    private IPastePic selectedPic;
    /**
     * Replaced on every print(FrameLayout) call, after the previous one is unsubscribed.
     */
    private Subscription subscription;
    @Nullable
    private final IItemClick itemClick;
    /**
     * Holds one view per pic currently shown. renderAll clears it, print adds to it and cancel
     * removes from it, and lookups rely on IPastePic's equals and hashCode.
     */
    private final Map<IPastePic, ViewGroup> picViews = new HashMap<>();

    /**
     * The move/scale listener built here is shared by every pic view and finds its pic through the
     * view's tag.
     */
    PastePicBaseRender(Application application, IPastePicBoard board, @Nullable IItemClick itemClick) {
        this.application = application;
        this.board = board;
        this.itemClick = itemClick;
        moveScaleTouchListener = new MoveScaleTouchListener(application);
    }

    @Override
    public void print(@Nullable FrameLayout frameLayout) {
        // A null layout leaves the render unattached, so later prints stay no-ops.
        if (frameLayout == null) {
            return;
        }

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The container responsible to layout paste pics.
        final FrameLayout picLayer = new FrameLayout(application);
        // This layer is added first, so it lies under the border layer added next and the border
        // always draws over the pics.
        frameLayout.addView(picLayer, layoutParams);
        picContainer = picLayer;

        // Tapping outside of any pic clears the selection.
        picContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                board.select(null);
            }
        });

        // The container responsible for showing borders.
        final FrameLayout borderLayer = new FrameLayout(application);
        frameLayout.addView(borderLayer, layoutParams);

        // The border is inflated without attaching so that it takes borderLayer's layout params.
        // It is added to borderLayer further down.
        borderView = LayoutInflater.from(application).inflate(R.layout.view_paste_border, borderLayer, false);

        contentContainer = borderView.findViewById(R.id.contentContainer);

        cancelButton = (ImageView) borderView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(cancelClickListener);

        mirrorButton = (ImageView) borderView.findViewById(R.id.btnMirror);
        mirrorButton.setOnClickListener(mirrorClickListener);

        resizeButton = (ImageView) borderView.findViewById(R.id.btnResize);
        resizeButton.setOnTouchListener(resizeTouchListener);

        borderLayer.addView(borderView);

        // Unsubscribing first keeps a repeated print(FrameLayout) call from leaving two listeners
        // writing selectedPic.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = board.observePastePics()
                .subscribe(new Action1<IPastePic>() {
                    @Override
                    public void call(IPastePic data) {
                        // Each emission becomes the selection, and a null emission hides the
                        // border through updateBorder.
                        selectedPic = data;
                        View view = picViews.get(selectedPic);
                        if (view != null) {
                            // Removing and re-adding the view moves it to the end of the child
                            // list, so the selected pic draws above the others. A pic with no view
                            // is left alone.
                            picLayer.removeView(view);
                            picLayer.addView(view);
                        }
                        updateBorder();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors are logged and nothing else.
                        Logger.t("PastePicBaseRender").e(throwable, "");
                    }
                });

        // Gives views to the pics that were on the board before the layers existed.
        renderAll();
    }

    private ImageView cancelButton;
    private ImageView mirrorButton;
    private ImageView resizeButton;
    /**
     * Detaches the selected pic's view and map entry, then tells the model to remove the pic.
     */
    private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup picView = picViews.get(selectedPic);
            picContainer.removeView(picView);
            picViews.remove(selectedPic);
            selectedPic.remove();
        }
    };

    private final View.OnClickListener mirrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The model is flipped first, and the following print re-binds the content, which
            // applies the flipped state to the view.
            selectedPic.flip();
            print(selectedPic);
        }
    };

    /**
     * Dragging the resize button scales and rotates the selected pic around its centre. The
     * finger's distance from the centre sets the scale and the angle swept around the centre sets
     * the rotation, both relative to the values saved at touch-down.
     */
    private final View.OnTouchListener resizeTouchListener = new View.OnTouchListener() {
        // Screen position of the pic's centre, fixed at touch-down.
        private final PointF startPoint = new PointF();
        // Vectors from the centre to the down position and to the current position.
        private final PointF lastPoint = new PointF();
        private final PointF movePoint = new PointF();
        private float initialScale;
        private float initialDistance;
        private float initialRotation;

        private IPastePic touchedPic;
        private View touchedView;
        private View parentView;
        private final GestureDetector gestureDetector =
                new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        float distanceChange = distanceFromStart(e2);
                        Logger.t("PastePicBaseRender").d("pointO: %s\nmovePoint:(%f, %f)",
                                startPoint.toString(), e2.getRawX(), e2.getRawY());
                        // For example, with scale 1.0 and the finger 100 px from the centre at
                        // touch-down, a finger at 150 px gives 1.0 * 150 / 100 = 1.5.
                        float scale = initialScale * (distanceChange / initialDistance);
                        touchedPic.setScale(scale);
                        scaleView(touchedView, touchedPic);

                        // e1 is the down event, so the angle is measured from the starting touch
                        // and added to the rotation saved then, instead of summing small steps.
                        lastPoint.set(e1.getRawX() - startPoint.x, e1.getRawY() - startPoint.y);
                        movePoint.set(e2.getRawX() - startPoint.x, e2.getRawY() - startPoint.y);
                        float rotationChange = (float) angleBetween(lastPoint, movePoint);
                        touchedPic.setDegree(rotationChange + initialRotation);
                        rotateView(touchedView, touchedPic);
                        return true;
                    }
                });

        /**
         * Calculate the distance of the touched point to the center of the touched pic.
         * @param point The touch event.
         * @return The distance mentioned above.
         */
        private float distanceFromStart(MotionEvent point) {
            float x = point.getRawX();
            float y = point.getRawY();
            return (float) Math.sqrt((x - startPoint.x) * (x - startPoint.x) +
                    (y - startPoint.y) * (y - startPoint.y));
        }

        /**
         * @return value from -180 to 180.
         */
        private double angleBetween(PointF pointA, PointF pointB) {
            // The size of the angle comes from the dot product divided by the product of the
            // lengths, and its sign comes from the cross product below.
            float productOfPointAAndB = pointA.x * pointB.x + pointA.y * pointB.y;
            float lengthProduct = pointA.length() * pointB.length();
            double cosValue = productOfPointAAndB / lengthProduct;
            // Rounding can push the ratio a little outside [-1, 1], and acos returns NaN there.
            cosValue = cosValue > 1 ? 1 : cosValue;
            cosValue = cosValue < -1 ? -1 : cosValue;

            double degree = toDegrees(Math.acos(cosValue));
            // For example, A = (1, 0) and B = (0, 1) give a dot product of 0, so acos yields 90.
            // The cross product 1*1 - 0*0 = 1 is positive, so the result is +90, and because
            // screen y points down that is a clockwise turn, the same way a positive view rotation
            // turns.
            return pointA.x * pointB.y - pointA.y * pointB.x < 0 ? -degree : degree;
        }

        private double toDegrees(double x) {
            return x * 180 / Math.PI;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the down event captures the pic, the centre and the starting values, and later
            // events of the gesture reuse them.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchedPic = selectedPic;
                touchedView = picViews.get(selectedPic);
                if (touchedView == null) {
                    // Returning false on the down event means this button gets no further events
                    // of the gesture.
                    return false;
                }
                parentView = (View) touchedView.getParent();

                int[] location = new int[2];
                parentView.getLocationOnScreen(location);
                // The centre is the parent's screen position plus half the view's size plus the
                // view's translation, because placeView positions views by translation from the
                // parent's top-left. For example, a parent at (0, 100) and a 120x80 view
                // translated by (140, 260) give a centre at (200, 400).
                startPoint.set(location[0] + touchedView.getWidth() / 2 + touchedView.getTranslationX(),
                        location[1] + touchedView.getHeight() / 2 + touchedView.getTranslationY());

                initialScale = touchedPic.getScale();
                initialRotation = touchedPic.getDegree();
                // The finger's starting distance from the centre is the divisor of every later
                // scale.
                initialDistance = distanceFromStart(event);

                Logger.t("PastePicBaseRender").d("pointO: %s\nstartPoint:(%f, %f)",
                        startPoint.toString(), event.getRawX(), event.getRawY());

                touchedPic.setSelected(true);
            }

            // Every event, including the down event, goes to the detector, whose onDown returns
            // true so that the rest of the gesture keeps arriving.
            return gestureDetector.onTouchEvent(event);
        }
    };

    /**
     * Shows the border only while a pic is selected and refreshes its background, buttons, size
     * and rotation from that pic.
     */
    private void updateBorder() {
        if (selectedPic == null) {
            borderView.setVisibility(View.GONE);
        } else {
            borderView.setVisibility(View.VISIBLE);
            contentContainer.setBackgroundResource(getBackgroundRes(selectedPic));
            // INVISIBLE rather than GONE keeps each hidden button's space in the border layout.
            cancelButton.setVisibility(selectedPic.isMovable() ? View.VISIBLE : View.INVISIBLE);
            mirrorButton.setVisibility(selectedPic.isResizable() ? View.VISIBLE : View.INVISIBLE);
            updateSize();
            updateRotation();
        }
    }

    private void updateRotation() {
        if (selectedPic != null) {
            ViewCompat.setRotation(borderView, selectedPic.getDegree());
        }
    }

    /**
     * Copies the pic view's measured size, which can lag behind layout params set moments earlier
     * until the next layout pass. scaleView instead sizes the border straight from the computed
     * bounds.
     */
    private void updateSize() {
        if (selectedPic != null) {
            View collageView = picViews.get(selectedPic);
            if (collageView != null) {
                setBorderSize(collageView.getWidth(), collageView.getHeight());
            }
        }
    }

    private void setBorderSize(int width, int height) {
        ViewGroup.LayoutParams borderParams = borderView.getLayoutParams();
        borderParams.width = width;
        borderParams.height = height;
        borderView.setLayoutParams(borderParams);
    }

    /**
     * Shared by all pic views and assigned in the constructor.
     */
    private final View.OnTouchListener moveScaleTouchListener;


    @Override
    public void renderAll() {
        if (picContainer == null) {
            return;
        }

        // Rebuilds from scratch. Every view and map entry is dropped, then each board pic gets a
        // new view in list order, so later pics draw on top.
        picContainer.removeAllViews();
        picViews.clear();

        for (int i = 0; i < board.getPastePics().size(); i++) {
            final IPastePic data = board.getPastePics().get(i);
            print(data);
        }
    }

    @Override
    public void print(IPastePic data) {
        // Pics not on the board are ignored, and so is any pic while the layers do not exist yet.
        if (picContainer == null || board.getPastePics().indexOf(data) < 0) {
            return;
        }

        ViewGroup viewAdded = findViewFor(data);

        // The first print of a pic creates and sets up its view, and later prints only re-bind,
        // scale and rotate the existing view.
        if (viewAdded == null) {
            viewAdded = (ViewGroup) LayoutInflater.from(application).inflate(R.layout.view_paste_pic, picContainer, false);

            picContainer.addView(viewAdded);
            // The tag is how the shared move/scale listener learns which pic a touched view shows.
            viewAdded.setTag(data);

            picViews.put(data, viewAdded);
            viewAdded.setOnTouchListener(moveScaleTouchListener);

            View content = viewAdded.findViewById(R.id.contentContainer);

            int contentHorizontalPadding = getHorizontalPadding(data);
            int contentVerticalPadding = getVerticalPadding(data);

            content.setPadding(contentHorizontalPadding, contentVerticalPadding, contentHorizontalPadding,
                    contentVerticalPadding);

            // This first placement is repeated by scaleView below once the view has its final
            // size.
            placeView(viewAdded, data);

            if (data == selectedPic) {
                // A pic that was already selected when its view was created gets the border
                // applied now that the view exists.
                updateBorder();
            }
        }
        MirrorSimpleDraweeView mirrorImageView =
                (MirrorSimpleDraweeView) viewAdded.findViewById(R.id.content);
        // Content is bound before scaling so that the content's own size is set before scaleView
        // enlarges it.
        bindContent(data, mirrorImageView);

        scaleView(viewAdded, data);
        rotateView(viewAdded, data);
    }

    /**
     * Translates a view so its centre lands on the pic's centre. For example, centre (200, 300)
     * and a 120x80 view give a translation of (140, 260). The border gets the same translation
     * when this pic is selected, and because it is sized to match, it covers the pic.
     */
    private void placeView(View view, IPastePic data) {
        JalvitiaPoint jalvitiaPoint = data.getCenter();
        int[] pasteViewSize = computeBounds(data);

        int x = jalvitiaPoint.getX() - pasteViewSize[2] / 2;
        int y = jalvitiaPoint.getY() - pasteViewSize[3] / 2;
        ViewCompat.setTranslationX(view, x);
        ViewCompat.setTranslationY(view, y);

        if (data == selectedPic) {
            ViewCompat.setTranslationX(borderView, x);
            ViewCompat.setTranslationY(borderView, y);
        }
    }

    /**
     * Resizes the pic view to the pic's bounds and applies the pic's scale to its content.
     */
    private void scaleView(View view, IPastePic data) {
        int[] bounds = computeBounds(data);
        // Skips the layout when the scaled bitmap has a zero width or height.
        if (bounds[0] * bounds[1] <= 0) {
            return;
        }

        ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
        // The container takes the scaled size from computeBounds, while the content keeps the size
        // bindContent gave it and is enlarged around its own centre by the scale set below.
        viewLayoutParams.width = bounds[2];
        viewLayoutParams.height = bounds[3];
        view.setLayoutParams(viewLayoutParams);

        View content = view.findViewById(R.id.content);
        ViewCompat.setScaleX(content, data.getScale());
        ViewCompat.setScaleY(content, data.getScale());

        if (data == selectedPic) {
            setBorderSize(bounds[2], bounds[3]);
        }

        // A new size moves the top-left needed to keep the centre, so the view is placed again.
        placeView(view, data);
    }

    /**
     * The view size adds the content margin and the paddings to the bitmap size.
     *
     * @return {bitmapWidth, bitmapHeight, viewWidth, viewHeight}
     */
    private int[] computeBounds(IPastePic data) {
        JalvitiaSize size = data.getScaledSize();
        int dimensionPixelOffset = application.getResources().getDimensionPixelOffset(
                R.dimen.paste_pic_bitmap_content_margin);
        int[] sizePlain = new int[4];
        sizePlain[0] = size.getWidth();
        sizePlain[1] = size.getHeight();
        int contentHorizontalPadding = getHorizontalPadding(data);
        int contentVerticalPadding = getVerticalPadding(data);
        // For example, a scaled size of 100x50 with margin 4, horizontal padding 10 and vertical
        // padding 6 gives {100, 50, 128, 70}.
        sizePlain[2] = contentHorizontalPadding * 2 + size.getWidth() + dimensionPixelOffset * 2;
        sizePlain[3] = size.getHeight() + dimensionPixelOffset * 2 + contentVerticalPadding * 2;

        return sizePlain;
    }

    protected abstract int getBackgroundRes(IPastePic data);

    protected abstract int getHorizontalPadding(IPastePic data);

    protected abstract int getVerticalPadding(IPastePic data);

    private void rotateView(View view, IPastePic data) {
        // The view turns about its default pivot, its centre, and the border follows it when the
        // pic is selected.
        ViewCompat.setRotation(view, data.getDegree());

        if (data == selectedPic) {
            updateRotation();
        }
    }

    @Nullable
    private ViewGroup findViewFor(IPastePic data) {
        return picViews.get(data);
    }

    /**
     * Bind the content of IPastePic to the contentView. Implement this method according to the
     * actual type of IPastePic.
     */
    protected abstract void bindContent(IPastePic data, MirrorSimpleDraweeView contentView);


    /**
     * Receives single taps on pic views; the render may be built without one.
     */
    public interface IItemClick {
        void onItemClick(IPastePic data);
    }

    /**
     * Moves a pic with one finger and pinch-scales it with two. The detector is chosen per event
     * by the largest number of fingers seen since the last up or cancel.
     */
    private class MoveScaleTouchListener implements View.OnTouchListener {
        private final SensitiveScaleGestureDetector scaleDetector;
        private View touchedView;
        private IPastePic touchedPic;
        private final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            // Last raw position already applied; it stays null until the first scroll of a
            // gesture.
            private Integer lastX;
            private Integer lastY;

            @Override
            public boolean onDown(MotionEvent e) {
                // Touching a pic marks it selected in the model before any move.
                MoveScaleTouchListener.this.touchedPic.setSelected(true);
                placeView(touchedView, MoveScaleTouchListener.this.touchedPic);

                lastY = lastX = null;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (lastX == null) {
                    // On the first scroll the down event is the reference, so the full distance
                    // since touch-down is applied once.
                    lastX = (int) e1.getRawX();
                }

                if (lastY == null) {
                    lastY = (int) e1.getRawY();
                }
                // For example, a last position of (100, 200) and a current one of (110, 195) move
                // the pic by (10, -5).
                MoveScaleTouchListener.this.touchedPic.moveBy((int) (e2.getRawX() - lastX),
                        (int) (e2.getRawY() - lastY));

                lastX = (int) e2.getRawX();
                lastY = (int) e2.getRawY();

                placeView(touchedView, MoveScaleTouchListener.this.touchedPic);

                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClick != null) {
                    itemClick.onItemClick(MoveScaleTouchListener.this.touchedPic);
                    return true;
                }

                // Without a listener the tap is left unconsumed.
                return false;
            }
        });
        private int maxPointerCount = 0;

        public MoveScaleTouchListener(Application application) {
            scaleDetector = new SensitiveScaleGestureDetector(application,
                    new SensitiveScaleGestureDetector.OnScaleGestureListener() {
                        @Override
                        public boolean onScale(
                                SensitiveScaleGestureDetector detector) {
                            // The detector's factor multiplies into the model's current scale, and
                            // then the view is resized to match.
                            touchedPic.scaleBy(
                                    detector.getScaleFactor());
                            scaleView(touchedView, touchedPic);
                            return true;
                        }

                        @Override
                        public boolean onScaleBegin(
                                SensitiveScaleGestureDetector detector) {
                            return true;
                        }

                        @Override
                        public void onScaleEnd(
                                SensitiveScaleGestureDetector detector) {
                        }
                    }

            );
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A single-finger down claims the shared listener for this view, and events from other
            // views are refused until another single-finger down arrives.
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
                this.touchedView = v;
            } else if (this.touchedView != v) {
                return false;
            }

            // The tag set in print identifies the pic.
            touchedPic = (IPastePic) v.getTag();
            maxPointerCount = Math.max(maxPointerCount, event.getPointerCount());

            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The count resets before dispatch, so the closing up or cancel event always
                    // goes to the drag detector, even after a pinch.
                    maxPointerCount = 0;
                    break;
            }

            // More than one pointer during the gesture means pinch-to-scale, otherwise drag.
            return maxPointerCount > 1 ? scaleDetector.onTouchEvent(event) : gestureDetector.onTouchEvent(event);
        }
    }
}
