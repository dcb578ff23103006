/*
 * Retrofit interface that posts one multipart image together with a part named 'image' and returns
 * the raw response body.
 */
package com.torbelor.model.file;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadService {
    @Multipart
    @POST("storage/mobile/image/upload")
    Call<ResponseBody> postImage(@Part MultipartBody.Part image, @Part("image") RequestBody name);
}
