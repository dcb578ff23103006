/*
 * Wires FaceCaptureFragment's views and click handlers from its inflated layout. bind finds each
 * required view by id, casts it into the fragment's field, and attaches debounced click listeners
 * that call resetClick, nextClick and backClick. unbind nulls the eight stored view fields. A
 * missing id makes findRequiredView fail, naming the field or method in its message.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class FaceCaptureFragment$$ViewBinder<T extends FaceCaptureFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.originImage = finder.castView((View) finder.findRequiredView(source, R.id.originImage, "field 'originImage'"), R.id.originImage, "field 'originImage'");
        target.drawPathView = finder.castView((View) finder.findRequiredView(source, R.id.drawPathView, "field 'drawPathView'"), R.id.drawPathView, "field 'drawPathView'");

        // btnReset is both stored and wired to resetClick, so one lookup serves both and the
        // description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'resetClick'");
        target.btnReset = finder.castView(view, R.id.btnReset, "field 'btnReset'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.resetClick(v);
            }
        });

        target.capturePreview = finder.castView((View) finder.findRequiredView(source, R.id.capturePreview, "field 'capturePreview'"), R.id.capturePreview, "field 'capturePreview'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        // safeLayer is declared as View, so it needs no cast.
        target.safeLayer = (View) finder.findRequiredView(source, R.id.safeLayer, "field 'safeLayer'");
        target.eraseViewFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.erase_vg, "field 'eraseViewFrameLayout'"), R.id.erase_vg, "field 'eraseViewFrameLayout'");
        target.zoomableFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.zoom_view, "field 'zoomableFrameLayout'"), R.id.zoom_view, "field 'zoomableFrameLayout'");

        // btnNext and btnCancel are wired to handlers only and never stored, so unbind leaves them
        // alone.
        view = (View) finder.findRequiredView(source, R.id.btnNext, "method 'nextClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.nextClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btnCancel, "method 'backClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.backClick(v);
            }
        });

    }

    @Override
    public void unbind(T target) {

        // Only the fields are cleared; the click listeners stay on the views and still reference
        // the fragment.
        target.originImage = null;
        target.drawPathView = null;
        target.btnReset = null;
        target.capturePreview = null;
        target.title = null;
        target.safeLayer = null;
        target.eraseViewFrameLayout = null;
        target.zoomableFrameLayout = null;

    }
}
