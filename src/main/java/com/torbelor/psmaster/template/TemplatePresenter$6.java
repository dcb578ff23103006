package com.torbelor.psmaster.template;

import rx.functions.Action1;

/**
 * presenter must be assigned before an error arrives, or handleError throws a
 * NullPointerException.
 */
class TemplatePresenter$6 implements Action1 {
    TemplatePresenter presenter;

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable throwable) {
        presenter.view.showError();
    }
}
