/*
 * Declares Retrofit endpoints that fetch comment messages and like messages as RxJava Singles,
 * paged by the last_id query value.
 */
package com.torbelor.model.message;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Single;

public interface IMessageService {
  @GET("center/template_recommend_comment/comment_message")
  Single<CommentMessageResponse> getCommentMessage(@Query("last_id") Long lastId);

  @GET("center/template_recommend_comment/like_message")
  Single<MessageResponse> getLikeMessage(@Query("last_id") Long lastId);
}
