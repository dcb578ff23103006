package com.torbelor.model.ps.facepaste;

import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.ps.imagepaste.PasteDataLastUpdateResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 表情贴图数据服务
 */
public interface IFacePasteService {
    /**
     * 返回所有表情贴图数据
     *
     * @return 所有表情贴图数据
     */
    @GET("paster/face")
    Observable<FacePasteItemListResponse> getFacePasteItems();

    /**
     * 返回所有表情贴图最近更新时间，以支持本地缓存
     * @return 表情贴图数据最近更新时间
     */
    @GET("/paster/face/change_time")
    Observable<PasteDataLastUpdateResponse> getFacePasteDataLastUpdateTime();

    /**
     * 返回所有的表情贴图数据，包含 sections 数据
     * @return 所有表情贴图数据
     */
    @GET("/paster/faces")
    Observable<FacePasteDataResponse> getAllFacePasteData();

    /**
     * 上报表情点击
     * @param pasteId 表情 id
     * @return 操作成功与否
     */
    @POST("/paster/face/{pasteId}/use_count/incr")
    Observable<JalvitiaResponse> postFacePasteClick(@Path("pasteId") long pasteId);
}
