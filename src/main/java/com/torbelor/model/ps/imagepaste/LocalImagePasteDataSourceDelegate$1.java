package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.R;

import java.util.List;

import rx.functions.Func1;

/**
 * Inserts a class with id -1, named by the recent_local_selected string, at index 0. It changes
 * the incoming list and returns that same list.
 */
class LocalImagePasteDataSourceDelegate$1 implements Func1<List<PasteClass>, List<PasteClass>> {
    LocalImagePasteDataSourceDelegate delegate;

    @Override
    public List<PasteClass> call(List<PasteClass> pasteClasses) {
        pasteClasses.add(0, PasteClass.create(-1, delegate.application.getString(R.string.recent_local_selected)));
        return pasteClasses;
    }
}
