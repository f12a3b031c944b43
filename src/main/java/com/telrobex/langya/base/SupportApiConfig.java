/*
 * Registers debug and release base addresses for the helpdesk API under the name api_tg, adding
 * nothing beyond DefaultApiConfig's own request handling.
 */
package com.telrobex.langya.base;

import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.config.DefaultApiConfig;

public class SupportApiConfig extends DefaultApiConfig {

    public SupportApiConfig()
    {
        putUrl(Runtime.Environment.DEBUG, "https://helpdesk-dev.example");
        putUrl(Runtime.Environment.RELEASE, "https://helpdesk.example");
    }

    @Override
    public String getName()
    {
        return "api_tg";
    }
}
