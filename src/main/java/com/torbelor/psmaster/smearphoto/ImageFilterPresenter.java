/*
 * Filters the target image in the background and shows the result, keeping each filter's output so
 * switching back to a filter is immediate. changeFilter records the chosen type and either shows a
 * cached result or subscribes to the pipeline from buildFilterObservable. That pipeline reads the
 * file from each emitted target and, for every type except ORIGIN, runs it through filterImpl. The
 * work runs on the io scheduler, and results arrive on the main thread. applyPasteBoard writes the
 * cached result for the current type back through replaceFile. attachView must come before start
 * or changeFilter, since both call the view, and destroy cancels everything held in subscriptions.
 */
package com.torbelor.psmaster.smearphoto;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.model.ps.imagefilter.ImageFilterType;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ImageFilterPresenter implements ImageFilterContract.Presenter {
    /**
     * Source of targets; each build or apply call subscribes to it anew, so every emitted target
     * is read or written again.
     */
    private final Observable<ITarget<BitmapCache>> targets;
    private final ImageFilterImpl filterImpl;
    /**
     * Results keyed by filter type, sized for one entry per type. Entries are added only when a
     * load succeeds, and that happens on the main thread.
     */
    private final Map<ImageFilterType, BitmapCache> filterCaches = new HashMap<>(ImageFilterType.values().length);
    /**
     * Null until start runs; afterwards it names the type most recently requested, which
     * applyPasteBoard uses.
     */
    private ImageFilterType filterType;
    private ImageFilterContract.View<BitmapCache> view;
    /**
     * Holds every load and apply subscription so destroy can cancel them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public ImageFilterPresenter(Observable<ITarget<BitmapCache>> targets, ImageFilterImpl filterImpl) {
        this.targets = targets;
        this.filterImpl = filterImpl;
    }

    @Override
    public void changeFilter(final ImageFilterType type) {
        // Choosing the current type again does nothing once its result is cached. The first call
        // from start() still runs, because filterType starts as null.
        if (filterType == type && filterCaches.containsKey(type)) {
            return;
        }

        // Set before any loading, so applyPasteBoard reads the most recently chosen type.
        filterType = type;

        // A cache hit is shown at once, with no loading indicator and no new subscription.
        BitmapCache cache = filterCaches.get(type);
        if (cache != null) {
            view.showFilter(cache, type);
            return;
        }

        view.showLoading(false);
        // Filtering runs on the io scheduler, and the callbacks run on the main thread, where
        // filterCaches and the view are touched.
        Subscription subscription = buildFilterObservable(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<BitmapCache>() {
                            @Override
                            public void call(BitmapCache loaded) {
                                // Only success adds a cache entry. After an error, choosing the
                                // same type again gets past the early return (filterType matches,
                                // but containsKey is false), so the load is retried.
                                filterCaches.put(type, loaded);
                                view.hideLoading();
                                view.showFilter(loaded, type);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                // The error is only logged; the view gets no message, only the
                                // hidden indicator.
                                view.hideLoading();
                                Logger.t("ImageFilterPresenter").e(e, "Change filter.");
                            }
                        }
                );
        subscriptions.add(subscription);
    }

    /**
     * Maps each target to its file, then, for a filter type, passes that file to
     * filterImpl.applyFilter with the same type. If targets emits several times, each result
     * reaches the subscriber, and the later one replaces the cache entry. This method runs while
     * changeFilter is executing, so the IllegalStateException for an unhandled type is thrown from
     * changeFilter itself.
     */
    private Observable<BitmapCache> buildFilterObservable(ImageFilterType type) {
        switch (type) {
            case THREE_D:
                return targets
                        .flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(ITarget<BitmapCache> target) {
                                return target.getFile();
                            }
                        })
                        .flatMap(new Func1<BitmapCache, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(BitmapCache cache) {
                                return filterImpl.applyFilter(cache, ImageFilterType.THREE_D);
                            }
                        });
            case GREEN_MULTIPLY:
                return targets
                        .flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(ITarget<BitmapCache> target) {
                                return target.getFile();
                            }
                        })
                        .flatMap(new Func1<BitmapCache, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(BitmapCache cache) {
                                return filterImpl.applyFilter(cache, ImageFilterType.GREEN_MULTIPLY);
                            }
                        });

            case TIME_FLIES:
                return targets
                        .flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(ITarget<BitmapCache> target) {
                                return target.getFile();
                            }
                        })
                        .flatMap(new Func1<BitmapCache, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(BitmapCache cache) {
                                return filterImpl.applyFilter(cache, ImageFilterType.TIME_FLIES);
                            }
                        });
            // ORIGIN skips filtering, so the unfiltered file is what gets cached and shown.
            case ORIGIN:
                return targets
                        .flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
                            @Override
                            public Observable<BitmapCache> call(ITarget<BitmapCache> target) {
                                return target.getFile();
                            }
                        });
            default:
                throw new IllegalStateException("Unknown ImageFilterType.");
        }
    }

    @Override
    public void applyPasteBoard() {
        // ORIGIN means the image is unchanged, so completion is reported without writing anything.
        if (filterType == ImageFilterType.ORIGIN) {
            view.onApplied();
        } else {
            view.showLoading(false);

            // Replaces each target's file with the cached result for the current type, then hides
            // the indicator and reports success on the main thread.
            subscriptions.add(targets
                    .flatMap(new Func1<ITarget<BitmapCache>, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(ITarget<BitmapCache> targets) {
                            return targets.replaceFile(filterCaches.get(filterType));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<Void>() {
                                @Override
                                public void call(Void o) {
                                    view.hideLoading();
                                    view.onApplied();
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable e) {
                                    view.hideLoading();
                                    // Unlike a failed filter load, a failed apply shows its
                                    // message to the user as a toast.
                                    view.showToast(e.getMessage());
                                    Logger.t("ImageFilterPresenter").e(e, "Apply paste board");
                                }
                            }
                    ));
        }
    }

    @Override
    public void attachView(ImageFilterContract.View<BitmapCache> view) {
        // Must be called before start, because every other method calls the view.
        this.view = view;
    }

    @Override
    public void start() {
        // Loads the unfiltered image first; the initial null filterType ensures the load runs.
        changeFilter(ImageFilterType.ORIGIN);
    }

    @Override
    public void destroy() {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added later, so
        // the presenter cannot start new work after this.
        subscriptions.unsubscribe();
    }
}
