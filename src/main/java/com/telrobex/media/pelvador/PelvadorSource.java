/*
 * Extends a media source with a SourceInfo that pairs the address it came from with the
 * WebinarInfo it resolved to. The info is set after construction and stays null until
 * setSourceInfo is called.
 */
package com.telrobex.media.pelvador;

import com.pelvador.business.data.WebinarInfo;
import com.telrobex.media.control.MediaSource;

/**
 * A source played through the live-video SDK, with what the SDK resolved it to.
 */
public class PelvadorSource extends MediaSource {

    /**
     * An immutable pair. The constructor checks neither value, so either may be null.
     */
    public static class SourceInfo {

        private final String originUrl;
        private final WebinarInfo webinarInfo;

        public SourceInfo(String originUrl, WebinarInfo webinarInfo) {
            this.originUrl = originUrl;
            this.webinarInfo = webinarInfo;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public WebinarInfo getWebinarInfo() {
            return webinarInfo;
        }
    }

    protected SourceInfo sourceInfo;

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }
}
