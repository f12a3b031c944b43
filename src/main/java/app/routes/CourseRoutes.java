/*
 * Maps course-related URI paths to activity class names when the router initializes its annotation
 * handler.
 */
package app.routes;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class CourseRoutes implements IUriAnnotationInit {


  /**
   * Each path is its own entry, so "/course" and "/course/mine" open different activities. Class
   * names are strings, so a moved activity is not caught at compile time. The false flag leaves
   * every route unexported.
   */
  @Override
  public void init(UriAnnotationHandler root) {
    // 页面：处理路由 /course/core 的逻辑配置
    root.register("", "", "/course/core", "com.telrobex.course.core.CoreCourseActivity", false);

    // 页面：处理路由 /refund 的逻辑配置
    root.register("", "", "/refund", "com.telrobex.course.customerservice.CourseServiceApplyRefundActivity", false);

    // 页面：处理路由 /course/service 的逻辑配置
    root.register("", "", "/course/service", "com.telrobex.course.customerservice.CourseServiceActivity", false);

    // 页面：处理路由 /course/mine 的逻辑配置
    root.register("", "", "/course/mine", "com.telrobex.course.CourseMainActivity", false);

    // 页面：处理路由 /course/teacher/follow 的逻辑配置
    root.register("", "", "/course/teacher/follow", "com.telrobex.course.TeacherFollowActivity", false);

    // 页面：处理路由 /course 的逻辑配置
    root.register("", "", "/course", "com.telrobex.course.CourseActivity", false);

  }
}
