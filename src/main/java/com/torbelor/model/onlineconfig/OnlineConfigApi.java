/*
 * Retrofit GET of the heartbeat path, whose raw response body OnlineConfig stores as its config.
 */
package com.torbelor.model.onlineconfig;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

import rx.Observable;

public interface OnlineConfigApi {
    @GET("heartbeat")
    Observable<ResponseBody> getHeartBeat();
}
