/*
 * Holds the envelope of one IM message: app, channel, client, sender and message ids, service
 * type, timestamp, raw context and data strings, and two integer counters pv and uv. MessageData
 * carries one of these beside its payload; every accessor just reads or writes a field.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseImMessageInfo implements Serializable {
    private String app_id;
    private String bu;
    private String channel;
    private String client;
    /**
     * context and data are kept as raw strings, not parsed objects, so any structure inside them
     * must be decoded by the caller.
     */
    private String context;
    private String data;
    /**
     * date_time is a plain string; no format is enforced.
     */
    private String date_time;
    private String msg_id;
    /**
     * pv and uv are primitive ints that read as 0 when never set, so zero cannot be told apart
     * from absent.
     */
    private int pv;
    private String sender_id;
    private String service_type;
    private int uv;

    public String getApp_id() {
        return app_id;
    }

    public String getBu() {
        return bu;
    }

    public String getChannel() {
        return channel;
    }

    public String getClient() {
        return client;
    }

    public String getContext() {
        return context;
    }

    public String getData() {
        return data;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getPv() {
        return pv;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getService_type() {
        return service_type;
    }

    public int getUv() {
        return uv;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }
}
