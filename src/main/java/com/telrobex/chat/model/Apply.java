package com.telrobex.chat.model;

import java.io.Serializable;

/**
 * 用户头像或昵称的修改申请。
 */
public class Apply implements Serializable {
}
