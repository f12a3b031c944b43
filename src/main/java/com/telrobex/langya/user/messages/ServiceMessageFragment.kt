/*
 * Reuses the whole message list of SystemMessageFragment and only changes the category sent with
 * each page request to 1.
 */
package com.telrobex.langya.user.messages

/**
 * The online service's messages.
 */
class ServiceMessageFragment : SystemMessageFragment() {

    override val messageType: Int = 1 // MessageListActivity.TYPE_SERVICE

    companion object {
        @JvmStatic
        fun newInstance(): ServiceMessageFragment = ServiceMessageFragment()
    }
}
