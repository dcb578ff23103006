/*
 * An empty Dagger module that contributes no bindings of its own.
 */
package com.torbelor.model.setting;

import dagger.Module;

@Module
public class AboutUsModule {
}
