package com.telrobex.chat.model;

import java.io.Serializable;

/**
 * 策略或股票票据所属的产品。
 */
public class Product implements Serializable {
}
