/*
 * AndroidViewModel base that reads colors, pixel dimensions, strings and string arrays from the
 * Application's resources, so view models can look them up without holding an activity.
 */
package com.telrobex.platform.architecture;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * 条件
 *
 */
public class Condition extends AndroidViewModel {

    public Condition(@NonNull Application application) {
        super(application);
    }

    public int getColor(int id) {
        return getApplication().getResources().getColor(id);
    }

    public int getDimension(int id) {
        // Rounded to whole pixels by getDimensionPixelSize.
        return getApplication().getResources().getDimensionPixelSize(id);
    }

    public String getString(int id) {
        return getApplication().getResources().getString(id);
    }

    public String[] getStringArray(int id) {
        return getApplication().getResources().getStringArray(id);
    }
}
