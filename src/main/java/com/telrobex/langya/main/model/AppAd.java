/*
 * Holds a list of ad entries, each with an image nested as img, then origin, then url; isEmpty
 * treats a null list the same as an empty one.
 */
package com.telrobex.langya.main.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AppAd implements Serializable {

    public List<AdBean> ad;

    public boolean isEmpty(){
        return ad == null || ad.size() == 0;
    }

    public static class AdBean implements Serializable {

        public String createdAt;
        public ImgBean img;
        public int actionType;
        public String imageAction;
        public int height;
        public int id;

        public int isForce;
        public int width;

        /**
         * Walks the nested image chain and returns an empty string, never null, when any link in
         * it is missing or the URL is empty, so callers always receive a string.
         */
        public String getImgUrl(){
            if(img != null){
                if(img.origin != null){
                    if(!TextUtils.isEmpty(img.origin.url)){
                        return img.origin.url;
                    }
                }
            }
            return "";
        }

    }

    public static class ImgBean implements Serializable {
        public OriginBean origin;
    }

    public static class OriginBean implements Serializable {
        public int width;
        public int height;
        public String url;
    }
}
