/*
 * Wires the help screen's close button to the activity's close method through a debouncing click
 * listener; unbind has nothing to clear because no view is kept in a field.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class InpaintHelpActivity$$ViewBinder<T extends InpaintHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
