/*
 * Holds six string values (signedAt, sign, token, accountId, ilId and receiver) in a serializable,
 * mutable carrier. The constructor fills every field at once and each setter replaces a single
 * one; nothing is validated, so null or empty strings are stored as given.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class BaseRtcQueryParam implements Serializable {

    private String signedAt;
    private String sign;
    private String token;
    private String accountId;
    private String ilId;
    private String receiver;

    /**
     * Arguments are all strings and purely positional, so passing them out of order compiles but
     * stores values in the wrong fields.
     */
    public BaseRtcQueryParam(String signedAt, String sign, String token, String accountId, String ilId, String receiver) {
        this.signedAt = signedAt;
        this.sign = sign;
        this.token = token;
        this.accountId = accountId;
        this.ilId = ilId;
        this.receiver = receiver;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getIlId() {
        return ilId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSign() {
        return sign;
    }

    public String getSignedAt() {
        return signedAt;
    }

    public String getToken() {
        return token;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setIlId(String ilId) {
        this.ilId = ilId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignedAt(String signedAt) {
        this.signedAt = signedAt;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
