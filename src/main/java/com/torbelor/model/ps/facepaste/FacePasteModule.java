/*
 * Dagger module for the face-paste screen that binds each interface to a concrete implementation.
 * Every binding is scoped to SubActivityScope, so one instance is shared within that scope.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.image.BitmapBlurRs;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;

import dagger.Provides;

@dagger.Module
public class FacePasteModule {
    @SubActivityScope
    @Provides
    IPastePicBoard providePastePicBoard(PastePicBoard pastePicBoard) {
        return pastePicBoard;
    }

    @SubActivityScope
    @Provides
    IBitmapBlur provideBitmapBlur(BitmapBlurRs blur) {
        return blur;
    }

    @SubActivityScope
    @Provides
    FacePasteContract.Presenter providePresenter(FacePastePresenter presenter) {
        return presenter;
    }

    @SubActivityScope
    @Provides
    IFacePasteService provideFacePasteService(ApiService service) {
        // The service is not bound to a class; ApiService.createService builds the
        // IFacePasteService implementation when it is first provided.
        return service.createService(IFacePasteService.class);
    }

    @SubActivityScope
    @Provides
    IRecentFacePaste provideRecentFacePaste(RecentFacePasteSPImpl recentFacePasteSP) {
        return recentFacePasteSP;
    }
}
