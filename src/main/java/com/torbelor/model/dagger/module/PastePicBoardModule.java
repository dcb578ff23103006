/*
 * Dagger module supplying a new PastePicBoard as the IPastePicBoard and a PastePicFactory built
 * from the Application, each kept once per sub-activity scoped component.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;
import com.torbelor.model.ps.PastePicFactory;

import dagger.Provides;

@dagger.Module
public class PastePicBoardModule {

    @SubActivityScope
    @Provides
    IPastePicBoard provideTextBoard() {
        return new PastePicBoard();
    }

    @SubActivityScope
    @Provides
    PastePicFactory providePastePicFactory(Application application) {
        return new PastePicFactory(application);
    }
}
