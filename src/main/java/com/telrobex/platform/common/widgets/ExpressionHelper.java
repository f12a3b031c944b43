/*
 * Passes the tip and image on to the expression's showWithImage; colorId is not passed on.
 */
package com.telrobex.platform.common.widgets;

import android.widget.FrameLayout;

public final class ExpressionHelper {


    public static void showWithImage(ContainerLayout.StateExpression expression, FrameLayout container, String tip, int image, int colorId){
        expression.showWithImage(container, tip, image);
    }

}
