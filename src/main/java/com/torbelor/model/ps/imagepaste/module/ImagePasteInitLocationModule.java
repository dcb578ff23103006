/*
 * Dagger module that binds IImagePasteInitLocation to ImagePasteRandomInitLocation, so anything
 * injecting the interface receives the random implementation.
 */
package com.torbelor.model.ps.imagepaste.module;

import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.impl.ImagePasteRandomInitLocation;

import dagger.Module;
import dagger.Provides;

@Module
public class ImagePasteInitLocationModule {
    @Provides
    IImagePasteInitLocation provideImagePasteInitLocation(ImagePasteRandomInitLocation init) {
        return init;
    }
}
