/*
 * Declares one class with no members, fields or behavior of its own.
 */
package app.empty

class EmptyMarker
