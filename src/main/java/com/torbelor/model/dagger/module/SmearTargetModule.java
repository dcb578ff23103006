/*
 * Dagger module for smearing an image at a fixed file path: it binds the smear file filter
 * interface to its implementation and supplies an Observable of a bitmap-caching file target. The
 * target is built lazily on first subscription and then reused from cachedTarget.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.FileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.Provides;

import java.io.File;

import rx.Observable;

/**
 * 提供涂抹用的 {@link ITarget} 及其文件过滤器
 */
@dagger.Module
public class SmearTargetModule {
    private final String filePath;
    /**
     * Set by the first subscription to a provided Observable; null until then.
     */
    private ITarget<BitmapCacheFileTarget.BitmapCache> cachedTarget;

    public SmearTargetModule(String filePath) {
        this.filePath = filePath;
    }

    @ActivityScope
    @Provides
    ISmearPhotoFileFilter provideSmearPhotoFileFilter(SmearPhotoFileFilterImpl impl) {
        return impl;
    }

    @ActivityScope
    @Provides
    Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> provideTarget(FileManager fileManager,
                                                                         ISmearPhotoFileFilter fileFilter) {
        // 订阅时才创建目标，创建后缓存复用
        return cachedTarget != null ? Observable.just(cachedTarget) : Observable.defer(() -> {
            // Rechecked here because an Observable created before the cache was filled may be
            // subscribed after it.
            if (cachedTarget != null) {
                return Observable.just(cachedTarget);
            }

            cachedTarget = new BitmapCacheFileTarget(new FileTarget(new File(
                filePath), fileManager, fileFilter), fileManager);

            return Observable.just(cachedTarget);
        });
    }
}
