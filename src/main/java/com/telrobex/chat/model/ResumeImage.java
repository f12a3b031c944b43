/*
 * Serializable image reference: a url string plus its integer width and height.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class ResumeImage implements Serializable{
    public String url;
    public int width;
    public int height;
}
