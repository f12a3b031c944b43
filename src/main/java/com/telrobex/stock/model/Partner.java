package com.telrobex.stock.model;

/**
 * 小伙伴研报
 */
public class Partner extends F10 {
}
