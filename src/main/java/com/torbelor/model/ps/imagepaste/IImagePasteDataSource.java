/*
 * Supplies paste sections as an Observable and records a use by paste id.
 */
package com.torbelor.model.ps.imagepaste;

import java.util.List;

import rx.Observable;

public interface IImagePasteDataSource {
    Observable<List<PasteSection>> getPasteSections();
    void recordPasteUse(long id);
}
