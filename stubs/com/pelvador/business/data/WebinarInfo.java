package com.pelvador.business.data;

import java.io.Serializable;

/**
 * Stand-in for the live-video SDK's WebinarInfo (the SDK is served by no registry): a webinar's
 * data as the projection code passes it on.
 */
public class WebinarInfo implements Serializable {
}
