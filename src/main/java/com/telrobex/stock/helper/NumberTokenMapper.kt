/*
 * Turns a regex match into an Int by parsing its whole matched text.
 */
package com.telrobex.stock.helper

private object NumberTokenMapper : (MatchResult) -> Int {

    override fun invoke(value: MatchResult) = value.value.toInt()

}
