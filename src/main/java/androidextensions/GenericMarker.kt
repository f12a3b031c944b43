/*
 * Repeatable source-only annotation pairing a type with a ValueAdapter accepting it.
 */
package androidextensions

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class GenericMarker<T, P : ValueAdapter<in T>>
