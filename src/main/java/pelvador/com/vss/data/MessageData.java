/*
 * Pairs a type string and an arbitrary payload with the ResponseImMessageInfo it came with, in one
 * serializable holder.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class MessageData<T> implements Serializable {

    String type;

    /**
     * Declared as Object, not as the type parameter, so getT returns Object and callers cast the
     * payload themselves.
     */
    Object T;

    ResponseImMessageInfo imMessageInfo;


    public MessageData(String type, Object data, ResponseImMessageInfo imMessageInfo) {
        this.type = type;
        this.T = data;
        this.imMessageInfo = imMessageInfo;
    }


    public ResponseImMessageInfo getImMessageInfo() {
        return imMessageInfo;
    }


    public Object getT() {
        return T;
    }

    public String getType() {
        return type;
    }

    public void setImMessageInfo(ResponseImMessageInfo imMessageInfo) {
        this.imMessageInfo = imMessageInfo;
    }

    public void setT(Object data) {
        this.T = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
