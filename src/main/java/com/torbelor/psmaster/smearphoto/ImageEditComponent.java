/*
 * Dagger subcomponent, scoped with SubActivityScope and built from ImageEditModule, whose single
 * method fills an ImageEditActivity's injected fields.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.imageedit.ImageEditModule;

import dagger.Subcomponent;

/**
 * A child of SmearTargetComponent that injects ImageEditActivity.
 */
@SubActivityScope
@Subcomponent(modules = ImageEditModule.class)
public interface ImageEditComponent {
    void inject(ImageEditActivity activity);
}
