/*
 * Declares the Retrofit endpoints for course, VIP, customer-service, refund, home and teacher
 * data. Each method returns an RxJava Observable of a response envelope, which CourseRepository
 * unwraps into the payload. Relative paths resolve against the base URL of whatever Retrofit
 * instance builds this interface. A few methods add a fixed redirect-alias header through
 * @Headers.
 */
package com.telrobex.course.repository;

import com.telrobex.course.model.ADData;
import com.telrobex.course.model.Course;
import com.telrobex.course.model.CourseMultiple;
import com.telrobex.course.model.CourseRefundData;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.course.model.CourseTabData;
import com.telrobex.course.model.TeacherFollowData;
import com.telrobex.course.model.ViewPointExpressData;
import com.telrobex.course.model.VipMainData;
import com.telrobex.course.repository.model.CoursesResponse;
import com.telrobex.course.repository.model.LYHttpResult;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseApi {

    /**
     * Feeds COURSE_ALIAS_HEADER, which becomes the header line redirect-alias:course.
     */
    String SERVICE_NAME = "course";

    String COURSE_ALIAS_HEADER = "redirect-alias:" + SERVICE_NAME;
    String USER_ALIAS_HEADER = "redirect-alias:user-java";
    String BASE_URL = "https://api-y.dev.example";

    @GET("v2/course-core/course-list")
    Observable<HttpResult<CoursesResponse>> getCourseList();

    /**
     * Both arguments go out as query parameters named courseId and vid.
     */
    @GET("v2/course/course-detail")
    Observable<HttpResult<Course>> getCourseDetail(@Query("courseId") String courseId, @Query("vid") String vid);



    @GET("v1/ad/lists")
    Observable<HttpResult<ADData>> getAd(@Query("adId") int adId);

    @GET("v1/user/service-tab")
    Observable<HttpResult<CourseTabData>> getServiceTab();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL. The reply is parsed as an LYHttpResult envelope rather than
     * HttpResult.
     */
    @GET("/langya-plat/api/v2/course/course-list-free")
    Observable<LYHttpResult<CoursesResponse>> getFreeCourseList();

    @GET("v1/vip/strategyroom/list")
    Observable<HttpResult<ViewPointExpressData>> getViewPointList();

    @GET("v1/vip/index")
    Observable<HttpResult<VipMainData>> getVipIndex();


    @GET("app/v1/customer/service")
    @Headers(USER_ALIAS_HEADER)
    Observable<HttpResult<List<CourseServiceData>>> getCustomerService();

    @GET("v1/customer/over-list")
    Observable<HttpResult<CourseServiceData>> getOverService();

    @GET("app/v1/request_refund_order")
    @Headers(USER_ALIAS_HEADER)
    Observable<HttpResult<CourseRefundData>> getRefundRequest();

    @FormUrlEncoded
    @Headers(USER_ALIAS_HEADER)
    @POST("app/v1/customer_refund/create")
    Observable<HttpResult<String>> submitRefund(@Field("describe")String describe,@Field("orderCode")String orderCode,@Field("applyReason")String applyReason,
                                                      @Field("phone")String phone,@Field("customerId")String customerId,
                                                      @Field("type")String type);

    @GET("v1/home/index")
    Observable<HttpResult<CourseMultiple>> getHomeIndex();

    @GET("v1/course/teacher-list")
    Observable<HttpResult<TeacherFollowData>> getTeacherList();

    /**
     * The reply data is typed as Object because CourseRepository.follow answers any code 200 with
     * an empty string instead of reading the data.
     */
    @FormUrlEncoded
    @POST("v1/teacher/follow")
    Observable<HttpResult<Object>> followTeacher(@Field("tId") String tId);

    @FormUrlEncoded
    @POST("v1/teacher/un-follow")
    Observable<HttpResult<Object>> unfollowTeacher(@Field("tId") String tId);
}
