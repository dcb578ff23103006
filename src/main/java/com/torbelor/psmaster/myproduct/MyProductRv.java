/*
 * A three-column image grid that owns the edit flag. It builds a new adapter for each cursor and
 * routes cell taps either to selection toggling in edit mode or to preview. It reports edit-mode
 * changes to a Callback. setSelectedImages must be called before setCursor, and setIsEdit and
 * toggleEdit need setCursor to have run, because the adapter is used without a null check. The
 * cursor is closed when the view is detached.
 */
package com.torbelor.psmaster.myproduct;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.torbelor.model.image.Image;
import com.torbelor.model.util.SizeUtil;

import java.util.ArrayList;

public class MyProductRv extends RecyclerView {

    private ArrayList<Image> selectedImages;
    private MyProductAdapter adapter;

    private boolean isEdit = false;
    private Callback callback;
    private OnImageClickListener imageClickListener;

    private MyProductAdapter.Callback adapterCallback = new MyProductAdapter.Callback() {
        @Override
        public void onImageClick(View view, Image image) {
            if (isEdit) {
                // The listener reports whether the image is now selected, and that is set on the
                // tapped view directly so its highlight changes without a rebind.
                boolean canSelect = imageClickListener.toggleSelection(image);
                view.setSelected(canSelect);
            } else {
                imageClickListener.openPreview(image);
            }
        }
    };

    public MyProductRv(Context context) {
        this(context, null);
    }

    public MyProductRv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0xFFF8F8F8);
        // The column count of 3 must match the 3 used by Decoration's column and row arithmetic.
        setLayoutManager(new GridLayoutManager(context, 3));
        addItemDecoration(new Decoration(context));
    }

    public void setSelectedImages(ArrayList<Image> images) {
        selectedImages = images;
    }

    public void setCursor(Cursor cursor) {
        adapter = new MyProductAdapter(getContext(), cursor, selectedImages, adapterCallback);
        // The current edit flag is carried over, so a reload during edit mode keeps the indicators
        // shown.
        adapter.setEditMode(isEdit);
        setAdapter(adapter);
    }

    public void toggleEdit() {
        setIsEdit(!isEdit);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        adapter.setEditMode(isEdit);

        if (callback != null) {
            callback.onEditModeChanged(isEdit);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            // Closing the cursor makes the adapter report zero items from then on.
            adapter.releaseCursor();
        }
    }

    private static class Decoration extends RecyclerView.ItemDecoration{
        private Context context;
        private int spacing;

        Decoration(Context context) {
            this.context = context;
            spacing = SizeUtil.dpToPx(12, context);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Column index 0, 1 or 2, from the item's adapter position.
            int column = position % 3;

            // Only the first row, positions 0 to 2, gets the 10 dp top margin.
            if (position < 3) {
                outRect.top = SizeUtil.dpToPx(10, context);
            }

            outRect.bottom = SizeUtil.dpToPx(12, context);

            // The left inset shrinks across a row. With spacing at 36 px, columns 0, 1 and 2 get
            // 36, 24 and 12 px, the multiply coming before the integer divide. No right inset is
            // set.
            outRect.left = (3 - column) * spacing / 3;
        }
    }

    interface OnImageClickListener {
        boolean toggleSelection(Image image);

        void openPreview(Image image);
    }

    interface Callback {
        void onEditModeChanged(boolean isEdit);
    }
}
