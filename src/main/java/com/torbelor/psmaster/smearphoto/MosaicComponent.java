/*
 * Dagger subcomponent, scoped with SubActivityScope and built from MosaicModule, whose single
 * method fills a MosaicActivity's injected fields.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.mosaic.MosaicModule;

import dagger.Subcomponent;

/**
 * A child of SmearTargetComponent that injects MosaicActivity.
 */
@SubActivityScope
@Subcomponent(modules = MosaicModule.class)
public interface MosaicComponent {
    void inject(MosaicActivity activity);
}
