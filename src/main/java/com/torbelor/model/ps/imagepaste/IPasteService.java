/*
 * Declares Retrofit HTTP calls for paste classes, the items of one class, all paste data, the last
 * change time and a use-count increment, each returned as an Observable.
 */
package com.torbelor.model.ps.imagepaste;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

interface IPasteService {
    @GET("paster/paster_type")
    Observable<PasteClassResponse> getPasteClasses();

    @GET("paster/paster_type/{typeId}/paster")
    Observable<PasteItemListResponse> getPasteItems(@Path("typeId") long id);

    /**
     * Retrofit resolves a path with a leading slash from the host root, unlike the two relative
     * paths above.
     */
    @GET("/paster/paster_type/pasters")
    Observable<PasteDataResponse> getAllPasteData();

    @GET("/paster/change_time")
    Observable<PasteDataLastUpdateResponse> getPasteDataLastUpdateTime();

    @POST("/paster/paster/{pasteId}/use_count/incr")
    Observable<Void> postPasteClick(@Path("pasteId") long pasteId);
}
