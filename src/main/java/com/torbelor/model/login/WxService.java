/*
 * Retrofit client for a fixed OAuth host: exchange a code for an access token, then fetch the
 * user's profile with that token and openid. It builds its own Retrofit instance rather than going
 * through ApiService, but reuses ApiService's Gson setup.
 */
package com.torbelor.model.login;

import com.torbelor.model.login.wx.WxTokenResponse;
import com.torbelor.model.login.wx.WxUserInfoResponse;
import com.torbelor.model.network.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Single;

public interface WxService {
    /**
     * Interface fields are implicitly static and final, so this one instance is built once, when
     * the interface is first initialized.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api.weixin.qq.com/")
            .addConverterFactory(GsonConverterFactory.create(ApiService.createGson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    @GET("sns/oauth2/access_token")
    Single<WxTokenResponse> getToken(@Query("appid") String appId,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grantType);

    @GET("sns/userinfo")
    Single<WxUserInfoResponse> getUserInfo(@Query("access_token") String token,
                                           @Query("openid") String openId);
}
