/*
 * Activity-scoped subcomponent for the photo editing screens: it injects SmearPhotoActivity and
 * InpaintActivity and is the parent of the tool subcomponents. Each factory method takes the
 * module instances its child needs. Dagger generates an implementation that builds the child with
 * access to this component's bindings. ComponentManager calls the text paste, image paste and
 * image filter factories and caches what they return.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.module.PastePicBoardModule;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.ps.facepaste.FacePasteModule;
import com.torbelor.model.ps.imageedit.ImageEditModule;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.model.ps.mosaic.MosaicModule;
import com.torbelor.model.ps.pen.PenModule;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.smearphoto.FacePasteComponent;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule;
import com.torbelor.psmaster.smearphoto.ImageEditComponent;
import com.torbelor.psmaster.smearphoto.MosaicComponent;
import com.torbelor.psmaster.smearphoto.PenComponent;
import com.torbelor.psmaster.smearphoto.SmearPhotoActivity;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface SmearTargetComponent {
    void inject(SmearPhotoActivity smearPhotoActivity);
    void inject(InpaintActivity inpaintActivity);

    /**
     * Both paste board factories take a PastePicBoardModule plus a board-specific presenter
     * module, and ComponentManager always passes a new PastePicBoardModule.
     */
    TextPastePicBoardComponent createTextPastePicBoardComponent(PastePicBoardModule pastePicBoardModule,
                                                                TextPastePicBoardPresenterModule presenterModule);
    ImagePastePicBoardComponent createImagePastePicBoardComponent(PastePicBoardModule pastePicBoardModule,
                                                                  ImagePastePicBoardPresenterModule presenterModule,
                                                                  ImagePasteDataSourceModule imagePasteDataSourceModule);
    /**
     * The face paste, mosaic, pen and image edit factories are not called from ComponentManager;
     * each takes the module instances its child graph requires.
     */
    FacePasteComponent createFacePasteComponent(FacePasteModule facePasteModule, FacePasteViewModule facePasteViewModule);
    MosaicComponent createMosaicComponent(MosaicModule mosaicModule);
    PenComponent createPenComponent(PenModule penModule);
    ImageEditComponent createImageEditComponent(ImageEditModule imageEditModule);
    ImageFilterPicBoardComponent createImageFilterPicBoardComponent(ImageFilterPicBoardPresenterModule presenterModule);
}
