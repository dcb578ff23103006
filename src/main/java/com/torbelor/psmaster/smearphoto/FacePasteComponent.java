/*
 * Dagger subcomponent, scoped with SubActivityScope, that combines the face paste, view and
 * init-location modules to satisfy FacePasteActivity's injected fields.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.facepaste.FacePasteModule;
import com.torbelor.model.ps.imagepaste.module.ImagePasteInitLocationModule;

import dagger.Subcomponent;

/**
 * A child of SmearTargetComponent that injects FacePasteActivity.
 */
@SubActivityScope
@Subcomponent(modules = {FacePasteModule.class, FacePasteViewModule.class, ImagePasteInitLocationModule.class})
public interface FacePasteComponent {
    // Fills the activity's @Inject fields; it is called from the activity's preCreate.
    void inject(FacePasteActivity activity);
}
