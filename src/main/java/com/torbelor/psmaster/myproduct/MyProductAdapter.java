/*
 * Binds each row of a media cursor to a grid cell. For each cell it reads the row into an Image,
 * loads the thumbnail with Glide, shows the indicator in edit mode and marks the cell selected if
 * the image is in the selection list. A click flows from the holder's view listener, through
 * itemClickListener, which rereads the Image at that position, to the Callback. The selection list
 * is not copied, so highlights follow changes made elsewhere once a cell is rebound.
 */
package com.torbelor.psmaster.myproduct;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.listeners.OnImageClickListener;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.R;

import java.util.ArrayList;

class MyProductAdapter extends RecyclerView.Adapter<MyProductAdapter.ImageViewHolder> {

    interface Callback {
        void onImageClick(View view, Image image);
    }

    /**
     * Turns the clicked adapter position into an Image by rereading the cursor, so the callback
     * receives data rather than an index.
     */
    private OnImageClickListener itemClickListener = new OnImageClickListener() {
        @Override
        public void onClick(View view, int position) {
            Image image = getItem(position);
            callback.onImageClick(view , image);
        }
    };
    private Context context;
    private Cursor cursor;
    private ArrayList<Image> images;

    private final Callback callback;
    private boolean editMode;

    MyProductAdapter(Context context, Cursor cursor, ArrayList<Image> images, Callback callback) {
        this.context = context;
        this.cursor = cursor;
        this.images = images;
        this.callback = callback;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_production, parent, false);
        return new ImageViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Image image = getItem(position);
        Glide.with(context).load(image.path())
                .centerCrop()
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(holder.imageView);

        // In edit mode every cell shows the indicator; whether an image is chosen is shown by the
        // item view's selected state instead.
        if (editMode) {
            holder.indicator.setVisibility(View.VISIBLE);
        }else {
            holder.indicator.setVisibility(View.GONE);
        }

        // Because a fresh Image is read from the cursor on each bind, it counts as selected only
        // if it equals a stored one under Image's equals.
        holder.itemView.setSelected(images.contains(image));
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View indicator;

        private final OnImageClickListener listener;

        ImageViewHolder(View itemView, OnImageClickListener listener) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            indicator = itemView.findViewById(R.id.indicator);

            this.listener = listener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder no longer maps to an item, for example during a
                    // data change before layout, so the click is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ImageViewHolder.this.listener.onClick(view, position);
                }
            });
        }
    }

    /**
     * Moves the single shared cursor, so each call repositions it for every later reader.
     */
    private Image getItem(int position){
        cursor.moveToPosition(position);
        return Image.fromCursor(cursor);
    }

    private boolean isCursorValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor reports zero items, so after releaseCursor the grid stops
        // reading rows.
        return isCursorValid(cursor) ? cursor.getCount() : 0;
    }

    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // All visible cells are rebound so each one picks up the new indicator visibility.
        notifyDataSetChanged();
    }

    void releaseCursor() {
        cursor.close();
    }
}
