/*
 * Defines the base for configurable modules, each holding a serializable Config and building its
 * own View for a given Context and LifecycleOwner. sortOrder is a public field for ordering, and
 * release is an empty hook that subclasses may override.
 */
package com.telrobex.platform.common.configable;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.io.Serializable;

public abstract class Module {

    protected Config config;

    public int sortOrder;

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Writes into the shared Config object, so setConfig must be called first or this throws a
     * NullPointerException.
     */
    public void setIndex(String index) {
        this.config.index = index;
    }

    public abstract View createView(Context context, LifecycleOwner owner);

    public void release() {
    }

    public static class Config implements Serializable {

        public String code;
        public String name;

        public String desc;

        public String title;
        public String action;

        public String icon;
        public String index;
    }

}
