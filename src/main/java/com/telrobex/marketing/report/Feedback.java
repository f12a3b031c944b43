/*
 * Builds feedback records by copying the oaid, device and status of a Reporting, then adding
 * either a reported flag or a channel's app number.
 */
package com.telrobex.marketing.report;

import android.text.TextUtils;

public class Feedback extends Reporting {
    public static Feedback loadFrom(Reporting from, Boolean reported) {

        Feedback feedback = new Feedback();
        feedback.oaid = from.oaid;
        feedback.device = from.device;
        feedback.status = from.status;
        feedback.reported = reported;

        return feedback;
    }

    public static Feedback loadFrom(Reporting from, Channel to) {

        Feedback feedback = new Feedback();
        feedback.oaid = from.oaid;
        feedback.device = from.device;
        feedback.status = from.status;
        feedback.channel = to.appNumber;

        return feedback;
    }

    /**
     * True only when reported is set and both oaid and device are non-empty; the channel overload
     * leaves reported at its default false, so its results never pass.
     */
    public boolean isOK() {
        return reported && !TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(device);
    }

    public boolean reported;
    public String channel;
}
