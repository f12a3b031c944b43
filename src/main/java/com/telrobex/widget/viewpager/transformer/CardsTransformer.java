/*
 * A ViewPager page transformer holding a maxAngle of 60; its transformPage changes nothing on the
 * page.
 */
package com.telrobex.widget.viewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CardsTransformer implements ViewPager.PageTransformer {
    private int maxAngle = 60;

    @Override
    public void transformPage(@NonNull View page, float position) {
    }
}
