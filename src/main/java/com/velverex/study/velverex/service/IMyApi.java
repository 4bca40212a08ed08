/*
 * Declares the Retrofit endpoints behind the account and personal pages. These cover phone lookup
 * and SMS code checks, password reset and change, profile edits, followed schools and teachers,
 * favourite courses, messages, feedback, third-party binding info, file upload, and
 * interest-matched course and resource lists. Each method returns an RxJava Observable that sends
 * the request when subscribed and emits a BasicResponse or paged BasicPageResponse. Every method
 * carries CODE, as a query parameter, form field or multipart part. In resetPassword, editPassword
 * and validatePassword the passwords go in the form-encoded body through @Field, while cellPhone
 * or userName stay in the query string.
 */
package com.velverex.study.velverex.service;

import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.entity.FellowSchool;
import com.velverex.study.velverex.entity.FellowTeacher;
import com.velverex.study.velverex.entity.InformationBean;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.entity.NoticeBean;
import com.velverex.study.velverex.entity.ThirdBindingBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IMyApi {

    /*
     *@说明
     *获取手机号码是否是注册用户
     *@参数
     *cellPhone
     *
     */
    @GET("kidi-mobile/mobile/user/getUserByPhone")
    Observable<BasicResponse> getUserByPhone(@Query("cellPhone") String cellPhone,
                                    @Query("CODE")String CODE);



    /*
     *@说明
     *获取手机验证码并校验手机
     *@参数
     *cellPhone
     *
     */
    @GET("api-web/mobile/user/sendMsg")
    Observable<BasicResponse> sendMsg(@Query("cellPhone") String cellPhone,
                             @Query("CODE") String CODE);

    //校验验证码是否正确
    @FormUrlEncoded
    @POST("api-web/mobile/user/validateCode")
    Observable<BasicResponse> validateCode(@Field("cellPhone") String cellPhone,
                                  @Field("yzcode") String yzcode,
                                  @Field("CODE") String CODE);

    //验证手机和验证码是否正确
    @FormUrlEncoded
    @POST("api-web/mobile/user/validatePhoneAndCode")
    Observable<BasicResponse> validatePhoneAndCode(@Field("cellPhone") String cellPhone,
                                          @Field("yzcode") String yzcode,
                                          @Field("CODE") String CODE);




    /*
     *@说明
     *重置密码
     *@参数
     *
     *cellPhone
     *password
     *
     */

    @FormUrlEncoded
    @POST("api-web/mobile/user/resetPassword")
    Observable<BasicResponse> resetPassword(@Query("cellPhone") String cellPhone,
                                   @Field("password") String password,
                                   @Query("CODE") String CODE);

    /**
     * 修改用户头像
     * @param photo
     */
    @GET("kidi-mobile/mobile/user/editUser")
    Observable<BasicResponse> editUserPhone(@Query("userName") String userName,
                                     @Query("photo")String photo,
                                     @Query("id")String id,
                                     @Query("CODE")String CODE);


    /*
     *@说明
     *修改用户名
     *@参数
     *userName
     *nick
     *id
     *
     */
    @GET("kidi-mobile/mobile/user/editUser")
    Observable<BasicResponse> editUserNick(@Query("userName") String userName,
                                  @Query("id")String id,
                                  @Query("nick")String nick,
                                  @Query("CODE")String CODE);

    /*
     *@说明
     *修改用户密码
     *@参数
     *password
     *userName
     *oldPassword
     *
     */
    @FormUrlEncoded
    @POST("kidi-mobile/mobile/user/editPassword")
    Observable<BasicResponse> editPassword(@Query("userName") String userName, @Field("oldPassword") String oldPassword,
                                  @Field("password") String password,@Query("CODE") String CODE);

    /*
     *@说明
     *修改手机号
     *@参数
     *userName
     *id
     *cellPhone
     */
    @GET("kidi-mobile/mobile/user/editUser")
    Observable<BasicResponse> editPhone(@Query("userName") String userName,
                               @Query("id") String id,
                               @Query("cellPhone") String cellPhone,
                               @Query("CODE")String CODE);


    /*
     *@说明
     *验证密码
     *@参数
     *userName
     *password
     */
    @FormUrlEncoded
    @POST("kidi-mobile/mobile/user/validatePassword")
    Observable<BasicResponse> validatePassword(@Query("userName") String userName,
                               @Field("password") String password,
                               @Query("CODE")String CODE);

    /*
     *@说明
     *获取我的关注
     *@参数
     *userName:昵称
     *userId:用户id
     *page:页数
     *rows:条数
     */
    @GET("kidi-mobile/mobile/personal/findFavoriteShopList")
    Observable<BasicPageResponse<FellowSchool>> findFavoriteShopList(@Query("page") int page,
                                                            @Query("rows") int rows,
                                                             @Query("userName") String userName,
                                                             @Query("userId") String userId,
                                                             @Query("CODE")String CODE
                                   );


    /*
     *@说明
     *获取我关注的教师
     *@参数
     *userName:昵称
     *userId:用户id
     *page:页数
     *rows:条数
     */
    @GET("kidi-mobile/mobile/personal/findFavoriteTeachersList")
    Observable<BasicPageResponse<FellowTeacher>> findFavoriteTeachersList(@Query("page") int page,
                                                                 @Query("rows") int rows,
                                                                    @Query("userName") String userName,
                                                                    @Query("userId") String userId,
                                                                    @Query("CODE")String CODE
                                                             );

    /*
     *@说明
     *取消关注/ tearch 会员
     *@案例
     *
     *userName 用户名
     *userId
     *shopId
     */
    @GET("kidi-mobile/mobile/personal/unFocusTeacher")
    Observable<BasicResponse> unFocusTeacher(@Query("userName") String userName,
                                 @Query("userId") int id,
                                 @Query("id") int shopId,
                                 @Query("CODE") String code);

    /*
     *@说明
      *获取我的收藏课程
     *@参数
     *userName:昵称
     *userId:用户id
     *page:页数
     *rows:条数
     */
    @GET("kidi-mobile/mobile/personal/findMyFavoritesList")
    Observable<BasicPageResponse<CourseBean>> findMyFavoritesList(@Query("page") int page,
                                                                 @Query("rows") int rows,
                                                                 @Query("userName") String userName,
                                                                 @Query("userId") String userId,
                                                                 @Query("courseType") int courseType,
                                                                 @Query("CODE")String CODE
    );
    /*
     *@说明
     *删除课程集合
     *@参数
     *userName:昵称
     *ids:课程id 数组
     */
    @GET("kidi-mobile/mobile/personal/delMyFavorites")
    Observable<BasicResponse> delMyFavorites(@Query("userName") String userName,
                                                 @Query("ids") String ids,
                             @Query("CODE")String CODE);


    /*
     *@说明
     *获取文章详情
     *@参数
     *userName:昵称
     *id:文章id
     */
    @GET("kidi-mobile/mobile/index/getArticles")
    Observable<BasicResponse<InformationBean>> getArticles(@Query("userName") String userName,
                                        @Query("id") int id,
                             @Query("CODE")String CODE);


    /**
     * Fetches one page of the user's messages as NoticeBean entries, with page and rows always
     * sent as ints. getMyMessageCount reports the unread total for the same userName and userId.
     * setMessageReaded marks one message by its id, and setAllMessageReaded marks every message of
     * a userId.
     */
    @GET("kidi-mobile/mobile/personal/getMyMessage")
    Observable<BasicPageResponse<NoticeBean>> getMyMessage(
                                        @Query("page") int page,
                                        @Query("rows") int rows,
                                        @Query("userName") String userName,
                                        @Query("userId") String userId,
                             @Query("CODE")String CODE);


    /*
     *@说明
     * 获取未读消息数量
     *@参数
     *userName:昵称
     *userId:用户id
     */
    @GET("kidi-mobile/mobile/personal/getMyMessageCount")
    Observable<BasicResponse<Object>> getMyMessageCount(@Query("userName") String userName,
                                        @Query("userId") String userId,
                                        @Query("CODE")String CODE);

    /*
     *@说明
     *设置消息已读标识
     *@参数
     *userId 用户Id
     *id 消息Id
     */
    @GET("kidi-mobile/mobile/personal/setMessageReaded")
    Observable<BasicResponse> setMessageReaded(@Query("userId") String userId,
                                               @Query("id") int id,
                                               @Query("CODE")String CODE);

    /*
     *@说明
     *设置所有消息已读标识
     *@参数
     *userId 用户Id
     */
    @GET("kidi-mobile/mobile/personal/setAllMessageReaded")
    Observable<BasicResponse> setAllMessageReaded(@Query("userId") String userId,
                                                  @Query("CODE")String CODE);


    /*
     *@说明
     *添加反馈信息
     *@参数
     * userId 用户id
     * userName 用户名
     * content 反馈内容
     */
    @FormUrlEncoded
    @POST("kidi-mobile/mobile/personal/addFeedBack")
    Observable<BasicResponse> addFeedBack(@Field("userName") String userName,
                                              @Field("userId")String userId,
                                              @Field("content")String content,
                                              @Field("CODE")String CODE);


    /*
    *@说明
    *获取第三方账户绑定信息
    *@参数
    *userId
    *userName
    *CODE
    */
    @GET("kidi-mobile/mobile/user/getThirdByUserId")
    Observable<BasicResponse<ThirdBindingBean>> getThirdByUserId(@Query("userName") String userName,
                                       @Query("userId")String userId,
                                       @Query("CODE")String CODE);




    /*
     *@说明
     *上传文件
     *@参数
     *userName
     *userId
     *file
     *CODE
     */
    @Multipart
    @POST("kidi-mobile/file/fileUpload")
    Observable<BasicResponse> fileUpload(@Part("userName") RequestBody userName,
                                       @Part("userId")RequestBody userId,
                                       @Part MultipartBody.Part file,
                                       @Part("CODE")RequestBody CODE);

    /*
     *@说明
     *我的兴趣：匹配兴趣关键字的课程（keyword 为用"|"连接的关键字）
     */
    @GET("kidi-mobile/mobile/course/getCourseList")
    Observable<BasicPageResponse<CourseBean>> getCourseList(@Query("page") int page,
                                                   @Query("rows") int rows,
                                                   @Query("userName") String userName,
                                                   @Query("keyword") String keyword,
                                                   @Query("queryType") int queryType,
                                                   @Query("CODE") String code);

    /*
     *@说明
     *我的兴趣：匹配兴趣关键字的资源（keyword 为用"|"连接的关键字）
     */
    @GET("kidi-mobile/mobile/category/resourceList")
    Observable<BasicPageResponse<MarvellousBean>> resourceList(@Query("page") int page,
                                                      @Query("rows") int rows,
                                                      @Query("userName") String userName,
                                                      @Query("keyword") String keyword,
                                                      @Query("queryType") int queryType,
                                                      @Query("CODE") String code);

    /*
     *@说明
     *搜索资源
     */
    @GET("kidi-mobile/mobile/category/resourceList")
    Observable<BasicPageResponse<MarvellousBean>> resourceList(@Query("page") int page,
                                                      @Query("rows") int rows,
                                                      @Query("shopId") int shopId,
                                                      @Query("keyword") String keyword,
                                                      @Query("CODE") String code);

    /*
     *@说明
     *取消关注学校
     */
    @GET("kidi-mobile/mobile/personal/unFocusShop")
    Observable<BasicResponse> unFocusShop(@Query("userName") String userName,
                                 @Query("userId") int userId,
                                 @Query("id") int shopId,
                                 @Query("CODE") String code);
}
