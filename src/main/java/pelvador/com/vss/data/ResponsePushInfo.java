/*
 * Holds a push address and a stream number, both as strings with plain getters and setters,
 * serializable and null until set.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponsePushInfo implements Serializable {

    private String push_address;
    private String stream_number;

    public String getPush_address() {
        return push_address;
    }

    public String getStream_number() {
        return stream_number;
    }

    public void setPush_address(String push_address) {
        this.push_address = push_address;
    }

    public void setStream_number(String stream_number) {
        this.stream_number = stream_number;
    }
}
