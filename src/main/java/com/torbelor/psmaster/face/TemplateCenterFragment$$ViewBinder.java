/*
 * Wires TemplateCenterFragment to its layout. bind looks up the title list and the template pager
 * by id and casts them into the fragment's fields. It also routes taps on the back button through
 * a debouncing listener to backClick. unbind clears the two view fields so the fragment keeps no
 * view references after teardown.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class TemplateCenterFragment$$ViewBinder<T extends TemplateCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so a layout
        // missing any of these views cannot bind.
        view = finder.findRequiredView(source, R.id.titleRecyclerView, "field 'titleRecyclerView'");
        target.titleRecyclerView = finder.castView(view, R.id.titleRecyclerView, "field 'titleRecyclerView'");
        view = finder.findRequiredView(source, R.id.templatesViewpager, "field 'templatesViewpager'");
        target.templatesViewpager = finder.castView(view, R.id.templatesViewpager, "field 'templatesViewpager'");
        view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.backClick(clicked);
            }
        });
    }

    @Override public void unbind(T target) {
        target.titleRecyclerView = null;
        target.templatesViewpager = null;
    }
}
