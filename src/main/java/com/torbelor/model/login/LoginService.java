/*
 * Retrofit endpoint declarations for sign-in, logout, mobile code checks and profile updates, each
 * posting form fields except logout, which sends a body. Plain sign-in returns a Call so
 * LoginManager can execute it on the calling thread; the rest return Rx types.
 */
package com.torbelor.model.login;

import com.torbelor.model.network.JalvitiaResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

public interface LoginService {
    @POST("logout")
    Single<JalvitiaResponse> logout(@Body Object none);

    /**
     * Used by LoginManager.signIn, which calls execute() and reads body() directly.
     */
    @FormUrlEncoded
    @POST("sign_in")
    retrofit2.Call<LoginResponse> login(@Field("device_id") String deviceId);

    /**
     * Overload of login told apart by its three parameters; pt is sent as an integer field.
     */
    @FormUrlEncoded
    @POST("sign_in/sso")
    Observable<ThirdPartLoginResponse> login(@Field("pt") int pt, @Field("pt_id") String openId, @Field("pt_token") String accessToken);

    @FormUrlEncoded
    @POST("mobile")
    Single<JalvitiaResponse> sendValidateCode(@Field("device_id") String deviceId, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("mobile/confirm")
    Single<MobileValidateResponse> confirmCode(@Field("device_id") String deviceId, @Field("code") String code, @Field("vendor") String vendor);

    @FormUrlEncoded
    @POST("user/sso_info")
    retrofit2.Call<JalvitiaResponse> postSsoInfo(@Field("pt") int pt, @Field("nick_name") String nickName, @Field("avatar") String avatar, @Field("gender") int gender, @Field("pt_info") String ptInfo);

    @FormUrlEncoded
    @POST("user")
    Single<JalvitiaResponse> changeProfile(@Field("nick_name") String nickName, @Field("avatar") String avatarUrl);

    @FormUrlEncoded
    @POST("bind_umeng")
    Observable<JalvitiaResponse> sendUmengPushToken(@Field("token") String token);
}
