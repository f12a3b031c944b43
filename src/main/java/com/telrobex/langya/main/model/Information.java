/*
 * Information item whose Gson field names accept alternates: id can come from id, topicId or
 * articleId, desc from desc, brief or abstract, and cover from cover or coverLink.
 */
package com.telrobex.langya.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Information implements Serializable {
    public String title;
    @SerializedName(value = "id", alternate = {"topicId", "articleId"})
    public String id;
    @SerializedName(value = "desc", alternate = {"brief", "abstract"})
    public String desc;
    @SerializedName(value = "cover", alternate = "coverLink")
    public String cover;
}
