/*
 * Token result with an expiry time that isExpired compares against the current clock.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;

public class TokenResp implements Serializable {

    public String token;
    public long expire;

    public String getToken() {
        return this.token;
    }

    public long getExpire() {
        return this.expire;
    }

    /**
     * expire is compared with epoch milliseconds, so an unset expire of 0 counts as expired, as
     * does one equal to now.
     */
    public boolean isExpired() {
        return this.getExpire() <= System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "TokenResp{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
