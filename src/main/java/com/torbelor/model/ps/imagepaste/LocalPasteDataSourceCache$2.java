package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.network.JalvitiaServerError;

import rx.functions.Func1;

class LocalPasteDataSourceCache$2 implements Func1<PasteItemListResponse, PasteClassPage> {
    @Override
    public PasteClassPage call(PasteItemListResponse listResponse) {
        return toPasteClassPage(listResponse);
    }

    /**
     * Fails with JalvitiaServerError on an unsuccessful response; otherwise the items are wrapped as
     * a non-local page.
     */
    public PasteClassPage toPasteClassPage(PasteItemListResponse response) {
        if (!response.isSuccess()) {
            throw new JalvitiaServerError(response.getErrorMessage());
        } else {
            return PasteClassPage.ofItems(response.getPasteItems());
        }
    }
}
