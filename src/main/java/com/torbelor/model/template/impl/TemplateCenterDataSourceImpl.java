/*
 * Fetches template-center data from the server through ITemplateService, which is created from
 * ApiService on each call. The data calls check each response's success flag inside map. When the
 * flag is false they throw IllegalStateException with the server message, which RxJava delivers to
 * the subscriber as onError. On success they return the whole response, one part of it, or a
 * combination of its parts. The two click-report calls skip that check and map any response to a
 * null Void.
 */
package com.torbelor.model.template.impl;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.ITemplateCenterDataSource;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.model.TemplateWithSketch;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.template.network.PasteTemplateResponse;
import com.torbelor.model.template.network.TemplateCenterTemplateResponse;
import com.torbelor.model.template.network.TemplateListResponse;
import com.torbelor.model.template.network.TemplateTabResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class TemplateCenterDataSourceImpl implements ITemplateCenterDataSource {
    private final ApiService apiService;

    @Inject
    public TemplateCenterDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<List<TemplateTab>> getTemplateTabs() {
        return apiService.createService(ITemplateService.class)
            .getTemplateTags()
            .map(new Func1<TemplateTabResponse, List<TemplateTab>>() {
                @Override
                public List<TemplateTab> call(TemplateTabResponse response) {
                    // A successful response is reduced to its tab list; its other fields are
                    // dropped.
                    if (!response.isSuccess()) {
                        throw new IllegalStateException(response.getMessage());
                    }

                    return response.getTabs();
                }
            });
    }

    @Override
    public Observable<TemplateListResponse> getTemplatesByTab(long tabId, Long lastId) {
        // lastId is boxed, so it may be null, and it is passed to the service unchanged.
        return apiService.createService(ITemplateService.class)
            .getTemplatesByTabId(tabId, lastId)
            .map(new Func1<TemplateListResponse, TemplateListResponse>() {
                @Override
                public TemplateListResponse call(TemplateListResponse response) {
                    if (!response.isSuccess()) {
                        throw new IllegalStateException(response.getMessage());
                    }

                    return response;
                }
            });
    }

    @Override
    public Observable<TemplateWithSketch> getTemplateWithSketch(long templateId) {
        return apiService.createService(ITemplateService.class)
            .getTemplateById(templateId)
            .map(new Func1<TemplateCenterTemplateResponse, TemplateWithSketch>() {
                @Override
                public TemplateWithSketch call(TemplateCenterTemplateResponse tab) {
                    if (!tab.isSuccess()) {
                        throw new IllegalStateException(tab.getMessage());
                    }

                    // Combines the thumb and template fields of the successful response into one
                    // TemplateWithSketch.
                    return TemplateWithSketch.create(tab.getThumb(), tab.getTemplate());
                }
            });
    }

    @Override
    public Observable<Void> sendImageTemplateClick(long templateId) {
        return apiService.createService(ITemplateService.class)
            .sendImageTemplateClickEvent(templateId)
            .map(new Func1<JalvitiaResponse, Void>() {
                @Override
                public Void call(JalvitiaResponse jalvitiaResponse) {
                    // The response is ignored whatever its success flag, so only errors raised by
                    // the service observable itself reach the subscriber.
                    return null;
                }
            });
    }

    @Override
    public Observable<PasteTemplateResponse> getPasteTemplate(long templateId) {
        return apiService.createService(ITemplateService.class)
            .getPasteTemplateById(templateId)
            .map(new Func1<PasteTemplateResponse, PasteTemplateResponse>() {
                @Override
                public PasteTemplateResponse call(PasteTemplateResponse response) {
                    // This is the same check as the other data calls; the full response is
                    // returned, so callers see all of its fields.
                    if (!response.isSuccess()) {
                        throw new IllegalStateException(response.getMessage());
                    }

                    return response;
                }
            });
    }

    @Override
    public Observable<Void> sendPasteTemplateClick(long templateId) {
        return apiService.createService(ITemplateService.class)
            .sendPasteTemplateClickEvent(templateId).map(new Func1<JalvitiaResponse, Void>() {
                @Override
                public Void call(JalvitiaResponse jalvitiaResponse) {
                    // As with image clicks, every response, successful or not, becomes a single
                    // null.
                    return null;
                }
            });
    }
}
