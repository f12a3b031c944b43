/*
 * Serializable carrier for the secret string that the msa endpoint returns.
 */
package com.telrobex.marketing.report;

import java.io.Serializable;

public class Pem implements Serializable {
    public String secret;
}
