/*
 * Wraps each CourseApi call and unwraps its response envelope with DataTransformer, so callers
 * receive the payload type directly. The default constructor obtains the API from ApiManager,
 * while the other constructor accepts any CourseApi implementation. Refund, follow and unfollow
 * override fetchData to treat code 200 as success even when the envelope carries no data.
 * fetchCourseItems reshapes the free course list into Course objects.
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
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CourseRepository {
    /**
     * Set once by a constructor; every fetch method calls through it.
     */
    private CourseApi api;

    public CourseRepository(CourseApi api) {
        this.api = api;
    }

    public CourseRepository() {
        // Delegates to the injecting constructor with the CourseApi that ApiManager creates.
        this(ApiManager.createService(CourseApi.class));
    }

    public Observable<CourseTabData> fetchServiceTabs() {
        return api.getServiceTab().compose(new DataTransformer<CourseTabData>());
    }

    public Observable<CoursesResponse> fetchCourseList() {
        return api.getCourseList().compose(new DataTransformer<CoursesResponse>());
    }

    public Observable<ADData> fetchAd(final int adId) {
        return api.getAd(adId).compose(new DataTransformer<ADData>());
    }

    public Observable<CoursesResponse> fetchFreeCourses() {
        return api.getFreeCourseList().compose(new DataTransformer<CoursesResponse>());
    }

    public Observable<List<CourseServiceData>> fetchServices() {
        return api.getCustomerService().compose(new DataTransformer<List<CourseServiceData>>());
    }

    public Observable<CourseServiceData> fetchOverService() {
        return api.getOverService().compose(new DataTransformer<CourseServiceData>());
    }

    public Observable<ViewPointExpressData> fetchViewPoints() {
        return api.getViewPointList().compose(new DataTransformer<ViewPointExpressData>());
    }

    public Observable<VipMainData> fetchVipIndex() {
        return api.getVipIndex().compose(new DataTransformer<VipMainData>());
    }

    /**
     * courseId and vid pass straight through to the detail endpoint.
     */
    public Observable<Course> fetchCourseDetail(String courseId, String vid) {
        return api.getCourseDetail(courseId,vid).compose(new DataTransformer<Course>());
    }
    public Observable<CourseMultiple> fetchHome() {
        return api.getHomeIndex().compose(new DataTransformer<CourseMultiple>());
    }

      public Observable<List<Course>> fetchCourseItems(){
          // Maps each item of the free course list to a Course whose Info holds only coverLink,
          // name and courseId; all other Course fields keep their defaults. Three items give three
          // Course objects in the same order and an empty list gives an empty list. A null list
          // throws inside map, which reaches subscribers as onError.
          return  api.getFreeCourseList().compose(new DataTransformer<CoursesResponse>()).map(new Function<CoursesResponse, List<Course>>() {
              @Override
              public List<Course> apply(CoursesResponse coursesResponse) throws Exception {
                  List<Course> list  = new ArrayList<>();
                  for(CoursesResponse.Item input:coursesResponse.list){
                      Course output = new Course();
                      output.info = new Course.Info();
                      output.info.coverLink = input.coverLink;
                      output.info.name=input.name;
                      output.info.courseId = input.courseId;
                      list.add(output);
                  }
                 return list;
              }
          });

      }

    public Observable<String> submitRefund(String describe,String orderCode,String applyReason,String phone,String customerId,String type) {
        return api.submitRefund(describe,orderCode,applyReason,phone,customerId,type)
                .compose(new DataTransformer<String>(){
            @Override
            protected String fetchData(HttpResult<String> result) throws Exception {
                // Only a null data field together with code 200 is rewritten to an empty string,
                // which gives subscribers a value. Any other combination, including code 200 with
                // data, goes through the default unwrapping.
                if(result.data==null&&result.code==200){
                    return "";
                }
                return super.fetchData(result);
            }
        });
    }

    public Observable<CourseRefundData> fetchRefundRequest() {
        return api.getRefundRequest().compose(new DataTransformer<CourseRefundData>());
    }

    public Observable<Object> follow(String tId){

        return api.followTeacher(tId).compose(new DataTransformer<Object>(){
            @Override
            protected Object fetchData(HttpResult<Object> rawData) throws Exception {
                // Any code 200 yields an empty string and the returned data is never read; other
                // codes go through the default unwrapping.
                if(rawData.code==200){
                    return "";
                }
                return super.fetchData(rawData);
            }
        });
    }

    public Observable<TeacherFollowData> fetchTeachers(){
        return api.getTeacherList().compose(new DataTransformer<TeacherFollowData>());
    }

    public Observable<Object> unfollow(String tId){
        return api.unfollowTeacher(tId).compose(new DataTransformer<Object>(){
            @Override
            protected Object fetchData(HttpResult<Object> rawData) throws Exception {
                // Mirrors follow: code 200 becomes an empty string whatever the data, and
                // otherwise the default unwrapping applies.
                if(rawData.code==200){
                    return "";
                }
                return super.fetchData(rawData);
            }
        });
    }



}
