/*
 * Serializable type with no fields or methods.
 */
package com.telrobex.watch.model;

import java.io.Serializable;

public class Viewer implements Serializable {

}
