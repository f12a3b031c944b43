/*
 * Pulls a verification code out of incoming SMS. toggleRegistration registers this receiver for
 * SMS_RECEIVED, and onReceive decodes each PDU into a message body. Each body is checked against
 * the optional keyword and codePattern, and the matched text goes to the subclass through
 * onCodeReceived.
 */
package com.telrobex.platform.common.widgets.verify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class IdentifyingCodeReceiver extends BroadcastReceiver {

    private final IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

    /**
     * The default matches four consecutive digits, and find takes the first run, so a body
     * containing "123456" yields "1234".
     */
    private Pattern codePattern = Pattern.compile("(\\d{4})");

    private String keyword;

    public IdentifyingCodeReceiver() {
        // The filter is final and reused by each registration, so its priority is set once here.
        intentFilter.setPriority(1000);
    }

    public abstract void onCodeReceived(String code);

    public void setCodePattern(Pattern value) {
        codePattern = value;
    }

    public void setKeyword(String value) {
        keyword = value;
    }

    public void toggleRegistration(Context context, boolean register) {
        if (context == null) {
            return;
        }

        if (register) {
            context.registerReceiver(this, intentFilter);
        } else {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, so register and unregister calls must alternate.
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        try {
            // A missing extras bundle or pdus entry throws inside the try and is ignored.
            Object[] pdusObj = (Object[]) intent.getExtras().get("pdus");

            for (Object obj : pdusObj) {
                String body = SmsMessage.createFromPdu((byte[]) obj).getMessageBody();

                Matcher matcher = codePattern.matcher(body);

                // Unless a keyword is set, any non-empty message body is accepted.
                boolean matchedKeyword = !TextUtils.isEmpty(body) && (keyword == null || body.contains(keyword));

                if (!matchedKeyword || !matcher.find()) {
                    return;
                }

                // group(0) is the whole match, so a pattern without groups works too.
                onCodeReceived(matcher.group(0));
            }
        } catch (Exception ignored) {
        }
    }
}
