/*
 * Sub-activity-scoped Dagger subcomponent, created from the smear target component, that injects
 * ImageFilterFragment.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;

import dagger.Subcomponent;

@SubActivityScope
@Subcomponent
public interface ImageFilterPicBoardComponent {
    void inject(ImageFilterFragment fragment);
}
