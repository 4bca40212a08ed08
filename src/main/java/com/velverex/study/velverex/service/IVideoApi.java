/*
 * Declares the Retrofit endpoints behind the course and video screens: course details, live status
 * and replays, enrolment, favourites, teacher follows, viewing permission, reviews, shared
 * resources, homework papers and live chat messages. Retrofit builds the implementation from the
 * annotations. Each relative path under kidi-mobile/mobile resolves against the base URL of the
 * Retrofit instance that creates it, while the two methods taking @Url send to whatever address
 * the caller passes. Every method returns an RxJava Observable of a BasicResponse, or of a
 * BasicPageResponse for the paged review list, and calls that only report success use the raw
 * BasicResponse with no declared data type. Apart from the two @Url methods, which send a key
 * query parameter instead, every request carries a CODE query parameter.
 */
package com.velverex.study.velverex.service;

import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CommentBean;
import com.velverex.study.velverex.entity.CourseDataBean;
import com.velverex.study.velverex.entity.CourseResourceBean;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.entity.FavoriteExistBean;
import com.velverex.study.velverex.entity.FocusExistBean;
import com.velverex.study.velverex.entity.HavePermissionBean;
import com.velverex.study.velverex.entity.LiveRecordBean;
import com.velverex.study.velverex.entity.LiveStatusBean;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.entity.PaperFinish;
import com.velverex.study.velverex.entity.SpeakBean;
import com.velverex.study.velverex.entity.UpComment;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.entity.VisitCountBean;
import com.velverex.study.velverex.entity.VisitorBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IVideoApi {
    //视频详情
    @GET("kidi-mobile/mobile/course/getCourseModule")
    Observable<BasicResponse<VideoDetailsBean>> getCourseModule(@Query("userName") String userName, @Query("id") int id, @Query("userid") String userId, @Query("CODE") String code);

    //检查视频直播状态
    @GET("kidi-mobile/mobile/course/getLiveStatusNow")
    Observable<BasicResponse<Integer>> getLiveStatusNow(@Query("id") int moduleId, @Query("CODE") String code);

    //报名课程
    @GET("kidi-mobile/mobile/course/enrollCourse")
    Observable<BasicResponse> enrollCourse(@Query("userid") String userId, @Query("productid") int productid, @Query("CODE") String code);

    //课程参考
    @GET("kidi-mobile/mobile/course/reference")
    Observable<BasicResponse<List<CourseDataBean>>> reference(@Query("courseId") int courseId, @Query("CODE") String code);


    //教室回放数据
    @GET("kidi-mobile/mobile/course/getLiveRecords")
    Observable<BasicResponse<List<LiveRecordBean>>> getLiveRecords(@Query("id") int courseId, @Query("CODE") String code);

    //添加用户足迹
    @GET("kidi-mobile/mobile/user/addVisitor")
    Observable<BasicResponse<VisitorBean>> addVisitor(@Query("CODE") String code);

    //获得课程的访问记录
    @GET("kidi-mobile/mobile/course/getCourseVisitCount")
    Observable<BasicResponse<VisitCountBean>> getCourseVisitCount(@Query("courseId") int courseId, @Query("CODE") String code);

    //课程收藏的判断
    @GET("kidi-mobile/mobile/course/favoriteExist")
    Observable<BasicResponse<FavoriteExistBean>> favoriteExist(@Query("courseId") int courseId, @Query("userName") String userName, @Query("CODE") String code);

    //添加课程收藏
    @GET("kidi-mobile/mobile/course/addFavorite")
    Observable<BasicResponse> addFavorite(@Query("courseId") int courseId, @Query("userName") String userName, @Query("CODE") String code);

    //课程取消收藏
    @GET("kidi-mobile/mobile/course/deleteFavorite")
    Observable<BasicResponse> deleteFavorite(@Query("courseId") int courseId, @Query("userName") String userName, @Query("CODE") String code);

    //检查是否关注老师
    @GET("kidi-mobile/mobile/course/focusTeacherExist")
    Observable<BasicResponse<FocusExistBean>> focusTeacherExist(@Query("teacherId") int teacherId, @Query("userName") String userName, @Query("CODE") String code);

    //关注老师
    @GET("kidi-mobile/mobile/personal/focusTeacher")
    Observable<BasicResponse> focusTeacher(@Query("userId") int userId,@Query("teacherId") int teacherId,@Query("CODE") String code);

    //检测课程观看资格
    @GET("kidi-mobile/mobile/resourceDetail/checkPermission")
    Observable<BasicResponse<HavePermissionBean>> checkPermission(@Query("resourceId") int resourceId, @Query("userName") String userName, @Query("CODE") String code);

    //课程评价列表
    @GET("kidi-mobile/mobile/resourceDetail/evaluateList")
    Observable<BasicPageResponse<CommentBean>> evaluateList(@Query("rows") int rows, @Query("page") int page,
                                              @Query("resourceId") int resourceId, @Query("moduleId") int moduleId, @Query("shopId") int shopId, @Query("beginScore") int beginScore, @Query("endScore") int endScore,
                                              @Query("userName") String userName, @Query("CODE") String code);

    //课程评价总结
    @GET("kidi-mobile/mobile/resourceDetail/evaluateSummary")
    Observable<BasicResponse<EvaluateSummaryBean>> evaluateSummary(@Query("resourceId") int resourceId, @Query("moduleId") int moduleId, @Query("shopId") int shopId, @Query("userName") String userName, @Query("CODE") String code);

    //添加评论
    @POST("kidi-mobile/mobile/resourceDetail/addEvaluate")
    Observable<BasicResponse> addEvaluate(@Query("resourceId") int resourceId, @Query("moduleId") int moduleId,
                                          @Query("shopId") int shopId, @Query("userName") String userName, @Body UpComment evaluate, @Query("CODE") String code);

    //活动报名
    @GET("kidi-mobile/mobile/course/liveEnrollStatus")
    Observable<BasicResponse> liveEnrollStatus(@Query("courseId")String courseId,
                                               @Query("userId") String userId, @Query("shopId") String shopId,
                                               @Query("CODE") String code);

    //教室获取状态
    @GET("kidi-mobile/mobile/course/getLiveStatus")
    Observable<BasicResponse<LiveStatusBean>> getLiveStatus(@Query("userId")String userId,
                                             @Query("courseId") int courseId,
                                             @Query("CODE") String code);


    //获取精彩内容
    @GET("kidi-mobile/mobile/resourceDetail/getResource")
    Observable<BasicResponse<MarvellousBean>> getResource(@Query("resourceId") int resourceId, @Query("CODE") String code);

    //添加精彩内容到学习空间
    @FormUrlEncoded
    @POST("kidi-mobile/mobile/favorite/addMyResource")
    Observable<BasicResponse<CourseResourceBean>> addMyResource(@Field("userName")String name, @Field("shopId")int shopId,
                                                                @Field("resourceId")int resourceId, @Field("CODE") String code);

    //判断分享的资源是否已经添加
    @GET("kidi-mobile/mobile/resourceDetail/getResourceCollectExist")
    Observable<BasicResponse> getResourceCollectExist(@Query("resourceId") int resourceId,
                                                      @Query("userId") String userId,
                                                      @Query("CODE") String code);


    //获取作业题目
    @GET("kidi-mobile/mobile/study/myPaperQuestions")
    Observable<BasicResponse<PaperAnswer>> myPaperQuestions(@Query("userName")String name, @Query("paperId")int paperId, @Query("CODE")String code);

    //作业是否完成
    @GET("kidi-mobile/mobile/study/paperIsFinish")
    Observable<BasicResponse<PaperFinish>> paperIsFinish(@Query("userId")int userId, @Query("paperId")int paperId, @Query("CODE")String code);


    //发送精彩纷呈信息
    @POST
    Observable<BasicResponse> AddProduct_speakInfo(@Url String url,
                                                   @Query("userId") String userId,
                                                   @Query("productId") int productId,
                                                   @Query("speakType") int speakType,
                                                   @Query("speakContent") String speakContent,
                                                   @Query("key") String key);


    //获取精彩纷呈信息
    @GET
    Observable<BasicResponse<List<SpeakBean>>> GetProduct_SpeakInfo(@Url String url,
                                                                    @Query("productId") int productId,
                                                                    @Query("maxId") int maxId,
                                                                    @Query("key") String key);


}
