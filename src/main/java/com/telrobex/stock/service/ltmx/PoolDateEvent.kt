package com.telrobex.stock.service.ltmx

/**
 * Posted on the EventBus with the date of each dragon-head pool answer.
 */
class PoolDateEvent(val date: String?)
