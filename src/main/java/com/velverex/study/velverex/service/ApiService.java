/*
 * Declares the Retrofit endpoints for sign-in, school selection and following, search history, the
 * home page banners and floors, and course, resource, topic and article lists. Retrofit builds the
 * implementation from the annotations. Each call returns an RxJava Observable that sends the HTTP
 * request when subscribed and emits the parsed BasicResponse or BasicPageResponse wrapper. Paths
 * have no leading slash, so they resolve against the base URL of the Retrofit instance, under a
 * kidi-mobile or api-web prefix. Every method takes a CODE value. It is sent as a query parameter,
 * except in addSearchHistory and focusShop, where it is a form field.
 */
package com.velverex.study.velverex.service;

import com.velverex.study.velverex.entity.BannerBean;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.entity.FloorDetailBean;
import com.velverex.study.velverex.entity.HotNewsBean;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.entity.OrganizationBean;
import com.velverex.study.velverex.entity.ShopBean;
import com.velverex.study.velverex.entity.SpecialEntity;
import com.velverex.study.velverex.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * 用户登录登陆
     */
    @FormUrlEncoded
    @POST("kidi-mobile/mobile/user/login")
    Observable<BasicResponse<UserBean>> login(@Query("userName") String userName,
                                     @Field("passWord") String passWord,
                                     @Query("deviceId") String deviceId,
                                     @Query("CODE") String code);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("api-web/mobile/user/thirdLogin")
    Observable<BasicResponse<UserBean>> thirdLogin(@Query("userName") String userName,
                                          @Field("passWord") String passWord,
                                          @Query("openid") String openid,
                                          @Query("platformtype") int platformtype,
                                          @Query("clientType") int clientType,
                                          @Query("CODE") String code);

    /**
     * 第三方注册用户
     *
     * @param openid       第三方账号openid
     * @param platformtype 第三方平台类型
     * @param headimgurl   第三方头像
     * @param nickname     第三方昵称
     * @param clientType   平台类型
     */
    @GET("kidi-mobile/mobile/user/addthirdUser")
    Observable<BasicResponse<UserBean>> addthirdUser(@Query("openid") String openid,
                                            @Query("platformtype") int platformtype,
                                            @Query("headimgurl") String headimgurl,
                                            @Query("nickname") String nickname,
                                            @Query("clientType") int clientType,
                                            @Query("CODE") String code);

    /**
     * 微信取消绑定
     */
    @GET("kidi-mobile/wechat/unbindWechat")
    Observable<BasicResponse> unbindWechat(@Query("userId") String userId,
                                  @Query("CODE") String code);

    /**
     * 获取学校数据
     */
    @GET("kidi-mobile/mobile/shop/getShopList")
    Observable<BasicResponse<ShopBean>> getShopList(@Query("CODE") String code);

    /*
     *@说明
     *热搜数据集合
     */
    @GET("kidi-mobile/mobile/search/getHotSearch")
    Observable<BasicResponse<List<String>>> getHotSearch(@Query("CODE") String code);

    /*
     *@说明
     *团队选购数据
     *@参数
     *shopId
     *typeId
     *rows
     *page
     */
    @GET("kidi-mobile/mobile/course/getProductsBySets")
    Observable<BasicResponse<List<CourseBean>>> getProductsBySets(@Query("page") int page,
                                                         @Query("rows") int rows,
                                                         @Query("ShopId") int shopId,
                                                         @Query("typeId") int typeId,
                                                         @Query("CODE") String code);

    /*
     *@说明
     *历史搜索
     *@参数
     *userId
     */
    @GET("kidi-mobile/mobile/search/getSearchList")
    Observable<BasicResponse<List<Keyword>>> getSearchList(@Query("userId") String userId,
                                                  @Query("CODE") String code);

    /*
     *@说明
     *清除搜索历史
     *@参数
     *userId
     */
    @GET("kidi-mobile/mobile/search/delAllSearch")
    Observable<BasicResponse> delAllSearch(@Query("userId") String userId,
                                  @Query("CODE") String code);

    /*
     *@说明
     *添加搜索历史
     *@参数
     *keyword
     */
    //添加搜索历史
    @FormUrlEncoded
    @POST("kidi-mobile/mobile/search/addSearchHistory")
    Observable<BasicResponse> addSearchHistory(@Field("userId") String userId,
                                      @Field("keyword") String keyword,
                                      @Field("CODE") String code);

    /**
     * 广告栏
     *
     * @param shopId
     * @param typeId
     */
    @GET("kidi-mobile/mobile/index/getSlideads")
    Observable<BasicResponse<List<BannerBean>>> getSlideads(@Query("shopId") int shopId,
                                                   @Query("typeId") int typeId,
                                                   @Query("CODE") String code);

    /*
     *@说明
     ***楼层接口
     *@参数
     *platform
     *shopId
     */
    @GET("kidi-mobile/mobile/index/getSlideadsSetList")
    Observable<BasicResponse<List<FloorBean>>> getSlideadsSetList(@Query("shopId") int shopId,
                                                         @Query("platform") int platform,
                                                         @Query("CODE") String code);

    /**
     * 楼层信息  大楼层
     *
     **/
    @GET("kidi-mobile/mobile/index/getSlideadsSetDataList")
    Observable<BasicPageResponse<FloorDetailBean>> getSlideadsSetDataList(@Query("shopId") int shopId,
                                                                 @Query("slideadsId") int slideadsId,
                                                                 @Query("dataModule") int dataModule,
                                                                 @Query("showType") Integer showType,//显示类型:1最新，2热门,4学习Item显示类型,6团队精选Item显示类型(可选）
                                                                 @Query("type") Integer type,//数据来源(图片课程1，直播课程2，教师3,文章4,学习课程5，学习资源6（可选）
                                                                 @Query("resourceFormat") Integer resourceFormat, //资源格式,1 图片,2 文本,3 Office文档,4 PDF ,5 视频,6 音频,7 Flash动画8 H5应用(可选)
                                                                 @Query("resourceUse") Integer resourceUse,//目录管理中资源分类,1 教学设计,2 教案,3 课件,4 试题,5 课堂总结, 6 教学反思,7 听课评课,8 资料下载,9 电子图书,10 论文文章,11 视频,12 学习课程(可选)
                                                                 @Query("courseType") Integer courseType,
                                                                 @Query("categoryid") Integer categoryid,///课程目录Id(可选)
                                                                 @Query("rows") int rows,
                                                                 @Query("page") int page,
                                                                 @Query("moreShow") Integer moreShow,//广场显示
                                                                 @Query("CODE") String code
    );

    /**
     * 楼层信息  大楼层
     *
     **/
    @GET("kidi-mobile/mobile/index/getSlideadsSetDataList")
    Observable<BasicResponse<List<FloorDetailBean>>> getSlideadsSetDataList(@Query("shopId") int shopId,
                                                                   @Query("slideadsId") int slideadsId,
                                                                   @Query("dataModule") int dataModule,
                                                                   @Query("showType") Integer showType,//显示类型:1最新，2热门,4学习Item显示类型,6团队精选Item显示类型(可选）
                                                                   @Query("type") Integer type,//数据来源(图片课程1，直播课程2，教师3,文章4,学习课程5，学习资源6（可选）
                                                                   @Query("resourceFormat") Integer resourceFormat, //资源格式,1 图片,2 文本,3 Office文档,4 PDF ,5 视频,6 音频,7 Flash动画8 H5应用(可选)
                                                                   @Query("resourceUse") Integer resourceUse,//目录管理中资源分类,1 教学设计,2 教案,3 课件,4 试题,5 课堂总结, 6 教学反思,7 听课评课,8 资料下载,9 电子图书,10 论文文章,11 视频,12 学习课程(可选)
                                                                   @Query("courseType") Integer courseType,
                                                                   @Query("categoryid") Integer categoryid,///课程目录Id(可选)
                                                                   @Query("rows") int rows,
                                                                   @Query("page") int page,
                                                                   @Query("CODE") String code
    );

    /**
     * 楼层信息  小楼层
     *
     **/
    @GET("kidi-mobile/mobile/index/getSlideadsSetDataList")
    Observable<BasicResponse<List<LiveNoticeBean>>> getSlideadsSetDataLearnList(@Query("shopId") int shopId,
                                                                       @Query("slideadsId") int slideadsId,
                                                                       @Query("dataModule") int dataModule,
                                                                       @Query("showType") Integer showType,//显示类型:1最新，2热门,4学习Item显示类型,6团队精选Item显示类型(可选）
                                                                       @Query("type") Integer type,//数据来源(图片课程1，直播课程2，教师3,文章4,学习课程5，学习资源6（可选）
                                                                       @Query("courseType") Integer courseType,
                                                                       @Query("categoryid") int categoryid,///课程目录Id(可选)
                                                                       @Query("rows") int rows,
                                                                       @Query("page") int page,
                                                                       @Query("moreShow") Integer moreShow,//广场显示
                                                                       @Query("keyword") String keyword,
                                                                       @Query("CODE") String code
    );


    /**
     * Calls the same floor-data path as the getSlideadsSetDataList pair, but parses the payload as
     * a list of MarvellousBean and adds a keyword filter. The overload of getSlideadsSetDataList
     * that takes moreShow parses a paged BasicPageResponse, and the one without it parses a plain
     * list. Here categoryid is a primitive int, so it is always in the URL, even as 0. The boxed
     * filters are sent only when non-null. For example, shopId 3, type 6 and showType null give
     * shopId=3 and type=6 but no showType.
     */
    @GET("kidi-mobile/mobile/index/getSlideadsSetDataList")
    Observable<BasicResponse<List<MarvellousBean>>> getSlideadsSetDataRecourseList(@Query("shopId") int shopId,
                                                                          @Query("slideadsId") int slideadsId,
                                                                          @Query("dataModule") int dataModule,
                                                                          @Query("showType") Integer showType,//显示类型:1最新，2热门,4学习Item显示类型,6团队精选Item显示类型(可选）
                                                                          @Query("type") Integer type,//数据来源(图片课程1，直播课程2，教师3,文章4,学习课程5，学习资源6（可选）
                                                                          @Query("resourceFormat") Integer resourceFormat, //资源格式,1 图片,2 文本,3 Office文档,4 PDF ,5 视频,6 音频,7 Flash动画8 H5应用(可选)
                                                                          @Query("resourceUse") Integer resourceUse,//目录管理中资源分类,1 教学设计,2 教案,3 课件,4 试题,5 课堂总结, 6 教学反思,7 听课评课,8 资料下载,9 电子图书,10 论文文章,11 视频,12 学习课程(可选)
                                                                          @Query("courseType") Integer courseType,
                                                                          @Query("categoryid") int categoryid,///课程目录Id(可选)
                                                                          @Query("rows") int rows,
                                                                          @Query("page") int page,
                                                                          @Query("moreShow") Integer moreShow,//广场显示
                                                                          @Query("keyword") String keyword,
                                                                          @Query("CODE") String code
    );


    /*

      @说明
      未登录查询关注学校列表
      *userId
      *orgId
      *orgParentId
    */
    @GET("kidi-mobile/mobile/shop/getSwitchShopList")
    Observable<BasicResponse<OrganizationBean>> getSwitchShopList(@Query("userId") String userId,
                                                         @Query("orgId") String orgId,
                                                         @Query("orgParentId") String orgParentId,
                                                         @Query("CODE") String code);


    /*
     *@说明
     *判断该组织是否是用户得父组织
     *@参数
     *userId：用户id
     *validOrgId:有效的组织id
     *orgParentId：组织得父组织 id
     */
    @GET("kidi-mobile/mobile/shop/isParentOrg")
    Observable<BasicResponse> isParentOrg(@Query("orgParentId") String orgParentId,
                                 @Query("validOrgId") String validOrgId,
                                 @Query("userId") String userId,
                                 @Query("CODE") String code);

    /*
     *@说明
     *添加关注
     *@参数
     *userName
     *shopId
     */
    //添加关注
    @FormUrlEncoded
    @POST("kidi-mobile/mobile/shop/focusShop")
    Observable<BasicResponse> focusShop(@Field("userName") String userName,
                               @Field("shopId") int shopId,
                               @Field("CODE") String code);

    /*
     *@说明
     *是否是学校管理员
     *@参数
     *c_shopId:学校id
     *userId:用户id
     */
    @GET("kidi-mobile/mobile/shop/isManager")
    Observable<BasicResponse<Object>> isManager(@Query("shopId") String c_shopId,
                                       @Query("userName") String userId,
                                       @Query("CODE") String code);

    /*
     *@说明
     *判断用户是否关注该学校
     *@参数
     *userId
     *shopId
     *
     */
    @GET("kidi-mobile/mobile/shop/focusShopExist")
    Observable<BasicResponse> focusShopExist(@Query("userId") String userId,
                                    @Query("shopId") int shopId,
                                    @Query("CODE") String code);


    /*
     *@说明
     *加入直播这等平台视频列表（未登录）
     *@参数
     *page
     *rows
     *ShopId
     *CourseType
     *keyword
     */
    @GET("kidi-mobile/mobile/course/getCourseList")
    Observable<BasicPageResponse<LiveNoticeBean>> getCourseList(@Query("page") int page, @Query("rows") int rows,
                                                       @Query("ShopId") int ShopId,@Query("CourseType") Integer CourseType,
                                                       @Query("keyword") String keyword,@Query("CODE") String code);


    /*
     *@说明
     *视频多媒体列表（已登录）
     *@参数
     *page
     *rows
     *OwerID
     */
    @GET("kidi-mobile/mobile/course/getCourseList")
    Observable<BasicPageResponse<LiveNoticeBean>> getCourseList(@Query("page") int page, @Query("rows") int rows,
                                                       @Query("OwerID") String phoneOrId,@Query("CODE") String code);

    //课程搜索接口
    @GET("kidi-mobile/mobile/course/getCourseList")
    Observable<BasicPageResponse<LiveNoticeBean>> getCourseList(@Query("page") int page, @Query("rows") int rows,
                                                       @Query("categoryid") Integer categoryid,
                                                       @Query("ShopId") int ShopId,@Query("CourseType") Integer CourseType,
                                                       @Query("order") Integer order,
                                                       @Query("liveType") Integer liveType,
                                                       @Query("ResourceType") Integer ResourceType,
                                                       @Query("CODE") String code);


    /*
     *@说明
     *视频多媒体列表（已登录）
     *@参数
     *page
     *rows
     *categoryid
     *ShopId
     *order
     *platform
     *keyword
     */
    @GET("kidi-mobile/mobile/course/getCourseListSlideads")
    Observable<BasicPageResponse<LiveNoticeBean>> getCourseListSlideads(@Query("page") int page, @Query("rows") int rows,
                                                               @Query("categoryid") Integer categoryid,
                                                               @Query("ShopId") int ShopId,@Query("order")Integer order,
                                                               @Query("platform") Integer platform,
                                                               @Query("keyword") String keyword,
                                                               @Query("CODE") String code);



    /*
     *@说明
     *多媒体详情加载过程
     *@参数
     *page
     *rows
     *categoryId
     *shopId
     *type
     *order
     *keyword
     */
    //资源列表//
    @GET("kidi-mobile/mobile/category/resourceList")
    Observable<BasicPageResponse<MarvellousBean>> resourceList(@Query("page") int page, @Query("rows") int rows,
                                                      @Query("categoryId") Integer categoryId,
                                                      @Query("shopId") int shopId,
                                                      @Query("type") Integer type,
                                                      @Query("order") Integer order,
                                                      @Query("keyword") String keyword,
                                                      @Query("CODE") String code);

    /*
     *@说明
     *多媒体详情加载过程（推荐资源）
     *@参数
     *page
     *rows
     *typeId
     */
    @GET("kidi-mobile/mobile/index/topResourceList")
    Observable<BasicPageResponse<MarvellousBean>> topResourceList(@Query("page") int page,
                                                         @Query("rows") int rows,
                                                         @Query("shopId") int shopId,
                                                         @Query("typeId") int typeId,
                                                         @Query("CODE") String code);

    /*
     *@说明
     *选择专题列表
     *@参数
     *
     *rows
     *page
     *topicId
     */
    @GET("kidi-mobile/mobile/index/findTopicCoursesList")
    Observable<BasicPageResponse<SpecialEntity>> findTopicCoursesList(@Query("page") int page,
                                                             @Query("rows") int rows,
                                                             @Query("topicId") int topicId,
                                                             @Query("CODE") String code);

    /*
     *@说明
     *文章集合（登录/分页）
     *@参数
     *userName
     *rows
     *page
     */
    @GET("kidi-mobile/mobile/index/findArticlesList")
    Observable<BasicPageResponse<HotNewsBean>> findArticlesList(@Query("page") int page,
                                                       @Query("rows") int rows,
                                                       @Query("userName") String userName,
                                                       @Query("shopId") int shopId,
                                                       @Query("CODE") String code);

}
