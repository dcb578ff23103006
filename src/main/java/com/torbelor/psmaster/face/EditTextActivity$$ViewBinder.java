/*
 * Wires EditTextActivity's views and click handlers from its layout. bind looks up each required
 * view by id, casts it into the activity's field, and attaches debounced click listeners that call
 * the matching activity methods. unbind nulls the four view fields again. bind must run after the
 * layout exists, because findRequiredView fails on a missing id and names the field or method in
 * its message.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class EditTextActivity$$ViewBinder<T extends EditTextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.editText = finder.castView((View) finder.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'");
        target.hotTextContainer = finder.castView((View) finder.findRequiredView(source, R.id.hotTextContainer, "field 'hotTextContainer'"), R.id.hotTextContainer, "field 'hotTextContainer'");
        // root is declared as a plain View, so it is stored without a cast.
        target.root = (View) finder.findRequiredView(source, R.id.root, "field 'root'");

        View view = (View) finder.findRequiredView(source, R.id.btnChangeMode, "field 'btnChangeMode' and method 'changeModeClick'");
        target.btnChangeMode = finder.castView(view, R.id.btnChangeMode, "field 'btnChangeMode'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a rapid double tap calls changeModeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.changeModeClick(v);
            }
        });

        // btnClear and empty are only wired to handlers and never stored in fields, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.btnClear, "method 'clearClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.clearClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.empty, "method 'emptyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.emptyClick(v);
            }
        });

    }

    @Override
    public void unbind(T target) {

        target.editText = null;
        target.hotTextContainer = null;
        target.root = null;
        target.btnChangeMode = null;

    }
}
