/*
 * Answers the course pages from LocalUser's single instance on every call, so its answers follow
 * sign-in, sign-out and VIP changes. The tag is fixed, and bindActivity only stores the activity.
 */
package com.telrobex.langya.service;

import com.telrobex.course.PageController;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * The user as the course pages see it ("course_user"): attached when signed in, loading (the VIP
 * look) for a VIP, and clear signs out.
 */
public class CourseUserImpl implements PageController {

    private BaseActivity activity;

    @Override
    public void bindActivity(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTag() {
        return "course_user";
    }

    @Override
    public boolean isLoading() {
        return LocalUser.getInstance().isVip();
    }

    @Override
    public boolean isAttached() {
        return LocalUser.getInstance().isTokenValid();
    }

    @Override
    public void clear() {
        LocalUser.getInstance().logout();
    }
}
