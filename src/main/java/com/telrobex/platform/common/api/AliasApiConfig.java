package com.telrobex.platform.common.api;

/**
 * Api别名配置。
 */
public interface AliasApiConfig extends ApiConfigSpec {

    /**
     * 是否启用重写。
     */
    boolean isRewriteEnabled();

    /**
     * 获取别名。
     */
    String[] getAliases();
}
