/*
 * One notification record. NotificationItem shows its title, createdAt and content, opens deepLink
 * on tap and then sets isRead to 1.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class Notification implements Serializable {

    public String messageId;
    public String createdAt;
    public String content;
    public String title;
    public String img;
    public int    isRead;
    public String deepLink;

}
