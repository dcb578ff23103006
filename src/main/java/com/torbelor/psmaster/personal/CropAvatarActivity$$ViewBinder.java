/*
 * Connects a CropAvatarActivity to its inflated views. bind stores the crop widget in the activity
 * and sends clicks on the back and OK buttons to back() and ok(). unbind clears only the widget
 * field.
 */
package com.torbelor.psmaster.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class CropAvatarActivity$$ViewBinder<T extends com.torbelor.psmaster.personal.CropAvatarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent rather than returning null, and the quoted
        // text names the member in that failure message.
        view = finder.findRequiredView(source, R.id.crop_widget, "field 'mCropWidget'");
        target.mCropWidget = finder.castView(view, R.id.crop_widget, "field 'mCropWidget'");
        view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // a quick double tap does not run back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.btnOk, "method 'ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.ok();
            }
        });
    }

    @Override 
    public void unbind(T target) {
        // The click listeners stay on their views; only the field reference is cleared here.
        target.mCropWidget = null;
    }
}
