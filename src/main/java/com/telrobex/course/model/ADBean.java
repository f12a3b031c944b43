/*
 * Serializable data holder for one ad entry: id, action type and image action, size, created time,
 * a force flag, and a nested image whose origin carries its own width, height and URL.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class ADBean implements Serializable {

    public int id;
    public int actionType;
    public String imageAction;
    public int height;
    public int width;
    public String createdAt;
    public ImgBean img;
    public int isForce;

    public class ImgBean implements Serializable {

        public OriginBean origin;

        public class OriginBean implements Serializable {

            public int height;
            public int width;
            public String url;
        }
    }
}
