package com.telrobex.langya.user.model;

import java.io.Serializable;

/**
 * The answer of the version check; the caller reads only the result code.
 */
public class UpdateVersion implements Serializable {
}
