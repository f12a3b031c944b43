/*
 * Holds one key and its value as received; both stay null until set.
 */
package com.telrobex.langya.main.repository.model;

import java.io.Serializable;

/**
 * One remote configuration parameter.
 */
public class ConfigurationsResp implements Serializable {

    public String paramKey;
    public String paramValue;
}
