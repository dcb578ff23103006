/*
 * Binds EditProfileActivity's views. It stores the text field, the clear button and the avatar in
 * fields and attaches debounced click listeners that call clear, back and onSaveClick.
 * onAvatarClick is reached from both the avatar and the change_avatar_tv text. unbind nulls the
 * three fields but leaves every listener in place.
 */
package com.torbelor.psmaster.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class EditProfileActivity$$ViewBinder<T extends com.torbelor.psmaster.personal.EditProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
        target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
        // mBtnClear is stored as a plain View with no cast, and the same view then receives the
        // clear listener.
        view = finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear' and method 'clear'");
        target.mBtnClear = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.clear();
            }
        });
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onAvatarClick'");
        // castView checks that the found view matches the field's type, here SimpleDraweeView, and
        // fails with the quoted description otherwise.
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onAvatarClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.back();
            }
        });
        // A second view is routed to the same avatar handler; no field is kept for it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.change_avatar_tv, "method 'onAvatarClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onAvatarClick();
            }
        });
        view = finder.findRequiredView(source, R.id.save, "method 'onSaveClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                // onSaveClick starts the background upload and profile update; the debouncing
                // listener guards only against immediate repeat taps.
                target.onSaveClick();
            }
        });
    }

    @Override 
    public void unbind(T target) {
        target.mEt = null;
        target.mBtnClear = null;
        target.mAvatar = null;
    }
}
