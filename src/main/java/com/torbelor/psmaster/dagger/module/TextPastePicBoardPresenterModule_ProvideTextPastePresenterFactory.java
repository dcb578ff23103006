/*
 * Factory that supplies TextPasteContract.Presenter by fetching the application, bitmap
 * observable, paste board and PastePicFactory from providers and handing them to
 * TextPastePicBoardPresenterModule.provideTextPresenter. The constructor and create only store
 * references. Each get resolves all four providers again, then checks the module's result for
 * null.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.psmaster.smearphoto.TextPasteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory implements Factory<TextPasteContract.Presenter> {
  private final TextPastePicBoardPresenterModule module;
  /**
   * The four providers are stored in the order get passes their values to provideTextPresenter.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider;
  private final Provider<IPastePicBoard> boardProvider;
  private final Provider<PastePicFactory> factoryProvider;

  public TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory(TextPastePicBoardPresenterModule module, Provider<Application> applicationProvider, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<IPastePicBoard> boardProvider, Provider<PastePicFactory> factoryProvider) {  
    // These asserts fire only with assertions enabled; without them a null argument is stored and
    // fails with NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert observableProvider != null;
    this.observableProvider = observableProvider;
    assert boardProvider != null;
    this.boardProvider = boardProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Evaluation runs left to right: application, observable, board, then factory; an exception from
   * any provider stops the rest, and a null presenter throws NullPointerException with the message
   * below.
   */
  @Override public TextPasteContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.provideTextPresenter(applicationProvider.get(), observableProvider.get(), boardProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as Factory so callers use only get.
   */
  public static Factory<TextPasteContract.Presenter> create(TextPastePicBoardPresenterModule module, Provider<Application> applicationProvider, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableProvider, Provider<IPastePicBoard> boardProvider, Provider<PastePicFactory> factoryProvider) {  
    return new TextPastePicBoardPresenterModule_ProvideTextPastePresenterFactory(module, applicationProvider, observableProvider, boardProvider, factoryProvider);
  }
}
