/*
 * Retrofit declaration of the GET request for the hot-text list, answered as an Rx Observable.
 */
package com.torbelor.model.ps.textpaste;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 热字接口
 */
public interface ITextService {
    @GET("paster/hot_text")
    Observable<HotTextResponse> getHotTextResponse();
}
