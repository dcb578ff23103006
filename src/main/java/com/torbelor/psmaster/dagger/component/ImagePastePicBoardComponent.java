/*
 * Sub-activity-scoped subcomponent that injects ImagePasteFragment and can create a child
 * TextEditComponent that sees its bindings.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.ImagePasteFragment;

import dagger.Subcomponent;

@SubActivityScope
@Subcomponent
public interface ImagePastePicBoardComponent {
    void inject(ImagePasteFragment fragment);

    TextEditComponent createTextEditComponent();
}
