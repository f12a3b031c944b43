/*
 * Callback interface that receives one boolean flag through onSelfConsume.
 */
package com.telrobex.stock.service

interface SelfConsumeListener {
	
	/**
	 * 自主消费返回
	 */
	fun onSelfConsume(selfConsume: Boolean)
}
