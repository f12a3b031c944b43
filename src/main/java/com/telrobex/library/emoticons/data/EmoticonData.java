/*
 * The base type for a pager page. It holds either a fixed root view or a factory. instantiateItem
 * asks the factory for a view on every call when one is set, and otherwise returns the stored root
 * view.
 */
package com.telrobex.library.emoticons.data;

import android.view.View;
import android.view.ViewGroup;

import app.emoticons.EmoticonViewFactory;

/**
 * One page of a page set: its view, made once by the page's factory and kept.
 */
public class EmoticonData {

    /**
     * Used only when no factory is set, and null until setRootView is called.
     */
    private View rootView;
    private EmoticonViewFactory factory;

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setViewFactory(EmoticonViewFactory factory) {
        this.factory = factory;
    }

    /**
     * The page's view for the pager at position.
     */
    @SuppressWarnings("unchecked")
    public View instantiateItem(ViewGroup container, int position) {
        // With a factory, any reuse of views is up to the factory. Without one, this may return
        // null if no root view was ever set.
        return factory != null ? factory.createView(container, position, this) : rootView;
    }
}
