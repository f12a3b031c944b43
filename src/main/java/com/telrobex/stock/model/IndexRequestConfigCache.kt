/*
 * Returns a reusable IndexRequestConfig for a key, cleared before reuse, or a new one when the key
 * is not cached.
 */
package com.telrobex.stock.model

/**
 * 大盘指数请求参数缓存
 */
object IndexRequestConfigCache {
    //用于保存每个key对应的配置项
    val cacheMap: MutableMap<String?, IndexRequestConfig> = LinkedHashMap()

    //默认IndexRequestConfig
    @JvmName("getDefaultConfig")
    fun defaultConfig(): IndexRequestConfig = getConfig("default")

    //获取key对应的配置，缓存中已有的先清空，没有则新建
    fun getConfig(key: String? = "default"): IndexRequestConfig {
        // A missing key yields a fresh config that is not stored in cacheMap, so later calls with
        // that key also get new instances.
        val config = cacheMap[key] ?: return IndexRequestConfig()
        return config.apply {
            clear()
        }
    }

}
