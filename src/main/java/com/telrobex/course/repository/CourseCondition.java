/*
 * Turns the repository's Observables into the Plot fields that views observe, and for home
 * stitches three requests into one result. loadHome waits for the home index, then zips the VIP
 * index with the view-point list and folds both into the same CourseMultiple before publishing it.
 * loadCourses and loadFreeCourses both publish into courses, so both feed the same observers.
 * follow and unfollow differ from the other methods: each call creates and returns a new Plot
 * rather than writing to a field.
 */
package com.telrobex.course.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.course.model.ADData;
import com.telrobex.course.model.CourseArticleLiveBean;
import com.telrobex.course.model.CourseMultiple;
import com.telrobex.course.model.CourseRefundData;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.course.model.CourseTabData;
import com.telrobex.course.model.CourseVipBean;
import com.telrobex.course.model.TeacherFollowData;
import com.telrobex.course.model.ViewPointExpressBean;
import com.telrobex.course.model.ViewPointExpressData;
import com.telrobex.course.model.VipMainData;
import com.telrobex.course.repository.model.CoursesResponse;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes each result stream as a public Plot field that views observe. Every load method follows
 * the same pattern: build a repository request, move subscription onto Schedulers.io(), then hand
 * it to the matching Plot.
 */
public class CourseCondition extends Condition {

    /**
     * Built with the no-argument constructor, which obtains CourseApi from ApiManager. It is
     * protected, so a subclass can replace it before any load runs.
     */
    protected CourseRepository repository = new CourseRepository();

    /**
     * Fed by both loadCourses and loadFreeCourses, which emit the same CoursesResponse type into
     * it.
     */
    public final Plot<CoursesResponse> courses = new Plot<>();

    public final Plot<CourseTabData> tabs = new Plot<>();

    public final Plot<VipMainData> vipMain = new Plot<>();

    public final Plot<ViewPointExpressData> viewPoints = new Plot<>();

    public final Plot<List<CourseServiceData>> services = new Plot<>();

    public final Plot<CourseServiceData> overService = new Plot<>();

    public final Plot<CourseRefundData> refund = new Plot<>();

    public final Plot<String> refundResult = new Plot<>();

    public final Plot<ADData> ad = new Plot<>();

    public final Plot<TeacherFollowData> teachers = new Plot<>();

    public final Plot<CourseMultiple> home = new Plot<>();

    public final Plot<Object> followResult = new Plot<>();

    public final Plot<Object> unfollowResult = new Plot<>();

    public CourseCondition(@NonNull Application application) {
        super(application);
    }

    public void loadTabs() {
        Observable<CourseTabData> observable
                = repository.fetchServiceTabs()
                .subscribeOn(Schedulers.io());
        // subscribeOn(Schedulers.io()) moves the network subscription off the calling thread; the
        // same two steps repeat in every load method below.
        tabs.subscribeSingle(observable);
    }

    public void loadCourses() {
        Observable<CoursesResponse> observable
                = repository.fetchCourseList()
                .subscribeOn(Schedulers.io());
        courses.subscribeSingle(observable);
    }

    /**
     * adId is sent unchanged as the adId query parameter of the ad list call.
     */
    public void loadAd(final int adId) {
        Observable<ADData> observable
                = repository.fetchAd(adId)
                .subscribeOn(Schedulers.io());
        ad.subscribeSingle(observable);
    }

    public void loadFreeCourses() {
        Observable<CoursesResponse> observable
                = repository.fetchFreeCourses()
                .subscribeOn(Schedulers.io());
        courses.subscribeSingle(observable);
    }


    public void loadServices() {
        Observable<List<CourseServiceData>> observable
                = repository.fetchServices()
                .subscribeOn(Schedulers.io());
        services.subscribeSingle(observable);
    }

    public void loadOverService() {
        Observable<CourseServiceData> observable
                = repository.fetchOverService()
                .subscribeOn(Schedulers.io());
        overService.subscribeSingle(observable);
    }

    public void loadViewPoints() {
        Observable<ViewPointExpressData> observable
                = repository.fetchViewPoints()
                .subscribeOn(Schedulers.io());
        viewPoints.subscribeSingle(observable);
    }

    public void loadVip() {
        Observable<VipMainData> observable
                = repository.fetchVipIndex()
                .subscribeOn(Schedulers.io());
        vipMain.subscribeSingle(observable);
    }

