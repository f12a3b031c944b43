/*
 * Holds the course-detail state shared by the detail fragments: the course, the list of videos
 * built from its chapters, and the video chosen to play. loadCourse fetches a course and, on an
 * I/O scheduler thread, turns each chapter into a Vod. It then posts the list and a starting video
 * and gives the course stream to courseData. isPlaying and playVod compare videos with Vod.equals
 * against vodData's current value.
 */
package com.telrobex.course.detail;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telrobex.course.model.Chapter;
import com.telrobex.course.model.Course;
import com.telrobex.course.repository.CourseRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.watch.model.Vod;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class DetailCondition
    extends Condition {

    private CourseRepository repository;
    public final Plot<Course> courseData;
    public final Plot<Vod> vodData;
    public final Plot<List<Vod>> vodListData;

    public DetailCondition(@NonNull Application application) {
        super(application);

        repository = new CourseRepository();
        this.courseData = new Plot();
        this.vodData = new Plot();
        this.vodListData = new Plot();
    }
    /**
     * Returns true only for a non-null vod equal to the current value; when no video is current,
     * every vod reports false.
     */
    public boolean isPlaying(Vod vod) {
        if(vod == null) return false;
        final Vod value = vodData.getValue();
        if(value != null) {
            return value.equals(vod);
        }
        return false;
    }
    public void playVod(Vod vod) {
        if (vod == null) return;
        // Setting an equal vod again is skipped, so a repeated tap does not notify observers or
        // rebind the list.
        if(vod.equals(vodData.getValue())) return;
        vodData.setValue(vod);
    }


    public void loadCourse(String courseId, String expectId){
        // subscribeOn moves the mapping onto an io scheduler thread; the mapping posts the video
        // list and starting video as side effects and passes the course through unchanged.
        Observable course = repository.fetchCourseDetail(courseId, expectId).map(new Function<Course, Course>() {
            @Override
            public Course apply(Course course) throws Exception {
                List<Vod> vods = new ArrayList<>();
                // With no chapters nothing is posted, so vodListData and vodData keep their
                // previous values.
                if(course.list != null && !course.list.isEmpty()){
                    // The share fields come from the course, not the chapter, so every Vod in the
                    // list carries the same cover, link, title and description.
                    String cover = course.shareInfo != null ? course.shareInfo.imgUrl:null;
                    String share = course.shareInfo != null ? course.shareInfo.link:null;
                    String shareTitle = course.shareInfo != null ? course.shareInfo.title:null;
                    String shareDesc = course.shareInfo != null ? course.shareInfo.desc:null;
                    // target: index of the chapter whose material id matches expectId
                    int size = course.list.size(), target = 0;
                    Vod vod;
                    Chapter chapter;
                    for (int i = 0; i < size; i++) {
                        chapter = course.list.get(i);;
                        vod = new Vod();
                        vod.title = chapter.name;
                        vod.desc = chapter.brief;
                        vod.cover = cover;
                        vod.share = share;
                        vod.uri = chapter.pelvadorId;
                        vod.shareTitle = shareTitle;
                        vod.shareDesc = shareDesc;
                        // A conWatch value of 0 marks the chapter locked; any other value leaves
                        // it playable.
                        vod.isLock = chapter.conWatch == 0;
                        vod.msg = chapter.msg;
                        // If several chapters match, the last one wins; with no match, target
                        // stays 0. For example, chapters with material ids a, b, c and expectId b
                        // give target 1.
                        if(TextUtils.equals(chapter.materialId, expectId)) {
                            target = i;
                        }
                        vods.add(vod);
                    }
                    vodListData.postValue(vods);
                    // The list is non-empty on this path, so target is always a valid index into
                    // it.
                    vodData.postValue(vods.get(target));
                }
                return course;
            }
        }).subscribeOn(Schedulers.io());
        // This method only builds the chain; the course is handed to courseData through
        // subscribeSingle, and the mapping above runs once that chain is subscribed.
        courseData.subscribeSingle(course);
    }
}
