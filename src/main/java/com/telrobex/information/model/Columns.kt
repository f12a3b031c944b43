/*
 * Small serializable models for columns, themes, teachers, selected-column headers and stock-news
 * banners; ColumnData and ThemeInfo both build a router address to the same topic detail page,
 * each passing its own code as businessId, so a null code goes in as null.
 */
package com.telrobex.information.model

import com.telrobex.information.JourneyColumn
import com.telrobex.platform.common.Router
import java.io.Serializable

/**
 * 栏目：资讯所属的栏目，点击打开该栏目的专题页。
 */
data class ColumnData(
    val columnCode: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val description: String? = null,
) : Serializable {
    fun buildUrl(): String = Router.newRequest("/topicDetail").addParam("businessId", columnCode).build()
}

/**
 * 资讯关联的主题，快讯下方列出，点击打开主题的专题页。
 */
data class ThemeInfo(
    val themeCode: String? = null,
    val name: String? = null,
) : Serializable {
    fun buildUrl(): String = Router.newRequest("/topicDetail").addParam("businessId", themeCode).build()
}

/**
 * 资讯的作者老师。
 */
data class ITeacher(
    val teacherId: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
) : Serializable

/**
 * 精选栏目列表的表头数据：每个栏目一格。
 */
data class SelectedColumn(val columns: List<ColumnData>) : Serializable {
    /**
     * Mapped again on every read, so each access creates new JourneyColumn objects; keep the list
     * if the same instances are needed.
     */
    val itemList: List<JourneyColumn> get() = columns.map { JourneyColumn(it) }
}

/**
 * 个股资讯顶部的轮播图。
 */
data class StockNewsInfo(
    val image: String? = null,
    val url: String? = null,
) : Serializable
