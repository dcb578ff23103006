/*
 * Backs the settings screen: it measures the app cache directory, clears it, and logs the user out
 * through the network API. attachView must be called before start, which throws without a view and
 * then shows a working message followed by the formatted size. Cache work runs on the io scheduler
 * and reports to the view on the main thread. The size pipeline writes cacheSize, which clearCache
 * reads to skip an empty cache. Only the logout request is kept in subscription, and destroy
 * cancels it.
 */
package com.torbelor.model.setting;

import android.app.Application;

import com.orhanobut.logger.Logger;
import com.torbelor.model.R;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.util.TextUtil;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.View view;
    private final Application application;
    private ApiService apiService;
    /**
     * Last measured cache size in bytes, set inside the size pipeline. It stays 0 until the first
     * measurement finishes.
     */
    private float cacheSize;
    /**
     * Assigned only by logout, so destroy and a repeated logout can cancel that request.
     */
    private Subscription subscription;


    @Inject
    public SettingPresenter(Application application, ApiService apiService) {
        this.application = application;
        this.apiService = apiService;
    }

    @Override
    public void attachView(SettingContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (view == null) {
            // start needs attachView first, because every pipeline callback reports to the view.
            throw new IllegalStateException("View cannot be null.");
        }
        calculateCacheSize();
    }

    @Override
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @Override
    public void clearCache() {
        // Skips the work when the last measurement was 0, which also covers a call made before any
        // measurement has completed.
        if (cacheSize == 0) {
            return;
        }

        view.showMessage(application.getString(R.string.cleaning_cache));

        // Deletion runs on the io scheduler. The done toast is shown for either Boolean result,
        // since only a thrown error reaches the error handler.
        observeCacheDir()
                .map(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File cacheDir) {
                        return deleteDirectory(cacheDir);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        view.showToast(application.getString(R.string.clean_cache_done));
                        // A fresh measurement replaces the working message with the new size.
                        calculateCacheSize();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "");
                        view.showMessage(application.getString(R.string.size_error));
                    }
                });
    }

    private void calculateCacheSize() {
        view.showMessage(application.getString(R.string.calculationg));
        observeCacheDir()
                .map(new Func1<File, Float>() {
                    @Override
                    public Float call(File cacheDir) {
                        return computeDirectorySize(cacheDir);
                    }
                })
                .map(new Func1<Float, String>() {
                    @Override
                    public String call(Float size) {
                        // Recorded on the io thread before formatting, so clearCache sees the
                        // newest size once this pipeline has run.
                        cacheSize = size;
                        return TextUtil.formatFileSize(size);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String size) {
                        view.showMessage(size);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "");
                        view.showMessage(application.getString(R.string.size_error));
                    }
                });
    }

    private Observable<File> observeCacheDir() {
        // Observable.just evaluates getCacheDir at call time on the caller's thread. Only the
        // later map steps move to io.
        return Observable.just(application.getCacheDir());
    }

    /**
     * Adds the byte length of every plain file, recursing into subdirectories, while directories
     * add nothing themselves. Example: a 1000-byte file plus a subfolder holding a 24-byte file
     * gives 1024.
     */
    private float computeDirectorySize(File file) {
        float size = 0;
        for (File child : file.listFiles()) {
            if (child.isDirectory()) {
                size += computeDirectorySize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * Deletes the files below the given directory, leaving the directories in place.
     * Once a deletion fails, the remaining entries are left untouched.
     */
    private boolean deleteDirectory(File dir) {
        // Starts true, so an empty directory reports success.
        boolean isSuccess = true;
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                isSuccess = isSuccess && deleteDirectory(child);
            } else {
                isSuccess = isSuccess && child.delete();
            }
        }

        return isSuccess;
    }

    @Override
    public void logout(){
        // Cancels a logout that is still in flight, so only the newest request can call back into
        // the view.
        if (subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        subscription = apiService.createService(LoginService.class)
                .logout("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse response) {
                        // On success the toast comes before onLogout. On failure only the failure
                        // toast is shown.
                        view.showToast(R.string.logout_success);
                        view.onLogout();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast(R.string.logout_fail);
                    }
                });
    }
}
