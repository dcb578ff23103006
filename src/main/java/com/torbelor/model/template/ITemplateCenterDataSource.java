/*
 * Rx contract for template-center data: tabs, templates per tab, a template with its sketch, a
 * paste template, and two click reports. lastId is a boxed Long, so it may be passed as null,
 * while tabId and templateId are primitive.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.model.TemplateWithSketch;
import com.torbelor.model.template.network.PasteTemplateResponse;
import com.torbelor.model.template.network.TemplateListResponse;

import java.util.List;

import rx.Observable;

/**
 * 模板中心的数据
 */
public interface ITemplateCenterDataSource {
    Observable<List<TemplateTab>> getTemplateTabs();

    Observable<TemplateListResponse> getTemplatesByTab(long tabId, Long lastId);

    Observable<TemplateWithSketch> getTemplateWithSketch(long templateId);

    Observable<Void> sendImageTemplateClick(long templateId);

    Observable<PasteTemplateResponse> getPasteTemplate(long templateId);

    Observable<Void> sendPasteTemplateClick(long templateId);
}
