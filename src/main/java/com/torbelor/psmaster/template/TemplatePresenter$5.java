package com.torbelor.psmaster.template;

import com.torbelor.model.network.JalvitiaResponse;

import rx.functions.Action1;

/**
 * Handler whose body is empty; a value that is not a JalvitiaResponse fails the cast.
 */
class TemplatePresenter$5 implements Action1 {
    @Override
    public void call(Object o) {
        handleResponse((JalvitiaResponse) o);
    }

    public void handleResponse(JalvitiaResponse response) {}
}
