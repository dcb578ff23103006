/*
 * Looks up the required RecyclerView by id and assigns it to the fragment's field, and clears that
 * field on unbind; findRequiredView fails with the given field description when the id is missing
 * from the layout.
 */
package com.torbelor.psmaster.hottext;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class HotTextFragment$$ViewBinder<T extends HotTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