    /**
     * The whole chain subscribes on the IO pool. The two inner requests start only after the home
     * index has emitted, and an error from any of the three ends the stream without a home value.
     */
    public void loadHome() {
        Observable<CourseMultiple> observable
                = repository.fetchHome()
                .flatMap(new Function<CourseMultiple, ObservableSource<CourseMultiple>>() {

                    @Override
                    public ObservableSource<CourseMultiple> apply(@io.reactivex.annotations.NonNull CourseMultiple multiple) throws Exception {
                        // zip pairs the first VIP index with the first view-point list and emits
                        // nothing until both have arrived; each home value that is emitted gets
                        // its own pair of requests.
                        return Observable.zip(repository.fetchVipIndex(), repository.fetchViewPoints(), new BiFunction<VipMainData, ViewPointExpressData, CourseMultiple>() {
                            @io.reactivex.annotations.NonNull
                            @Override
                            public CourseMultiple apply(@io.reactivex.annotations.NonNull VipMainData vipMainData,
                                                        @io.reactivex.annotations.NonNull ViewPointExpressData viewPointExpressData) throws Exception {

                                // Entries are appended in source order and tagged by the fifth
                                // argument: article lives as 1, view points as 2, watch lives as
                                // 3. With two article lives, one view point and no watch lives,
                                // the list holds three entries tagged 1, 1, 2.
                                List<CourseVipBean> list = new ArrayList<>();

                                // A null payload or list adds no entries rather than failing, so
                                // the home value is still published with whatever the other
                                // sources gave.
                                if (vipMainData!=null&&vipMainData.articleLive != null) {
                                    for (CourseArticleLiveBean a : vipMainData.articleLive) {
                                        list.add(new CourseVipBean(a.cover, a.title, a.roomLink, a.content, 1,a.type,a.teacherInfo));
                                    }
                                }

                                if (viewPointExpressData!=null&&viewPointExpressData.list != null) {
                                    for (ViewPointExpressBean v : viewPointExpressData.list) {
                                        // A view point takes the first flash-news item's content
                                        // as its text, or an empty string when isFlashNewsEmpty
                                        // reports none. It passes -1 in the type slot and also
                                        // carries roomId through the longer constructor.
                                        list.add(new CourseVipBean(v.cover, v.name, v.roomLink, v.isFlashNewsEmpty() ? "" : v.flashnews.get(0).content, 2,-1,v.roomId,v.teacherInfo));
                                    }
                                }

                                if(vipMainData!=null&&vipMainData.watchLive != null){
                                for(CourseArticleLiveBean a : vipMainData.watchLive){
                                    list.add(new CourseVipBean(a.cover, a.title, a.roomLink, a.content, 3,a.type,a.teacherInfo));
                                }
                                }

                                // Replaces any vipBeanList the home response had, mutating and
                                // re-emitting the same object that fetchHome produced.
                                multiple.vipBeanList = list;
                                return multiple;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io());
        home.subscribeSingle(observable);
    }
    /**
     * The outcome lands in refundResult; a code-200 reply with no data arrives there as an empty
     * string.
     */
    public void submitRefund(String describe,String orderCode,String applyReason,String phone,String customerId,String type) {
        Observable<String> observable
                = repository.submitRefund(describe,orderCode,applyReason,phone,customerId,type)
                .subscribeOn(Schedulers.io());
        refundResult.subscribeSingle(observable);
    }
    public void loadRefundRequest() {
        Observable<CourseRefundData> observable
                = repository.fetchRefundRequest()
                .subscribeOn(Schedulers.io());
        refund.subscribeSingle(observable);
    }

    /**
     * 关注老师
     */
    public Plot<Object> follow(String teacherId){
        // Each call gets its own Plot, so the caller must observe the returned instance, and
        // concurrent follows for different teachers report separately.
        Observable<Object> observable = repository.follow(teacherId)
        .subscribeOn(Schedulers.io());
        Plot<Object> followResult = new Plot<>();
        followResult.subscribeSingle(observable);
        return followResult;
    }

    /**
     * 老师列表
     */
    public void loadTeachers(){

        Observable<TeacherFollowData> observable = repository.fetchTeachers()
        .subscribeOn(Schedulers.io());
        teachers.subscribeSingle(observable);
    }
    /**
     * 取消关注
     */
    public Plot<Object> unfollow(String teacherId){
        // Uses the same per-call Plot as follow; a code-200 reply surfaces as an empty string.
        Observable<Object> observable = repository.unfollow(teacherId)
                .subscribeOn(Schedulers.io());
        Plot<Object> unfollowResult = new Plot<>();
        unfollowResult.subscribeSingle(observable);
        return unfollowResult;
    }
}
