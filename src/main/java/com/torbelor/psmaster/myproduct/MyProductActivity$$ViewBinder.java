/*
 * Finds each required view in the activity's layout by id and stores it in the matching activity
 * field. It also attaches debounced click listeners that call the activity's back, onBtnClick and
 * onDeleteClick handlers. bind must run before any of those fields are read, and a missing id
 * makes findRequiredView throw rather than leave a field null. unbind nulls the six fields but
 * leaves the listeners attached to their views.
 */
package com.torbelor.psmaster.myproduct;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyProductActivity$$ViewBinder<T extends MyProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_product_view, "field 'myProductRv'");
    target.myProductRv = finder.castView(view, R.id.my_product_view, "field 'myProductRv'");
    view = finder.findRequiredView(source, R.id.edit, "field 'mEditTv' and method 'onBtnClick'");
    target.mEditTv = finder.castView(view, R.id.edit, "field 'mEditTv'");
    // Butter Knife's debouncing listener swallows a second click that arrives before the first has
    // been handled, so a quick double tap toggles edit mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDeleteView' and method 'onDeleteClick'");
    target.mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
    target.mNoContent = view;
    // The back button is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the views and their listeners stay as they are.
    target.myProductRv = null;
    target.mEditTv = null;
    target.mBottomView = null;
    target.mDeleteView = null;
    target.mProgressBar = null;
    target.mNoContent = null;
  }
}
