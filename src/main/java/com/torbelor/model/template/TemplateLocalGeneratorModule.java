package com.torbelor.model.template;

import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the generator interface to TemplateLocalGeneratorImpl, which picks the GIF or JPEG
 * generator by the file.
 */
@Module
public class TemplateLocalGeneratorModule {
    @Provides
    ITemplateLocalGenerator provideTemplateLocalGenerator(TemplateLocalGeneratorImpl generator) {
        return generator;
    }
}
