/*
 * Daily strategy picks: each card holds a date and its stocks, and each stock exposes its fields
 * only through getters.
 */
package com.telrobex.vip.repository

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The stock strategy's cards, one a day, newest first.
 */
class StrategyResp(val list: List<StrategyCard>?) : Serializable

/**
 * A day's picks; date is "yyyy-MM-dd".
 */
class StrategyCard(val date: String?, val stock_detail: List<StrategyStock>?) : Serializable {
    /**
     * Formats the device's current date as yyyy-MM-dd and compares the strings, so a null date or
     * one in another format is never today.
     */
    fun isToady(): Boolean = date == SimpleDateFormat("yyyy-MM-dd").format(Date())
}

class StrategyStock(
    private val id: String?,
    private val name: String?,
    private val code: String?,
    private val desc: String?,
    private val price: String?
) : Serializable {
    fun getId() = id
    fun getName() = name
    fun getCode() = code
    fun getDesc() = desc
    fun getPrice() = price
}
