/*
 * An empty serializable type with no fields or behavior.
 */
package com.telrobex.langya.main.scan.model;

import java.io.Serializable;

public class ScanCode implements Serializable{

}
