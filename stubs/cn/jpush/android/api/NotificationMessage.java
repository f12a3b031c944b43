package cn.jpush.android.api;

/**
 * Stand-in for JPush's NotificationMessage (the Android push SDK is served by no registry): a
 * notification as the receiver reads it.
 */
public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
