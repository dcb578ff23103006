/*
 * Finds the ad_container view in the source and assigns it to the activity's frameLayout field,
 * and binding fails if that view is absent. unbind clears the field so the activity no longer
 * holds the view.
 */
package com.torbelor.psmaster.splash;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad_container, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.ad_container, "field 'frameLayout'");
  }

  @Override public void unbind(T target) {
    target.frameLayout = null;
  }
}
