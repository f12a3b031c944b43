/*
 * Static helper that accepts a ChatEditLayout operate listener and does nothing with it.
 */
package com.telrobex.chat.common.widget;

public final class ChatEditLayoutUtils {

    public static void bindEditListener(ChatEditLayout.OperateListener operateListener) {
    }

}
