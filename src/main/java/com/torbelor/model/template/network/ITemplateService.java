/*
 * Retrofit interface for the template endpoints, covering changehead and paster templates,
 * template-center tabs, discovery feeds and comments on recommended templates. It also covers
 * likes and bookmarks. Every call returns an RxJava 1 Observable or Single, so the request runs
 * only when subscribed. Paths without a leading slash resolve relative to the Retrofit base URL,
 * while those starting with "/" resolve from the host root. Paged calls take a nullable last_id,
 * and Retrofit leaves a null Long query value out of the URL.
 */
package com.torbelor.model.template.network;

import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.AddCommentResponse;
import com.torbelor.model.template.model.BookmarkTemplateResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface ITemplateService {
  /**
   * Pages through changehead templates, where null lastId asks for the first page.
   */
  @GET("changehead/template")
  Observable<TemplateResponse> getTemplates(@Query("last_id") Long lastId);

  @GET("center/tab")
  Observable<TemplateTabResponse> getTemplateTags();

  /**
   * tabId fills the path segment and lastId continues paging within that tab.
   */
  @GET("center/tab/{tabId}/templates")
  Observable<TemplateListResponse> getTemplatesByTabId(@Path("tabId") long tabId,
      @Query("last_id") Long lastId);

  @GET("changehead/template/{templateId}")
  Observable<TemplateCenterTemplateResponse> getTemplateById(@Path("templateId") long templateId);

  /**
   * A plain POST with no body that reports one use of a changehead template.
   */
  @POST("changehead/template/{templateId}/use_count/incr")
  Observable<JalvitiaResponse> sendImageTemplateClickEvent(@Path("templateId") long templateId);

  @POST("paster/template/{templateId}/use_count/incr")
  Observable<JalvitiaResponse> sendPasteTemplateClickEvent(@Path("templateId") long templateId);

  @GET("paster/template/{templateId}")
  Observable<PasteTemplateResponse> getPasteTemplateById(@Path("templateId") long templateId);

  /**
   * This overload and the next share a name but call different paths, chosen by whether a device
   * id is passed.
   */
  @GET("/center/template_new")
  Observable<DiscoverTemplateResponse> getDiscoverNewTemplates(@Query("last_id") Long lastId);

  @GET("/center/template_found/v2")
  Observable<DiscoverTemplateResponse> getDiscoverNewTemplates(@Query("last_id") Long lastId,
      @Query("device_id") String deviceId);

  @GET("/center/template_recommend/v2")
  Observable<DiscoverTemplateResponse> getRecommendTemplates(@Query("last_id") Long lastId);

  /**
   * Single fits these calls because each yields one value or one error.
   */
  @GET("center/template_recommend/{recommendId}")
  Single<DiscoverTemplate> getTemplate(@Path("recommendId") long id);

  @GET("center/template_recommend/{recommendId}/comment")
  Single<TemplateCommentResponse> getTemplateComment(@Path("recommendId") long recommendId,
      @Query("last_id") Long lastId);

  @GET("center/template_recommend/{recommendId}/info")
  Single<TemplateInfoResponse> getTemplateInfo(@Path("recommendId") long recommendId);

  /**
   * FormUrlEncoded is required for the Field parameters and sends text and url as a form body.
   */
  @FormUrlEncoded
  @POST("center/template_recommend/{recommendId}/comment")
  Single<AddCommentResponse> addComment(@Path("recommendId") long recommendId,
      @Field("text") String text, @Field("url") String url);

  /**
   * commentId names the parent comment, and its answers are paged by lastId.
   */
  @GET("center/template_recommend_comment/{commentId}/answer")
  Single<TemplateCommentResponse> getChildComment(@Path("commentId") long id,
      @Query("last_id") Long lastId);

  @FormUrlEncoded
  @POST("center/template_recommend_comment/{commentId}/answer")
  Single<AddCommentResponse> addChildComment(@Path("commentId") long commentId,
      @Field("text") String text, @Field("url") String url);

  @POST("center/template_recommend_comment/{commentId}/like")
  Single<JalvitiaResponse> likeComment(@Path("commentId") long commentId);

  /**
   * Uses the answer path rather than the comment path, so the id must be an answer's id.
   */
  @POST("center/template_recommend_answer/{commentId}/like")
  Single<JalvitiaResponse> likeChildComment(@Path("commentId") long commentId);

  @GET("center/template_recommend/favorite")
  Single<BookmarkTemplateResponse> getBookmarkTemplate(@Query("last_id") Long lastId);

  /**
   * Bookmarking and removing a bookmark are separate POST endpoints, not one toggle.
   */
  @POST("center/template_recommend/{recommendId}/favorite")
  Single<JalvitiaResponse> bookmarkTemplate(@Path("recommendId") long recommendId);

  @POST("center/template_recommend/{recommendId}/unfavorite")
  Single<JalvitiaResponse> unBookmarkTemplate(@Path("recommendId") long recommendId);

  @POST("center/template_recommend/{recommendId}/like")
  Single<JalvitiaResponse> likeTemplate(@Path("recommendId") long recommendId);
}
