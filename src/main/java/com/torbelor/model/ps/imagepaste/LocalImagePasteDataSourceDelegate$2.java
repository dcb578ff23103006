package com.torbelor.model.ps.imagepaste;

import java.util.List;

import rx.functions.Func1;

/**
 * Wraps the given items in a page marked as local.
 */
class LocalImagePasteDataSourceDelegate$2 implements Func1<List<PasteItem>, PasteClassPage> {
    @Override
    public PasteClassPage call(List<PasteItem> listObservable) {
        return PasteClassPage.ofLocalItems(listObservable);
    }
}
