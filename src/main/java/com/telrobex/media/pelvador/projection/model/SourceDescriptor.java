/*
 * Serializable value pairing a WebinarInfo with an origin URL. Equality and hashing both use the
 * same two fields, so descriptors with equal parts match in hash-based collections.
 */
package com.telrobex.media.pelvador.projection.model;

import android.text.TextUtils;

import com.pelvador.business.data.WebinarInfo;

import java.io.Serializable;
import java.util.Objects;

public class SourceDescriptor implements Serializable {

    public WebinarInfo webinarInfo;
    public String originUrl;

    public SourceDescriptor(WebinarInfo webinarInfo, String originUrl) {
        this.webinarInfo = webinarInfo;
        this.originUrl = originUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SourceDescriptor that = (SourceDescriptor) o;
        // Objects.equals treats two null fields as equal, so two descriptors whose fields are both
        // null compare equal.
        return Objects.equals(webinarInfo, that.webinarInfo)
                && Objects.equals(originUrl, that.originUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(webinarInfo, originUrl);
    }

    /**
     * Null or zero-length URLs count as invalid, but a URL of only spaces passes.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(originUrl) || webinarInfo == null;
    }

    @Override
    public String toString() {
        return "{\n" +
                "webinarInfo=" + webinarInfo + ",\n" +
                "originUrl=" + originUrl + "\n" +
                '}';
    }
}
