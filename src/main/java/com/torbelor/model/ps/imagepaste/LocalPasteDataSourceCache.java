/*
 * Remote IImagePasteDataSource that keeps the full paste data in SharedPreferences and downloads
 * it again only when the server reports a newer update time. getPasteSections first asks for the
 * last update time. It then calls either fetchAllPasteData, which stores the whole response JSON
 * and its update time before returning the sections, or loadCachedPasteData, which parses the
 * stored JSON back. recordPasteUse posts a click and only logs the outcome, and the two static
 * Func1 classes unwrap class and item list responses, throwing JalvitiaServerError when the server
 * reports failure.
 */
package com.torbelor.model.ps.imagepaste;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaServerError;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocalPasteDataSourceCache implements IImagePasteDataSource {
    private final ApiService apiService;
    private final SharedPrefsWrapper cachePrefs;

    public LocalPasteDataSourceCache(ApiService apiService, SharedPrefsWrapperFactory sharedPrefsWrapperFactory) {
        this.apiService = apiService;
        // One preference file, PasteImageCache, holds both the serialized response under cache and
        // its time under updateTime. fetchAllPasteData writes these keys and the methods below
        // read them.
        cachePrefs = sharedPrefsWrapperFactory.create("PasteImageCache");
    }

    @Override
    public Observable<List<PasteSection>> getPasteSections() {
        return apiService.createService(IPasteService.class)
                .getPasteDataLastUpdateTime()
                .flatMap(new Func1<PasteDataLastUpdateResponse, Observable<List<PasteSection>>>() {
                    @Override
                    public Observable<List<PasteSection>> call(PasteDataLastUpdateResponse response) {
                        // A failed time check is not treated as an error: the full data is fetched
                        // anyway.
                        if (!response.isSuccess()) {
                            return fetchAllPasteData();
                        } else if (response.getTime() > cachePrefs.getLong("updateTime", 0)) {
                            return fetchAllPasteData();
                        } else {
                            return loadCachedPasteData();
                        }
                    }
                });
    }

    @Override
    public void recordPasteUse(final long id) {
        // The click is posted without waiting: the request runs on the io scheduler and both
        // outcomes are handled on the main thread. A failure is only logged, so the caller never
        // sees it.
        apiService.createService(IPasteService.class)
                .postPasteClick(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Logger.t("LocalPasteDataSourceCache")
                                .d("Post paste click succ(id = %d).", id);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("LocalPasteDataSourceCache")
                                .e(throwable, "Post paste click failed.");
                    }
                });
    }

    private Observable<List<PasteSection>> fetchAllPasteData() {
        return apiService.createService(IPasteService.class)
                .getAllPasteData()
                .map(new Func1<PasteDataResponse, List<PasteSection>>() {
                    @Override
                    public List<PasteSection> call(PasteDataResponse response) {
                        // An unsuccessful response ends the stream with JalvitiaServerError, and the
                        // stored cache and time stay unchanged.
                        if (!response.isSuccess()) {
                            throw new JalvitiaServerError(response.getMessage());
                        } else {
                            // Serialized with the same Gson that loadCachedPasteData uses to parse
                            // it, so the stored text converts back into a PasteDataResponse.
                            cachePrefs.putString("cache",
                                    apiService.createGson().toJson(response));
                            cachePrefs.putLong("updateTime", response.getUpdateTime());
                            return response.getPasteSections();
                        }
                    }
                });
    }

    private Observable<List<PasteSection>> loadCachedPasteData() {
        // Parsing happens as soon as this method is called inside the flatMap, not on a later
        // subscription. The result is then emitted once through Observable.just.
        PasteDataResponse response = apiService.createGson()
                .fromJson(cachePrefs.getString("cache"), PasteDataResponse.class);
        return Observable.just(response.getPasteSections());
    }

    static class PasteClassesUnwrapper implements Func1<PasteClassResponse, List<PasteClass>> {
        @Override
        public List<PasteClass> call(PasteClassResponse pasteClassResponse) {
            return unwrapPasteClasses(pasteClassResponse);
        }

        /**
         * An unsuccessful response becomes a JalvitiaServerError carrying the server's message; otherwise
         * the paste types list is returned as is.
         */
        public List<PasteClass> unwrapPasteClasses(PasteClassResponse response) {
            if (!response.isSuccess()) {
                throw new JalvitiaServerError(response.getErrorMessage());
            } else {
                return response.getPasteTypes();
            }
        }
    }

    static class PasteClassPageMapper implements Func1<PasteItemListResponse, PasteClassPage> {
        @Override
        public PasteClassPage call(PasteItemListResponse listResponse) {
            return toPasteClassPage(listResponse);
        }

        /**
         * Fails with JalvitiaServerError on an unsuccessful response; otherwise the items are wrapped as
         * a non-local page.
         */
        public PasteClassPage toPasteClassPage(PasteItemListResponse response) {
            if (!response.isSuccess()) {
                throw new JalvitiaServerError(response.getErrorMessage());
            } else {
                return PasteClassPage.ofItems(response.getPasteItems());
            }
        }
    }

}
