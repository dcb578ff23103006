/*
 * Fragment-scoped Dagger subcomponent whose inject method fills HotTextFragment's presenter field.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.model.dagger.scope.FragmentScope;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface HotTextComponent {
    void inject(HotTextFragment hotTextFragment);
}
