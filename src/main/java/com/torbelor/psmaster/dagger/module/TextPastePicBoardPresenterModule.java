/*
 * Dagger module for the text-paste screen that keeps a caller-supplied item-click callback and
 * builds the text-paste presenter from the application, the bitmap observable, the paste board and
 * PastePicFactory. The callback is exposed through provideItemClick for other bindings in the same
 * graph, such as the renderer.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.psmaster.smearphoto.TextPasteContract;
import com.torbelor.psmaster.smearphoto.TextPastePresenter;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.Provides;

import rx.Observable;

@dagger.Module
public class TextPastePicBoardPresenterModule {
  /**
   * Fixed at construction; provideItemClick returns exactly this object.
   */
  private final PastePicBaseRender.IItemClick itemClick;

  public TextPastePicBoardPresenterModule(PastePicBaseRender.IItemClick itemClick) {
    this.itemClick = itemClick;
  }

  @Provides
  @SubActivityScope
  TextPasteContract.Presenter provideTextPresenter(Application application,
      Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> decodeBitmapObservable,
      IPastePicBoard board,
      PastePicFactory factory) {
    // Arguments go positionally to the TextPastePresenter constructor, so both parameter orders
    // must match.
    return new TextPastePresenter(application,
        decodeBitmapObservable,
        board,
        factory);
  }

  /**
   * Returns the constructor's callback unchanged, so every consumer of this binding receives the
   * same object.
   */
  @Provides
  @SubActivityScope
  PastePicBaseRender.IItemClick provideItemClick() {
    return itemClick;
  }
}
