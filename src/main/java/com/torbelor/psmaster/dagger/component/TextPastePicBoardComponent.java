/*
 * Sub-activity-scoped subcomponent that injects TextPasteFragment and is the parent of a
 * TextEditComponent.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.TextPasteFragment;

import dagger.Subcomponent;

@SubActivityScope
@Subcomponent
public interface TextPastePicBoardComponent {
    void inject(TextPasteFragment fragment);

    TextEditComponent createTextEditComponent();
}
