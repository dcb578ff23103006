package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.network.JalvitiaServerError;

import java.util.List;

import rx.functions.Func1;

class LocalPasteDataSourceCache$1 implements Func1<PasteClassResponse, List<PasteClass>> {
    @Override
    public List<PasteClass> call(PasteClassResponse pasteClassResponse) {
        return unwrapPasteClasses(pasteClassResponse);
    }

    /**
     * An unsuccessful response becomes a JalvitiaServerError carrying the server's message; otherwise
     * the paste types list is returned as is.
     */
    public List<PasteClass> unwrapPasteClasses(PasteClassResponse response) {
        if (!response.isSuccess()) {
            throw new JalvitiaServerError(response.getErrorMessage());
        } else {
            return response.getPasteTypes();
        }
    }
}
