/*
 * Callback interface that hands a single Concept4UI value to onConcept.
 */
package com.telrobex.stock.service

interface ConceptListener {
	fun onConcept(concept: Concept4UI)
}
