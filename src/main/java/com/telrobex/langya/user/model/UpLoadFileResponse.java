/*
 * Answer of a file upload, giving only the uploaded file's relative address.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class UpLoadFileResponse implements Serializable {

    private String relativeUrl;

    public String getRelativeUrl() {
        return relativeUrl;
    }
}
