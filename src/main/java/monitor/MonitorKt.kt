/*
 * Declares private monitorEnter and monitorExit functions, each of which throws
 * UnsupportedOperationException whenever it is called.
 */
package monitor

private fun monitorEnter(monitor: kotlin.Any): kotlin.Unit {
    throw UnsupportedOperationException("This function can only be used privately")
}

private fun monitorExit(monitor: kotlin.Any): kotlin.Unit {
    throw UnsupportedOperationException("This function can only be used privately")
}
