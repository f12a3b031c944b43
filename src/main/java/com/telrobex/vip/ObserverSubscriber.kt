/*
 * TextRoom keeps one of these, left out of serialization, to hand on later messages.
 */
package com.telrobex.vip

import androidx.lifecycle.Observer

/**
 * Attaches an observer to the messages of the old text rooms, keyed by room id.
 */
interface ObserverSubscriber {
    fun subscribe(observer: Observer<Map<String, TextRoom>>)
}
