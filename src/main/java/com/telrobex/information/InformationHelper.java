/*
 * Builds router addresses that open an information article in a full-screen web page.
 */
package com.telrobex.information;

import com.telrobex.platform.common.Router;
import com.telrobex.web.Webs;

import java.io.Serializable;

/**
 * 资讯助手
 */
public class InformationHelper implements Serializable {

    /**
     * The article id goes into the article path with type=2, is joined to the web base url, and is
     * passed as the url parameter.
     */
    public static String detailUrl(String articleId) {
        return Router.newRequest("/h5/fullscreen")
                .param("url", Webs.concatBaseUrl(String.format("/ldx/article/%s?type=2", articleId)))
                .build();
    }

}
