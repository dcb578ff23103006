package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.pen.PenModule;

import dagger.Subcomponent;

/**
 * A child of SmearTargetComponent that injects PenActivity.
 */
@SubActivityScope
@Subcomponent(modules = PenModule.class)
public interface PenComponent {
    void injectPenActivity(PenActivity activity);
}
