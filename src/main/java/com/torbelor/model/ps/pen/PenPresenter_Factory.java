/*
 * Dagger factory that makes a new PenPresenter on each get(). It passes the observable from its
 * provider to the constructor and then runs the members injector on the new object, so any field
 * injection happens after construction.
 */
package com.torbelor.model.ps.pen;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class PenPresenter_Factory implements Factory<PenPresenter> {
  private final MembersInjector<PenPresenter> membersInjector;

  /**
   * Despite its name, this provider supplies the cache target observable that the PenPresenter
   * constructor takes.
   */
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> presenterProvider;

  @Override
  public PenPresenter get() {
    return createPresenter();
  }

  public PenPresenter_Factory(
      MembersInjector<PenPresenter> membersInjector,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> presenterProvider) {  
      // Checked only when assertions are enabled.
      assert membersInjector != null;
    this.membersInjector = membersInjector;  
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public PenPresenter createPresenter() {
    // Members are injected into the already constructed presenter, and that same presenter is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new PenPresenter(presenterProvider.get()));
  }

  /**
   * Static entry point that simply wraps the two arguments in a new factory.
   */
  public static Factory<PenPresenter> create(
      MembersInjector<PenPresenter> membersInjector,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> presenterProvider) {
    return new PenPresenter_Factory(membersInjector, presenterProvider);
  }
}
