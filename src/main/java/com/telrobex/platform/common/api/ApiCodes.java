/*
 * Integer protocol codes that implementing classes use as constants. Each name carries its value,
 * and HttpResult treats CODE_1 as one of its success codes.
 */
package com.telrobex.platform.common.api;

/**
 * 协议号 码表
 */
public interface ApiCodes {

    int CODE_205 = 205;

    int CODE_1 = 1;

    int CODE_20001 = 20001;

    int CODE_20002 = 20002;

    int CODE_20005 = 20005;

    int CODE_2010 = 2010;

    int CODE_2011 = 2011;

    int CODE_2014 = 2014;

    int CODE_3002 = 3002;

    int CODE_240 = 240;

    int CODE_212 = 212;

    int CODE_213 = 213;

    int CODE_251 = 251;

    int CODE_252 = 252;

    int CODE_253 = 253;

    int CODE_254 = 254;

    /**
     * 404
     */
    int CODE_404 = 404;

    int CODE_270 = 270;

    int CODE_280 = 280;

}//interface
