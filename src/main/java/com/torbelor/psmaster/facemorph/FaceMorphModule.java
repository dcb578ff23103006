/*
 * Supplies face morph dependencies inside the activity scope: the face processing engine, obtained
 * with the application context, and FaceMorphPresenter exposed as the FaceMorphContract.Presenter
 * interface.
 */
package com.torbelor.psmaster.facemorph;

import android.app.Application;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.ster.animal.morph.HamProcessing;

import dagger.Provides;

@dagger.Module
public class FaceMorphModule {
    @ActivityScope
    @Provides
    HamProcessing provideHamProcessing(Application application) {
        // Passes the application context rather than an activity context.
        return HamProcessing.getInstance(application.getApplicationContext());
    }

    @ActivityScope
    @Provides
    FaceMorphContract.Presenter providePresenter(FaceMorphPresenter presenter) {
        // Returns the injected presenter unchanged, only widening its type to the contract
        // interface.
        return presenter;
    }
}
