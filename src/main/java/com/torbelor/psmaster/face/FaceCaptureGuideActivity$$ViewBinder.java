/*
 * Binds the guide screen's pager and text view into the activity, and routes clicks on the text
 * view and on the cancel button to the activity's handlers. bind must run after the layout has
 * been set, because every view is looked up in it. unbind clears only the two view fields; the
 * click listeners stay on the views.
 */
package com.torbelor.psmaster.face;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class FaceCaptureGuideActivity$$ViewBinder<T extends FaceCaptureGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    View view;
    // One lookup serves both the mTv field and its click handler, so the same view is cast and
    // then given a listener.
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTv' and method 'onTvClick'");
    target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mTv = null;
  }
}
