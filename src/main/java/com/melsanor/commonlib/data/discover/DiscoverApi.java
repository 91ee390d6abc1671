package com.melsanor.commonlib.data.discover;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 发现 API
 */

public interface DiscoverApi {


    /**
     * 获取用户信息
     *
     * @return user info
     */
    @POST("sophon/user/getUserInfo")
    Observable<BaseResp<DiscoverUserInfo>> getUserInfo();


    /**
     * 获取推荐课程
     *
     * @return discover info
     */
    @POST("sophon/find/query")
    Observable<BaseResp<DiscoverResp>> getDiscoverCourses(@Body Map<String, Object> firstBind);


    /**
     * 获取Banner
     *
     * @return banners
     */
    @GET("sophon/user/listBanner")
    Observable<BaseResp<List<DiscoverBannerResp>>> getDiscoverBanners();


    /**
     * 通过categoryId获取热点资讯具体列表
     *
     * @param req req
     * @return result
     */
    @POST("sophon/find/newsInfoList")
    Observable<BaseResp<List<SuggestionResp>>> getSuggestionByCategory(@Body SuggestionReq req);


    /**
     * 获取热点资讯分类
     *
     * @return result
     */
    @POST("sophon/find/newsCategory")
    Observable<BaseResp<List<SuggestionTabResp>>> getSuggestionTab();


    /**
     * 热点资讯详情
     *
     * @param req req
     * @return result
     */
    @POST("sophon/find/newsInfoDetail")
    Observable<BaseResp<SuggestionNewsResp>> getSuggestionNewsById(@Body SuggestionNewsReq req);


    /**
     * 题目详情
     *
     * @param object param
     * @return result
     */
    @POST("sophon/find/questionDetail")
    Observable<BaseResp<QuestionDetailResp>> getQuestionDetail(@Body JsonObject object);


    /**
     * 免费咨询详情
     *
     * @return 免费咨询详情
     */
    @POST("sophon/find/consultList")
    Observable<BaseResp<FreeConsultation>> getFreeConsultation();


    /**
     * 通过图片地址获取mediaId
     *
     * @param req req
     * @return mediaId
     */
    @POST("sophon/app/config/getMediaId")
    Observable<BaseResp<Object>> getMediaIdByPicUrl(@Body Map<String, Object> req);

}
