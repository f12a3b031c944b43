/*
 * Home-page course section. createView builds a CourseView from the module config, keeps a single
 * observer for the owner on coursePlot, then calls release(). release() fetches course items, cuts
 * them to at most 10 and feeds the plot. The observer hands each list to the current CourseView,
 * which copies it, refreshes its horizontal adapter and hides itself when the list is empty. The
 * more button and each course card open the full-screen web route with a built URL.
 */
package com.telrobex.langya.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.model.Course;
import com.telrobex.course.repository.CourseRepository;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * 首页课程模块
 */
public class CourseModule extends com.telrobex.platform.common.configable.Module {

    private final CourseRepository courseRepository;
    private CourseView courseView;


    /**
     * Outlives each CourseView; createView observes it again and release() pushes new lists into
     * it.
     */
    private final Plot<List<Course>> coursePlot = new Plot<>();

    public CourseModule(CourseRepository courseRepository) {
        this.courseRepository = courseRepository;
    }

    @Override
    public View createView(Context mContext, LifecycleOwner owner) {
        courseView = new CourseView(mContext);
        courseView.setConfig(config.icon, config.title, config.action);
        // Clearing this owner's observers first means calling createView again with the same owner
        // leaves one observer, not one per call.
        coursePlot.removeAllObservers(owner);
        coursePlot.observeCharacter(owner,new Character<List<Course>>() {
            @Override
            public void onValueReceived(@NonNull List<Course> courses) {
                // The observer reads the field, so lists always go to the most recently created
                // view.
                if (courseView != null){
                    courseView.setCourses(courses);
                }
            }
        });
        // The fetch starts after the observer is attached, so its result reaches the view just
        // built.
        release();
        return courseView;
    }

    @Override
    public void release() {
        // subscribeOn at the end of the chain moves the repository call onto the IO scheduler
        // rather than the caller's thread.
        Observable<List<Course>> source = courseRepository
                .fetchCourseItems()
                .map(new Function<List<Course>, List<Course>>() {
                    @Override
                    public List<Course> apply(List<Course> courses) throws Exception {
                        // E.g. 15 courses become indices 0 to 9 through subList, a view over the
                        // fetched list; 10 or fewer pass through unchanged.
                        if (courses.size() > 10){
                            courses = courses.subList(0,10);
                        }
                        return courses;
                    }
                })
                .subscribeOn(Schedulers.io());

        coursePlot.subscribeSingle(source);
    }

    /**
     * Holds the cover image of one course card.
     */
    protected static class TopicViewHolder extends RecyclerView.ViewHolder {
        private ImagerView cover;
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.viewCover);

        }
    }

    public class CourseView extends ConstraintLayout {

        private TextView titleView;
        private TextView moreButton;

        private RecyclerView recyclerView;
        private TopicAdapter adapter = new TopicAdapter();

        private ImagerView titleImage;



        /**
         * Owned by the view and read directly by the adapter; setCourses replaces its contents,
         * not the list itself.
         */
        private final List<Course> courses = new ArrayList<>();

        public CourseView(Context context) {
            this(context, null);
        }

        public CourseView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CourseView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            inflate(context, R.layout.app_main_home_course, this);

            titleImage = findViewById(R.id.imgTitle);
            titleView = findViewById(R.id.textTitle);
            moreButton = findViewById(R.id.btnMore);
            moreButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracks the click, then opens the full-screen web route on the course list
                    // page.
                    SensorsTracker.trackPageLocation("APP首页","更多课程");
                    Router.newRequest("/h5/fullscreen")
                            .putExtra("url", Webs.concatUrl(1, "/home/course-list"))
                            .navigate(view.getContext());
                }
            });

            recyclerView = findViewById(R.id.viewRecycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        public void setCourses(List<Course> courses) {
            this.courses.clear();
            // Null and empty input both leave the list cleared and the whole section GONE; e.g. 3
            // courses show 3 cards and make it VISIBLE.
            if (courses == null || courses.isEmpty()) {
                // intentionally empty.
            } else {
                this.courses.addAll(courses);
            }
            adapter.notifyDataSetChanged();
            setVisibility(this.courses.isEmpty() ? View.GONE : View.VISIBLE);
        }

        public void setConfig(String icon, String title, String action) {
            // An empty icon skips loading and leaves whatever the image view already shows. An
            // empty action hides the more button.
            if (!TextUtils.isEmpty(icon)){
                titleImage.loadUrl(icon);
            }
            titleView.setText(title);
            moreButton.setText(action);
            moreButton.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        }

        /**
         * Declared on the raw Adapter type, so onBindViewHolder casts each holder to
         * TopicViewHolder.
         */
        @NBSInstrumented
        protected class TopicAdapter extends RecyclerView.Adapter {



            public void bindCourse(@NonNull TopicViewHolder holder, int position) {
                Course item = courses.get(position);
                holder.cover.roundCorners(getResources().getDimensionPixelOffset(R.dimen.corner_medium)).loadUrl(item.getCover());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The course id is placed in the query of the course page path before that
                        // path is joined into a URL.
                        Router.newRequest("/h5/fullscreen")
                                .putExtra("url", Webs.concatUrl(1, String.format("/course?courseId=%s", item.getId())))
                                .navigate(v.getContext());
                    }
                });

                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // Only the last card gets a right margin, equal to its left margin; e.g. with 3
                // cards, positions 0 and 1 get 0 and position 2 gets its left margin. It is set on
                // every bind because holders are reused.
                layoutParams.rightMargin = position < getItemCount() - 1 ? 0 : layoutParams.leftMargin;
                holder.itemView.setLayoutParams(layoutParams);
            }

            @NonNull
            @Override
            public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_main_home_item_course, parent, false);
                return new TopicViewHolder(view);
            }

            @Override
            public int getItemCount() {
                return courses.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Tags the row for instrumentation before binding it.
                NBSActionInstrumentation.setRowTagForList(holder, position);
                bindCourse((TopicViewHolder) holder, position);
            }
        }
    }
}
