/*
 * Unscoped subcomponent injecting TextEditFragment, built by a paste board or a paste template.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.psmaster.smearphoto.TextEditFragment;

import dagger.Subcomponent;

@Subcomponent
public interface TextEditComponent {
    void inject(TextEditFragment textEditFragment);
}
