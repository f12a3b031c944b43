/*
 * Serializable media entry with a title, a description, a cover and a uri of generic type T.
 */
package com.telrobex.media.model;

import java.io.Serializable;

public class Source<T> implements Serializable {

    public String title;
    public String description;
    public String cover;
    public T uri;
}
