/*
 * A ViewPager page transformer, usable with BannerView.setTransformer, that holds a card offset of
 * 60.
 */
package com.telrobex.platform.common.widgets.viewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CardsTransformer implements ViewPager.PageTransformer {

    private int cardOffset = 60;

    @Override
    public void transformPage(@NonNull View page, float position) {

    }
}
