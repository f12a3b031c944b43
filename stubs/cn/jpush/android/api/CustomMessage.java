package cn.jpush.android.api;

/**
 * Stand-in for JPush's CustomMessage (the Android push SDK is served by no registry): a
 * pass-through message as the receiver reads it.
 */
public class CustomMessage {

    public String title;
    public String message;
}
