/*
 * Binds the swipe-to-refresh container and the template list of TemplateCenterItemFragment by id,
 * failing when either view is missing. It clears both fields on unbind.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class TemplateCenterItemFragment$$ViewBinder<T extends TemplateCenterItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field is named swipeRefreshLayout while its view id is swipeRefresh; the message
        // names the field, so a missing view points to it.
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.templatesRecyclerView, "field 'templatesRecyclerView'");
        target.templatesRecyclerView = finder.castView(view, R.id.templatesRecyclerView, "field 'templatesRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.templatesRecyclerView = null;
    }
}
