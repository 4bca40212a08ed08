/*
 * Declares the Retrofit endpoints for category browsing, interest tags and the learning pages: the
 * user's courses, resources and papers, the question sheet for a paper, answer submission and the
 * answered sheet. Each method returns an RxJava Observable that sends the request when subscribed.
 * Every method passes CODE as a query value except the handPaper overload that takes a raw
 * RequestBody. Interest tags are read as Keyword lists and added or removed one at a time.
 */
package com.velverex.study.velverex.service;

import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.entity.LearnPageBean;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.entity.PaperAnswered;
import com.velverex.study.velverex.entity.SubmitPaperBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * answerStatus in myPaperList is a primitive int, so it is always present in the URL. handPaper
 * has two overloads on the same POST path. The first sends userName, paperId and CODE in the query
 * and the SubmitPaperBean as the body, converted by the converter registered on Retrofit. The
 * second sends only the given RequestBody, with no query values, so any identifying data must
 * already be in that body. delMyInterest sends the keyword text together with the int id.
 */
public interface ISortLearnApi {


    /**
     * 获取课程目录数据信息
     */
    @GET("kidi-mobile/mobile/category/subCategoryList")
    Observable<BasicResponse<CategoryBean>> categoryList(@Query("shopId") int shopId,
                                                @Query("parentCategoryId") int parentCategoryId,
                                                @Query("sort") int sort,
                                                @Query("CODE") String code);

    /*
     *@说明

     *获取兴趣标签
     *@参数
     *userName:昵称
     *userId:用户id
     */
    @GET("kidi-mobile/mobile/personal/getMyInterest")
    Observable<BasicResponse<List<Keyword>>> getMyInterest(@Query("userName") String userName,
                                        @Query("userId") String userId,
                                        @Query("CODE")String code);

    /*
     *@说明

     *添加兴趣标签
     *@参数
     *userName:昵称
     *userId:用户id
     */
    @GET("kidi-mobile/mobile/personal/addInterest")
    Observable<BasicResponse<Keyword>> addInterest(@Query("userName") String userName,
                                        @Query("userId") String userId,
                                        @Query("keyword") String keyword,
                                        @Query("CODE")String code);


    /*
    *@说明

    *删除兴趣标签
    *@参数
    *userName:昵称
    *userId:用户id
    */
    @GET("kidi-mobile/mobile/personal/delMyInterest")
    Observable<BasicResponse> delMyInterest(@Query("userName") String userName,
                                        @Query("userId") String userId,
                                        @Query("keyword")String keyword,
                                        @Query("id")int id,
                                        @Query("CODE")String code);

    /*
     *@说明
     **获取我的课程
     *userName:昵称
     *order:排序
     *rows:条数
     *page:页数
     */
    @GET("kidi-mobile/mobile/course/getmyCourseList")
    Observable<BasicPageResponse<CourseBean>> getmyCourseList(@Query("userName") String userName,
                                                       @Query("page") int page,
                                                       @Query("rows") int rows,
                                                       @Query("order") int order,
                                                       @Query("CODE")String code);


    /*
     *@说明
     **获取资源信息
     *userName:昵称
     *order:排序
     *rows:条数
     *page:页数
     */
    @GET("kidi-mobile/mobile/study/myResourceList")
    Observable<BasicPageResponse<MarvellousBean>> myResourceList(@Query("userName") String userName,
                                                          @Query("page") int page,
                                                          @Query("rows") int rows,
                                                          @Query("order") int order,
                                                          @Query("CODE")String code);

    /*
     *@说明
     ***获取我的试卷学习信息信息
     *userName:昵称
     *rows:条数
     *page:页数
     *answerStatus:0：未回答，1：已经回答完毕，不传：查询所有
     */
    @GET("kidi-mobile/mobile/study/myPaperList")
    Observable<BasicPageResponse<LearnPageBean>> myPaperList(@Query("userName") String userName,
                                                    @Query("page") int page,
                                                    @Query("rows") int rows,
                                                    @Query("answerStatus") int answerStatus,
                                                    @Query("CODE")String code);

    /*
     *@说明
     *获取答题卡
     *userName:昵称
     *paperId:试卷id
     */
    @GET("kidi-mobile/mobile/study/myPaperQuestions")
    Observable<BasicResponse<PaperAnswer>> myPaperQuestions(@Query("userName") String userName,
                                                   @Query("paperId") int paperId,
                                                   @Query("CODE")String code);


    /*
     *@说明
     *提交答案（已完成）
     * userName:昵称
     *paperId:试卷id
     */
    @POST("kidi-mobile/mobile/study/handPaper")
    Observable<BasicResponse> handPaper(@Query("userName") String userName,
                                       @Query("paperId") int paperId,
                                       @Body SubmitPaperBean submitPaperBean,
                                       @Query("CODE")String code);

    /*
    *@说明
    *提交答案（已完成）
    */
    @POST("kidi-mobile/mobile/study/handPaper")
    Observable<BasicResponse> handPaper(@Body RequestBody  body);

    /*
         *@说明
         *获取答题卡
         *userName:昵称
         *paperId:试卷id
         */
    @GET("kidi-mobile/mobile/study/myAnswerSheet")
    Observable<BasicResponse<PaperAnswered>> myAnswerSheet(@Query("userName") String userName,
                                                   @Query("paperId") int paperId,
                                                   @Query("CODE")String code);

}
