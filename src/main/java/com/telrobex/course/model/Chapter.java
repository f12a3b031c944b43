/*
 * Serializable record for one course chapter: name, ids, brief, message, an int conWatch field and
 * an icon with separate day and night string values.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class Chapter implements Serializable {

    public String name;

    public String pelvadorId;

    public int  conWatch;

    public String brief;

    public Icon icon;

    public static class Icon implements Serializable{
        public String day;
    
        public String night;
    }

    public String materialId;

    public String msg;
}
