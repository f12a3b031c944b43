/*
 * Serializable pair of CourseArticleLiveBean lists, one for watch-live items and one for
 * article-live items.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class VipMainData implements Serializable {

    public List<CourseArticleLiveBean> watchLive;
    public List<CourseArticleLiveBean> articleLive;
}
