/*
 * Subclass of the Jiguang JCommonService that adds no code of its own.
 */
package com.telrobex.push.jiguang;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
