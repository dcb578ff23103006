/*
 * Binds AddTextFragment's four view fields by id and sends clicks on its back, save and clear
 * buttons to its onClick, all through ButterKnife's Finder. findRequiredView fails on a missing
 * view, so the layout must contain all seven ids. unbind clears only the view fields.
 */
package com.torbelor.psmaster.face;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.AutoResizeTextView;

public class AddTextFragment$$ViewBinder<T extends AddTextFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and castView fails when the view has
        // another type; both name the field in their message.
        view = finder.findRequiredView(source, R.id.preview, "field 'preview'");
        target.preview = finder.castView(view, R.id.preview, "field 'preview'");
        view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
        target.editText = finder.castView(view, R.id.editText, "field 'editText'");
        view = finder.findRequiredView(source, R.id.autoResizeTextContainer, "field 'autoResizeTextContainer'");
        target.autoResizeTextContainer = finder.castView(view, R.id.autoResizeTextContainer, "field 'autoResizeTextContainer'");
        view = finder.findRequiredView(source, R.id.autoResizeTextView, "field 'autoResizeTextView'");
        target.autoResizeTextView = finder.castView(view, R.id.autoResizeTextView, "field 'autoResizeTextView'");
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        // All three buttons share target.onClick, which tells them apart by view id; the
        // debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnSave, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnClear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared; the three click listeners stay attached to their
        // views and still hold target.
        target.preview = null;
        target.editText = null;
        target.autoResizeTextContainer = null;
        target.autoResizeTextView = null;
    }
}
