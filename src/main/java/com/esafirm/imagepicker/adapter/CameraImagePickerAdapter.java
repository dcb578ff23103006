/*
 * Shows a camera tile at adapter position 0 ahead of the image grid, and shifts every other
 * position down by one before handing it to the base adapter. Tapping the tile calls the
 * ITakePhoto listener when one is set.
 */
package com.esafirm.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.listeners.OnImageClickListener;
import com.esafirm.imagepicker.model.Image;

public class CameraImagePickerAdapter extends ImagePickerAdapter {

	private ITakePhoto takePhotoListener;

	@Override
	public int getItemCount() {
		// One extra slot holds the camera tile, so an empty image list still shows it.
		return super.getItemCount() + 1;
	}

	@Override
	public Image getItem(int position) {
		if (position == 0)
			return null;
		return super.getItem(position - 1);
	}

	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageViewHolder imageViewHolder = null;
		switch (viewType) {
		case 0:
			View view = inflater.inflate(R.layout.ip_item_camera, parent, false);
			imageViewHolder = new ImageViewHolder(view, new OnImageClickListener() {
				@Override
				public void onClick(View imageView, int position) {
					if (takePhotoListener != null)
						takePhotoListener.takePhoto();
				}
			});
			break;
		default:
			imageViewHolder = super.onCreateViewHolder(parent, viewType);
			break;
		}
		return imageViewHolder;
	}

	@Override
	public void onBindViewHolder(ImageViewHolder holder, int position) {
		if (position == 0)
			return;
		// Position 3 binds the base adapter's image 2.
		super.onBindViewHolder(holder, position - 1);
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 selects the camera layout in onCreateViewHolder, and type 1 falls through to the
		// base holder.
		if (position == 0)
			return 0;
		return 1;
	}

	protected CameraImagePickerAdapter() {
		super(null, null, null);
	}

	public interface ITakePhoto {
		void takePhoto();
	}
}
